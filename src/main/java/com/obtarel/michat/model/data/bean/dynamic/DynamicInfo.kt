/*
 * Holds the fields of one dynamic entry, covering author, location, media, counters and flags, in
 * a data class that gets value-based equals, hashCode, copy and toString.
 */
package com.obtarel.michat.model.data.bean.dynamic

/**
 * Only isFollow, isLike, isPurch, isTpsf, likeCount and isHideAddress are var and can change on an
 * existing instance; lat, lng, pcd and sysUserAge may be null.
 */
data class DynamicInfo(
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
    var isFollow: Boolean,
    val isForward: Int,
    var isLike: Boolean,
    var isPurch:Boolean,
    val isSfzd: Int,
    val landmark: String,
    var isTpsf:Int,
    val lat: String?,
    var likeCount: Int,
    val lng: String?,
    val pcd: String?,
    val rice: Any,
    val seeCount: Int,
    val status: Int,
    val sysUserAge: String?,
    val sysUserAvatar: String,
    val sysUserSex: String,
    val sysUserUsername: String,
    val type: Int,
    val userId: Int,
    val photoPrice: Long,
    var isHideAddress:Int,
)
