/*
 * Holds one user's avatar, id, username, rank, and reward and people counts.
 */
package com.obtarel.michat.model.data.bean.mine

data class MineToplistInfo(
    val avatar: String,
    val id: Int,
    val peopleCount: Int,
    val rank: Int,
    val rewardCount: Int,
    val username: String
)
