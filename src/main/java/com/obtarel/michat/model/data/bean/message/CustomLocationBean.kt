package com.obtarel.michat.model.data.bean.message

/**
 * 位置 自定义消息
 */
data class CustomLocationBean(
    //协议字段
    val version: Int,          //位置消息版本号
    val businessID: String,          //业务类别
    val POIname: String,      //地点名
    val address: String,      //详细地址
    val thumUrl: String,    //当前位置所在地图缩略图url
    val lng: String,     //经度
    val lat: String,     //纬度
    val price: String,            //钻石
)
