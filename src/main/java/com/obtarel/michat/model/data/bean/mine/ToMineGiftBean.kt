/*
 * Envelope of code, message, count and a list of ToMineGiftInfo records.
 */
package com.obtarel.michat.model.data.bean.mine

data class ToMineGiftBean(
    val code: Int,
    val `data`: List<ToMineGiftInfo>,
    val dataCount: Int,
    val msg: String
)
