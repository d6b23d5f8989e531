/*
 * Holds one lock record; its create, accept and expire times stay raw strings.
 */
package com.obtarel.michat.model.data.bean

/**
 * Only id and profitChatbi lack defaults, so both must be given; all other fields may be null.
 */
data class LockData(
    val id: Int,
    val userId: Int? = null,
    val userName: String? = null,
    val userAvatar: String? = null,
    val lockUserId: Int? = null,
    val lockUserName: String? = null,
    val lockUserAvatar: String? = null,
    val lockType: Int? = null,
    val status: Int? = null,
    val lockDuration: Int? = null,
    val chatbi: Int? = null,
    val profitChatbi: Int,
    val createTime: String? = null,
    val acceptTime: String? = null,
    val expireTime: String? = null
)
