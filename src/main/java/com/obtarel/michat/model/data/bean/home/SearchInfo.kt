/*
 * Immutable value holding one user's profile, login fields and status, compared and copied field
 * by field by the data class's generated methods.
 */
package com.obtarel.michat.model.data.bean.home

/**
 * vipEndTime is the only nullable field; the Any-typed fields still reject null.
 */
data class SearchInfo(
    val sex: Int,
    val vipEndTime: String?,
    val avatar: String,
    val banned_end_time: Any,
    val facebook_openid: Any,
    val id: Int,
    val language_type: Any,
    val password: String,
    val phone: String,
    val qq_openid: Any,
    val status: Int,
    val txyim_token: String,
    val username: String,
    val wb_openid: Any,
    val wx_openid: Any,
    val age: Int,
    val isVideoAnswer: Int,
    val realAuth: Int
)
