/*
 * Immutable order record; pay_time and serial_no are Any, while every other field is a non-null
 * Int or String.
 */
package com.obtarel.michat.model.data.bean.mine

data class OrderInfo(
    val create_time: String,
    val id: Int,
    val pay_money: Int,
    val pay_no: String,
    val pay_time: Any,
    val pay_type: Int,
    val res_id: Int,
    val serial_no: Any,
    val type: Int,
    val user_id: Int,
    val yybao_info: String
)
