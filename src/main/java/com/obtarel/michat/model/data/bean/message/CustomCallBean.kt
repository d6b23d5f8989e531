package com.obtarel.michat.model.data.bean.message

//音视频通话自定义消息
data class CustomCallBean(
    //协议字段
    val businessID: String,          //业务类别
    val call_type: Int,        //音视频通话类型
    val version: Int           //音视频通话消息版本号
)
