/*
 * Holds one VIP conversation entry; only online, isClickable and isMyLockUser can change after
 * construction, starting at 0, "y" and false.
 */
package com.obtarel.michat.model.data.bean.message

data class VipDatas(
    val TAG: String,
    val faceUrl: String,
    val groupRecvMsgOpt: Int,
    val showName: String,
    val timConversation: TimConversation,
    val vip: Int,
    var online: Int = 0,
    val city: String,
    var isClickable: String = "y",
    var isMyLockUser: Boolean = false
)
