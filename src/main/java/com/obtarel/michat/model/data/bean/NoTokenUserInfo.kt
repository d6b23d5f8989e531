/*
 * Wraps one UserData payload with a code, message and count.
 */
package com.obtarel.michat.model.data.bean

data class NoTokenUserInfo(
    val code: Int,
    val `data`: UserData,
    val dataCount: Int,
    val msg: String
)
