/*
 * Holds seven payment string fields; `package` is backtick-quoted because it is a Kotlin keyword.
 */
package com.obtarel.michat.model.data.bean.mine

data class WxPayInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
