/*
 * Holds a list of PersonalDynamicInfo items with a code, message and paging counters, none
 * nullable.
 */
package com.obtarel.michat.model.data.bean.home

data class PersonalDynamicBean(
    val code: Int,
    val data: List<PersonalDynamicInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
