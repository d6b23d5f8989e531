/*
 * Immutable data class holding one user's profile; equals, hashCode, copy and toString all come
 * from the listed properties.
 */
package com.obtarel.michat.model.data.bean.home

/**
 * Only age, vipEndTime and intro accept null; audioIntro and videoIntro take any type. Coordinates
 * and times stay strings, and yes/no flags such as isAuth stay Int.
 */
data class ChatSquareInfo(
    val address: String,        // 地址
    val area: String,           // 区
    val age: Int?,                 // 年龄
    val audioIntro: Any,        // 音频介绍
    val audioPrice: Int,        // 音频接听价格
    val avatar: String,         // 头像
    val chargePrice: Int,
    val city: String,           // 市
    val id: Int,                // 用户id
    val imageList: String,      // 封面
    val isAudioAnswer: Int,     // 是否接听音频聊天
    val isVideoAnswer: Int,     // 是否接听视频聊天
    val lat: String,
    val lng: String,
    val realAuth: Int,
    val isAuth: Int,            // 是否实名认证
    val province: String,       //省
    val lastOnlineTime: String,
    val selectShow: Int,
    val sex: Int,               // 性别
    val star: Float,               // 评分
    val txyimToken: String,
    val username: String,
    val videoIntro: Any,        // 视频介绍
    val videoPrice: Int,        // 视频接听价格
    val vipEndTime: String?,      // 会员到期时间
    val vipEndTimeStamp: Long,
    val intro:String?,
    val loginTime:String,
)
