/*
 * Wraps one SystemInfo together with a numeric code, an integer count and a message.
 */
package com.obtarel.michat.model.data.bean.mine

data class SystemBean(
    val code: Int,
    val `data`: SystemInfo,
    val dataCount: Int,
    val msg: String
)
