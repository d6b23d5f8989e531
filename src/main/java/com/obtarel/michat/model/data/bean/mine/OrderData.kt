/*
 * Wraps one OrderInfo together with a numeric code and a message string.
 */
package com.obtarel.michat.model.data.bean.mine

data class OrderData(
    val code: Int,
    val `data`: OrderInfo,
    val dataCount: Any,
    val msg: String
)
