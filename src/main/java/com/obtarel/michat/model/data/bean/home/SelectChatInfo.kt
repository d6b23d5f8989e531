/*
 * Holds one user's profile as an immutable value: location, avatar, intro media, answer flags,
 * rating and a video price. Equality, hashing and copy come from every field.
 */
package com.obtarel.michat.model.data.bean.home

/**
 * Fields typed Any, such as age, intro and vipEndTime, accept a value of any type but never null.
 */
data class SelectChatInfo(
    val address: String,
    val age: Any,
    val area: String,
    val audioIntro: Any,
    val avatar: String,
    val city: String,
    val id: Int,
    val imageList: String,
    val intro: Any,
    val isAudioAnswer: Int,

    val isFollow: Boolean,
    val isVideoAnswer: Int,
    val lat: String,
    val lng: String,
    val province: String,
    val selectShow: Int,
    val sex: Int,
    val star: Double,
    val txyimToken: String,
    val username: String,
    val videoIntro: Any,
    val vipEndTime: Any,
    val video_price: Int
)
