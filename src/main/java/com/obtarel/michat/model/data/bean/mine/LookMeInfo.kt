/*
 * Carries one user's profile fields for a LookMeBean page, plus a lookTime string; audioIntro,
 * intro and videoIntro are typed Any, so their shape is left open.
 */
package com.obtarel.michat.model.data.bean.mine

data class LookMeInfo(
    val address: String,
    val age: Int,
    val area: String,
    val audioIntro: Any,
    val avatar: String,
    val id: Int,
    val imageList: String,
    val intro: Any,
    val isAudioAnswer: Int,
    val isVideoAnswer: Int,
    val lat: String,
    val lng: String,
    val lookTime: String,
    val province: String,
    val selectShow: Int,
    val sex: Int,
    val star: Float,
    val txyimToken: String,
    val username: String,
    val videoIntro: Any,
    val vipEndTime: String,
    val vipEndTimeStamp: Long
)
