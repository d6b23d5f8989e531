/*
 * Immutable value for one completed chatbi task, with an integer price.
 */
package com.obtarel.michat.model.data.bean.mine

data class CompletedChatbiTaskData(
    val title: String,
    val info: String,
    val price: Int,
    val createTime: String,
)
