/*
 * Describes one chatbi task entry as plain immutable values: display text and image, action
 * settings, status and read flags, and earnings counters.
 */
package com.obtarel.michat.model.data.bean.mine

data class ChatbiTaskData(val id:Int ,
                       val displayPosition: Int,
                       val imgSrc:String ,
                       val title: String,
                       val info: String,
                       val earnType:Int ,
                       val seeTime: Int,
                       val price: Int,
                       val btnText: String,
                       val actionType:Int ,
                       val actionValue: String,
                       val regType:Int ,
                       val status: Int,
                       val createTime: String,
                       val isRead:Int ,
                       val todayEarn: Int,
                       val allEarn: Int,
                       val displayPosition2: List<ChatbiTaskData>)
