/*
 * Wraps a list of SearchInfo results together with a status code, a count and a message.
 */
package com.obtarel.michat.model.data.bean.home

data class SearchData(
    val code: Int,
    val data: List<SearchInfo>,
    val dataCount: Int,
    val msg: String
)
