/*
 * Immutable value holding one apply record, with imageList kept as a String.
 */
package com.obtarel.michat.model.data.bean.mine

data class CheckApplyInfo(
    val createTime: String,
    val handleTime: String,
    val id: Int,
    val imageList: String,
    val remark: String,
    val status: Int,
    val userId: Int
)
