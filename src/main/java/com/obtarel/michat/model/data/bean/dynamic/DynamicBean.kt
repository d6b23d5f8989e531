/*
 * Pairs a page of DynamicInfo items with the status and paging fields CommentBean uses.
 */
package com.obtarel.michat.model.data.bean.dynamic

data class DynamicBean(
    val code: Int,
    var data: ArrayList<DynamicInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
