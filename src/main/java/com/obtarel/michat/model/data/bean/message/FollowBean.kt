/*
 * One page of RelationInfo records plus paging counters, a result code and a message.
 */
package com.obtarel.michat.model.data.bean.message

data class FollowBean(
    val code: Int,
    val data: List<RelationInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
