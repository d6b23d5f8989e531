/*
 * Wraps a single RelationInfo payload together with a status code, a count and a message.
 */
package com.obtarel.michat.model.data.bean.home

data class RelationBean(
    val code: Int,
    val data: RelationInfo,
    val dataCount: Int,
    val msg: String
)
