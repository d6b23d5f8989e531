/*
 * Holds one page of CommentInfo entries with a status code, message and paging counters.
 */
package com.obtarel.michat.model.data.bean.dynamic

data class CommentBean(
    val code: Int,
    val data: List<CommentInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
