package com.obtarel.michat.model.data.bean.message

/**
 * 系统消息
 */
data class CustomSystemBean(
    //协议字段
    val businessID: String,             //业务类别
    val type: Int,             //系统消息类别
    val resid: String,           //置顶消息contentid
    val messageObj: String,           //系统消息内容obj
)
