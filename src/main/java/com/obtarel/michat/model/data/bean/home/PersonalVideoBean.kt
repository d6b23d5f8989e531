/*
 * Wraps one page of PersonalVideoInfo items together with a status code, a message and paging
 * counters.
 */
package com.obtarel.michat.model.data.bean.home

data class PersonalVideoBean(
    val code: Int,
    val `data`: List<PersonalVideoInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
