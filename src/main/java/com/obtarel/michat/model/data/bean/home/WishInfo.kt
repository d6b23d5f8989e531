/*
 * Describes one wish entry: a gift by id, name, icon and price, with target and completed counts.
 */
package com.obtarel.michat.model.data.bean.home

/**
 * sysGiftPrice is a String, so it must be parsed before any arithmetic.
 */
data class WishInfo(
    val bgTheme: String,
    val completeCount: Int,
    val completeTime: Any,
    val count: Int,
    val createTime: String,
    val giftId: Int,
    val id: Int,
    val sysGiftIcon: String,
    val sysGiftName: String,
    val sysGiftPrice: String,
    val userId: Int,
    val weekNo: Int
)
