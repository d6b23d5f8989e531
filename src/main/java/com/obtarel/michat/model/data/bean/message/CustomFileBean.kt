package com.obtarel.michat.model.data.bean.message

/**
 * 文件 自定义消息
 */
data class CustomFileBean(
    //协议字段
    val version: Int,          //文件消息版本号
    val businessID: String,          //业务类别
    val fileName: String,     //文件名称
    val fileSize: String,      //文件大小
    val fileExt: String,      //文件扩展名
    val fileUrl: String,      //文件URL
    val price: String,            //钻石
)
