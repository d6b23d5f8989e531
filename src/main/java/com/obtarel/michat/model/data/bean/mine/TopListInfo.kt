package com.obtarel.michat.model.data.bean.mine

/**
 * rank is the only nullable field here; an entry may have no position.
 */
data class TopListInfo(
    /**头像*/
    val avatar: String,
    val id: Int,
    /**人数*/
    val peopleCount: Int,
    /**礼物数*/
    val rewardCount: Int,
    /**用户名*/
    val username: String,
    /**排名*/
    val rank:Int?
)
