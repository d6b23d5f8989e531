/*
 * Wraps a single MineToplistInfo with a status code, message and dataCount.
 */
package com.obtarel.michat.model.data.bean.mine

data class MineToplistBean(
    val code: Int,
    val data: MineToplistInfo,
    val dataCount: Int,
    val msg: String
)
