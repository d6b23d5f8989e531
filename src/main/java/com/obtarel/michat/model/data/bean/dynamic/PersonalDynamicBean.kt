/*
 * Pairs one DynamicInfo with an integer code and a message.
 */
package com.obtarel.michat.model.data.bean.dynamic

data class PersonalDynamicBean(
    val code: Int,
    val msg: String,
    val data: DynamicInfo
)
