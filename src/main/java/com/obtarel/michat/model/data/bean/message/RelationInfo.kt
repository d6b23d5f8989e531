/*
 * Holds one relation record as plain fields, all read-only except the mutable isFollow and
 * isHideAddress flags.
 */
package com.obtarel.michat.model.data.bean.message

/**
 * isFollow is the only nullable field, so readers must handle null; backgroundImg and label are
 * typed Any.
 */
data class RelationInfo(
    val age: String,
    val alias: String,
    val area: String,
    val avatar: String,
    val backgroundImg: Any,
    val createTime: String,
    val friendId: Int,
    val id: Int,
    val isNotTips: Int,
    val isTop: Int,
    val label: Any,
    val sex: Int,
    val sort: Int,
    val txyimToken: String,
    val type: Int,
    val userId: Int,
    val username: String,
    var isFollow:Boolean?,
    var isHideAddress:Boolean,
)
