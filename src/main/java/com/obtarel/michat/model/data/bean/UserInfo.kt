/*
 * Carries a code, message and count; only the Data payload can be reassigned.
 */
package com.obtarel.michat.model.data.bean

data class UserInfo(
    val code: Int,
    var data: Data,
    val dataCount: Int,
    val msg: String
)
