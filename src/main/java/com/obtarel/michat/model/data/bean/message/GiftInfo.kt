/*
 * Gift record; bgTheme, isSelect and selectCount are nullable vars that can change after
 * construction.
 */
package com.obtarel.michat.model.data.bean.message

data class GiftInfo(
    val createTime: String,
    val icon: String,
    val id: Int,
    val name: String,
    val price: Double,
    val sellCount: Any,
    var bgTheme: String?,
    var isSelect: Boolean?,
    var selectCount: Int?,
)
