/*
 * Holds one video entry: uploader, location text, like and view counters.
 */
package com.obtarel.michat.model.data.bean.mine

/**
 * Latitude and longitude are kept as strings, so any numeric use must parse them first.
 */
data class VideoInfo(
    val address: String,
    val area: String,
    val city: String,
    val cover: String,
    val createTime: String,
    val id: Int,
    val isLike: Boolean,
    val lat: String,
    val likeCount: Int,
    val lng: String,
    val province: String,
    val seeCount: Int,
    val sysUserAvatar: String,
    val sysUserUsername: String,
    val title: String,
    val userId: Int,
    val videoUrl: String
)
