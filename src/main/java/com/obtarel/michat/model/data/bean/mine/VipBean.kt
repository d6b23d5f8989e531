/*
 * Holds one page of VipInfo plans together with the paging fields.
 */
package com.obtarel.michat.model.data.bean.mine

data class VipBean(
    val code: Int,
    val data: List<VipInfo>,
    val dataCount: Int,
    val msg: String,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int
)
