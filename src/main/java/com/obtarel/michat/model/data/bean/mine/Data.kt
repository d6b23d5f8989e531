/*
 * Immutable user record holding avatar, id, sex, username and txyim_token.
 */
package com.obtarel.michat.model.data.bean.mine

data class Data(
    val avatar: String,
    val id: Int,
    val sex: Int,
    val txyim_token: String,
    val username: String
)
