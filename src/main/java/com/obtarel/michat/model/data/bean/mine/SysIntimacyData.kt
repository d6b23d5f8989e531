/*
 * Data class in which only rownum is var, so it alone can change after construction.
 */
package com.obtarel.michat.model.data.bean.mine

data class SysIntimacyData(
    val id: Int,
    val userId: Int,
    val toUserId: Int,
    val intimacy: Int,
    val weekNo: Int,
    val userAvatar: String,
    val toUserAvatar: String,
    var rownum: Int
)
