/*
 * Wraps a status code, a message and a list of VIP entries.
 */
package com.obtarel.michat.model.data.bean.message

data class VipListBean(
    val code: Int,
    val data: List<VipDatas>,
    val msg: String
)
