/*
 * One record with an id, username, avatar, creation time as text, a token, and integer audio,
 * video and charge prices.
 */
package com.obtarel.michat.model.data.bean.message

data class IntimateInfo(
    val audioPrice: Int,
    val avatar: String,
    val chargePrice: Int,
    val createTime: String,
    val id: Int,
    val txyimToken: String,
    val username: String,
    val videoPrice: Int
)
