/*
 * Holds a login token's state: its name, value, device, id, key and four read-only timeout values.
 */
package com.obtarel.michat.model.data.bean

data class TokenInfo(
    val isLogin: Boolean,
    val loginDevice: String,
    val loginId: String,
    val loginKey: String,
    val sessionTimeout: Int,
    val tokenActivityTimeout: Int,
    val tokenName: String,
    val tokenSessionTimeout: Int,
    val tokenTimeout: Int,
    val tokenValue: String
)
