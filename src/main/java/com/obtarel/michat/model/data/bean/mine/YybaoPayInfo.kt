/*
 * Holds payment fields: state, order status and text are integers, while money and times stay
 * strings.
 */
package com.obtarel.michat.model.data.bean.mine

data class YybaoPayInfo(
    val state: Int,
    val qrcode: String,
    val order: String,
    val data: String,
    val money: String,
    val times: String,
    val orderstatus: Int,
    val text: Int
)
