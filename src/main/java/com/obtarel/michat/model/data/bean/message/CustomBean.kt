package com.obtarel.michat.model.data.bean.message

/**
 * Image, gift, file, voice, location and invite fields share this one class. Only the last five
 * parameters have defaults, so every other field must be passed even when unused. Data-class
 * equality and copy cover all fields, including inviteeList element by element.
 */
data class CustomBean(
    val version: Int,           //消息版本
    val businessID: String,     //消息节点类型标识
    val price: String,          //价格
    val isBurn: Boolean,          //阅后即焚
    val imgPrice: String,       //图片价格
    val photoUrl: String,       //图片地址
    val width: Int,             //图片宽度
    val height: Int,            //图片高度
    val path: String,           //图片路径
    val content: String,
    val giftId: String,         //礼物ID
    val giftIcon: String,       //礼物图片地址
    val giftName: String,       //礼物名字
    val giftPrice: String,      //礼物价格
    val fileName: String,       //文件名称
    val fileSize: String,       //文件大小
    val fileExt: String,        //文件扩展名称
    val fileUrl: String,        //文件地址
    val voiceUrl: String,       //语音地址
    val duration: String,       //语音时长
    val POIname: String,        //地点名
    val address: String,        //地址
    val thumUrl: String,        //图片缩略图地址
    val lng: String,            //经度
    val lat: String,            //纬度
    val type: Int,
    val resid: String,
    val actionType: Int,
    val data: String,
    val inviteID: String, //邀请ID
    val inviteeList: List<String>, //被邀请人列表
    val inviter: String, //邀请人用户ID
    val onlineUserOnly: Boolean, //是否只通知在线用户
    val timeout: Int, //超时时间
    val messageObj: String,//消息对象
    val userName: String? = null,
    val userAvatar: String? = null,
    val lockType: Int?=null,//加密类型
    val lockDuration: Int?=null,//加密时限
    val profitChatbi: Int? = null,
)
