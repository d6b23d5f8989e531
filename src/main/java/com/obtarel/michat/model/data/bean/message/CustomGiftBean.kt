package com.obtarel.michat.model.data.bean.message

/**
 * 礼物 自定义消息
 */
data class CustomGiftBean(
    //协议字段
    val version: Int,          //礼物版本号
    val businessID: String,          //业务类别
    val giftId: String,      //礼物ID
    val giftIcon: String,      //礼物图标url
    val giftName: String,    //礼物描述
    val giftPrice: String,     //礼物价格
)
