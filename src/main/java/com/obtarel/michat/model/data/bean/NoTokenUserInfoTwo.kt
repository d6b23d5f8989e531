/*
 * Same envelope as NoTokenUserInfo, but its payload is a User.
 */
package com.obtarel.michat.model.data.bean

data class NoTokenUserInfoTwo(
    val code: Int,
    val `data`: User,
    val dataCount: Int,
    val msg: String
)
