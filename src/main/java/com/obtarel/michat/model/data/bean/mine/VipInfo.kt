/*
 * Describes one VIP plan with its length in months and prices.
 */
package com.obtarel.michat.model.data.bean.mine

data class VipInfo(
    val content: String,
    val create_time: String,
    val id: Int,
    val month: Int,
    val name: String,
    val price: Int,
    val price_original: Int
)
