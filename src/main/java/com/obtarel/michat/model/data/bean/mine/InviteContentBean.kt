/*
 * Code, message, InviteContentInfo entries and dataCount; unlike IncomeBean, no pageCount.
 */
package com.obtarel.michat.model.data.bean.mine

data class InviteContentBean(
    val code: Int,
    val msg: String,
    val data: List<InviteContentInfo>,
    val dataCount: Int
)
