/*
 * Immutable gift record: gift id, name, count, price, userId, acceptUserId, two usernames, avatar
 * and creation time.
 */
package com.obtarel.michat.model.data.bean.mine

data class ToMineGiftInfo(
    val acceptUserId: Int,
    val count: Int,
    val createTime: String,
    val giftId: Int,
    val id: Int,
    val price: Int,
    val sysGiftName: String,
    val sysUserUsername: String,
    val sysUserUsername2: String,
    val userId: Int,
    val sysUserAvatar: String,

)
