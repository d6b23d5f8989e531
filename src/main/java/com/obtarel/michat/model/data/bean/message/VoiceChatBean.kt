/*
 * Holds a user name, a content string and an image URL as immutable values.
 */
package com.obtarel.michat.model.data.bean.message

data class VoiceChatBean(
    val userName: String,
    val content: String,
    val imageUrl: String,
)
