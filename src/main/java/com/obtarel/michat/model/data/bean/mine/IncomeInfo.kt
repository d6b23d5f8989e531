/*
 * One change entry per userId; changeValue and createTime stay strings, allChatbi Int.
 */
package com.obtarel.michat.model.data.bean.mine

data class IncomeInfo(
    val id: Int,
    val userId: Int,
    val changeValue: String,
    val allChatbi: Int,
    val changeMsg: String,
    val type: Int,
    val serType: Int,
    val createTime: String
)
