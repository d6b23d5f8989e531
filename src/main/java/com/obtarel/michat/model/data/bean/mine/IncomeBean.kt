/*
 * Groups a status code and message with IncomeInfo entries and two counts.
 */
package com.obtarel.michat.model.data.bean.mine

data class IncomeBean(
    val code: Int,
    val msg: String,
    val data: List<IncomeInfo>,
    val dataCount: Int,
    val pageCount: Int
)
