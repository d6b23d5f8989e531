/*
 * Carries a list of ChatbiTaskData items plus a separate myData entry, with paging counters, a
 * code and a message, as one immutable value.
 */
package com.obtarel.michat.model.data.bean.mine

data class ChatbiTaskInfo(val code:Int,
                          val msg: String,
                          val data: List<ChatbiTaskData>,
                          val myData: ChatbiTaskData,
                          val dataCount:Int ,
                          val pageNo:Int ,
                          val pageSize:Int,
                          val startIndex:Int ,
                          val pageCount:Int)
