/*
 * Response wrapper whose data is a single Data object, not a list.
 */
package com.obtarel.michat.model.data.bean.mine

data class KefuBean(
    val code: Int,
    val data: Data,
    val dataCount: Int,
    val msg: String
)
