/*
 * Response wrapper with a code, a message, a count and a list of IntimateInfo records.
 */
package com.obtarel.michat.model.data.bean.message

data class IntimateBean(
    val code: Int,
    val data: List<IntimateInfo>,
    val dataCount: Int,
    val msg: String
)
