/*
 * Holds one dynamic post as an immutable value. Being a data class, it gets equals, hashCode,
 * toString and copy generated over all twenty-nine constructor properties.
 */
package com.obtarel.michat.model.data.bean.home

/**
 * Every property is non-null, including forwardByDynamic and rice, which are typed Any. Flags mix
 * Boolean and Int types, and lat and lng are held as strings.
 */
data class PersonalDynamicInfo(
    val address: String,
    val audio: String,
    val audioSecond: Int,
    val commentCount: Int,
    val content: String,
    val createTime: String,
    val forwardByDynamic: Any,
    val forwardById: Int,
    val id: Int,
    val imgVideoList: String,
    val isFollow: Boolean,
    val isForward: Int,
    val isLike: Boolean,
    val isPurch: Boolean,
    val isSfzd: Int,
    val isTpsf: Int,
    val lat: String,
    val likeCount: Int,
    val lng: String,
    val pcd: String,
    val rice: Any,
    val seeCount: Int,
    val status: Int,
    val sysUserAge: String,
    val sysUserAvatar: String,
    val sysUserSex: String,
    val sysUserUsername: String,
    val type: Int,
    val userId: Int
)
