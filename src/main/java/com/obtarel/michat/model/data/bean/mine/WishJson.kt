/*
 * Carries a background theme string together with an integer count and gift id.
 */
package com.obtarel.michat.model.data.bean.mine

data class WishJson(
    val bgTheme: String,
    val count: Int,
    val giftId: Int
)
