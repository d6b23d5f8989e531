/*
 * One page of SysIntimacyData entries, with counters for the total count, page number, page size,
 * start index and page count.
 */
package com.obtarel.michat.model.data.bean.mine

data class SysIntimacyInfo(
    val code: Int,
    val msg: String,
    val data: MutableList<SysIntimacyData>,
    val dataCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int,
    val pageCount: Int
)
