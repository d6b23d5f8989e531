/*
 * Describes one comment: its text, creation time, author avatar and username, and related ids.
 */
package com.obtarel.michat.model.data.bean.dynamic

data class CommentInfo(
    val apply_id: Int,
    val apply_name: Any,
    var comment_id: Int,
    val content: String,
    val create_time: String,
    val id: Int,
    val sonList: List<Any>,
    val subject_id: Int,
    val sys_user_avatar: String,
    val sys_user_username: String,
    val type: Int,
    val user_id: Int
)
