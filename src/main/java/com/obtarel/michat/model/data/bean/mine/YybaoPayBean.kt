/*
 * Wraps a response code and message around a single YybaoPayInfo payload.
 */
package com.obtarel.michat.model.data.bean.mine

data class YybaoPayBean(
    val code: Int,
    val msg: String,
    val data: YybaoPayInfo
)
