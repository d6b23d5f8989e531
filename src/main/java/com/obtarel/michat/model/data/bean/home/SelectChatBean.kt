/*
 * Wraps one page of SelectChatInfo results with a status code, message and paging counters; data
 * may be null rather than empty.
 */
package com.obtarel.michat.model.data.bean.home

data class SelectChatBean(
    val code: Int,
    val data: List<SelectChatInfo>?,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
