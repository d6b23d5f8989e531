/*
 * Immutable record pairing one target account and status with its detail entries.
 */
package com.obtarel.michat.model.data.bean.message

data class QueryResultBean(
    val To_Account: String,
    val Status: String,
    val groupRecvMsgOpt: Int,
    val Detail: List<DetailBean>
)
