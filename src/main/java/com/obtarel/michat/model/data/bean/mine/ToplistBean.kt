/*
 * Holds one ranking response: status code, message, total count and TopListInfo entries.
 */
package com.obtarel.michat.model.data.bean.mine

data class ToplistBean(
    val code: Int,
    val data: List<TopListInfo>,
    val dataCount: Int,
    val msg: String
)
