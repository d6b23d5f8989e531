/*
 * Wraps one page of completed task items with a code, message and paging counters.
 */
package com.obtarel.michat.model.data.bean.mine

data class CompletedChatbiTaskInfo(
    val code: Int,
    val msg: String,
    val data: List<CompletedChatbiTaskData>,
    val dataCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int,
    val pageCount: Int,
)
