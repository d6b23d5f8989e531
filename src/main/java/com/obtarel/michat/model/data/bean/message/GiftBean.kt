/*
 * One page of GiftInfo records, with the same paging fields, code and message as FollowBean.
 */
package com.obtarel.michat.model.data.bean.message

data class GiftBean(
    val code: Int,
    val data: List<GiftInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
