/*
 * One invite entry from userId to toUserId, with sex, Double reward.
 */
package com.obtarel.michat.model.data.bean.mine

data class InviteContentInfo(
    val id: Int,
    val userId: Int,
    val toUserId: Int,
    val sex: Int,
    val reward: Double,
    val createTime: String
)
