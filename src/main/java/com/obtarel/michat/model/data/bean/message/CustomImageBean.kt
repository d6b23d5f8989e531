package com.obtarel.michat.model.data.bean.message

/**
 * 图片 自定义消息
 */
data class CustomImageBean(
    val version: Int,             //图片版本号
    val businessID: String,           //业务类型
    val price: String,             //账户余额
    val isBurn: Boolean,             //是否是阅后即焚
    val imgPrice: String,             //图片价格
    val photoUrl: String,             //图片url
    val width: Int,               //图片宽度
    val height: Int,              //图片高度
    val path: String,             //图片本地文件路径
    )
