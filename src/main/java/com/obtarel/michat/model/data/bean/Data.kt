/*
 * Groups token info, the user id, a newness flag and a reassignable user.
 */
package com.obtarel.michat.model.data.bean

data class Data(
    val tokenInfo: TokenInfo,
    var user: User,
    val user_id: Int,
    val isNew:Boolean
)
