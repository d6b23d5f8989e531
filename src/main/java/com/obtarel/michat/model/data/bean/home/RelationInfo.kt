package com.obtarel.michat.model.data.bean.home

import com.obtarel.michat.model.data.bean.LockData

/**
 * Counters t5 to t9 default to zero; t2 is typed Any, so cast before use.
 */
data class RelationInfo(
    val t1: Int,// t1 发送方Id
    val t2: Any,// t2 发送方昵称
    val t3: LockData,//t3 发送方是否关注对方
    val t4: LockData,// t4 发送方被对方拉黑
    val t5: Int=0,// t5 发送方被对方拉黑中消息数
    val t6: Int=0,// t6 发送方关注对方消息数
    val t7: Int=0, //t7 对方被关注方消息数
    val t8: Int=0,// t8 发送方已送礼物数
    val t9: Int=0// t9 接收方已收礼物数
)
