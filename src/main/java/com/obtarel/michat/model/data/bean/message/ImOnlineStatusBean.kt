/*
 * Status reply with an action status, an error code and text, and a list of QueryResultBean
 * results.
 */
package com.obtarel.michat.model.data.bean.message

data class ImOnlineStatusBean(
    val ActionStatus: String,
    val ErrorInfo: String,
    val ErrorCode: Int,
    val QueryResult: ArrayList<QueryResultBean>
)
