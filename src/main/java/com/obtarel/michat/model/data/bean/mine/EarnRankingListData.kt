/*
 * One ranking row with user details, profitChatbi and rank, and the vip end time as both a String
 * and a Long.
 */
package com.obtarel.michat.model.data.bean.mine

data class EarnRankingListData(
    val userId: Int,
    val profitChatbi: Int,
    val username: String,
    val avatar: String,
    val age: Int,
    val sex: Int,
    val intimacy: Int,
    val vip_end_time: String,
    val vipEndTimeStamp: Long,
    val city: String,
    val rank: Int
)
