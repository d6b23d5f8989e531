package com.obtarel.michat.model.data.bean.home

/**
sysUserUsername	用户昵称
title	视频标题
videoUrl	视频URL
cover	视频封面 图片
seeCount	观看数量
likeCount	收到的点赞数量
userId	发布人 ID
lat	维度
lng	经度
province	所在省份
city	所在城市
area	所在区县
address	详细地址
createTime	创建时间
sysUserAvatar	用户头像
isLike	是否点过赞
 */
data class PersonalVideoInfo (
    val address:String,
    val area:String,
    val city:String,
    val cover:String,
    val createTime:String,
    val id:Int,
    val isLike:Boolean,
    val lat:String,
    val likeCount:Int,
    val lng:String,
    val province:String,
    val seeCount:Int,
    val sysUserAvatar:String,
    val sysUserUsername:String,
    val title:String,
    val userId:Int,
    val videoUrl:String,
)
