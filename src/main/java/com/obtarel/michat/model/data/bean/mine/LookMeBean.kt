/*
 * Holds one page of LookMeInfo entries with a status code, message and paging counters.
 */
package com.obtarel.michat.model.data.bean.mine

data class LookMeBean(
    val code: Int,
    val data: List<LookMeInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
