/*
 * One page of ChatSquareInfo items, with status code, message, totals and paging fields.
 */
package com.obtarel.michat.model.data.bean.home

data class ChatSquareBean(
	val code: Int,
	val data: List<ChatSquareInfo>,
	val dataCount: Int,
	val msg: String,
	val pageCount: Int,
	val pageNo: Int,
	val pageSize: Int,
	val startIndex: Int
)
