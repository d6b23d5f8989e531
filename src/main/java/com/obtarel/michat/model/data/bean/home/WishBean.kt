/*
 * Wraps one page of WishInfo records with a result code, message and paging counters.
 */
package com.obtarel.michat.model.data.bean.home

data class WishBean(
    val code: Int,
    val `data`: List<WishInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
