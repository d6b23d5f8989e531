/*
 * Wraps a response code and message around a single WxPayInfo payload.
 */
package com.obtarel.michat.model.data.bean.mine

data class WxPayBean(
    val code: Int,
    val msg: String,
    val data: WxPayInfo
)
