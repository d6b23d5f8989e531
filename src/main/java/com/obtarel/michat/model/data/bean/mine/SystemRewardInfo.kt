/*
 * Envelope of code, message, count and one SystemRewardData payload.
 */
package com.obtarel.michat.model.data.bean.mine

data class SystemRewardInfo(
    val code:Int,
    val data:SystemRewardData,
    val dataCount:Int,
    val msg:String
)
