/*
 * Response wrapper with a code, a message, a count and a single OtherConfigInfo.
 */
package com.obtarel.michat.model.data.bean.message

data class OtherConfigBean(
    val code: Int,
    val data: OtherConfigInfo,
    val dataCount: Int,
    val msg: String
)
