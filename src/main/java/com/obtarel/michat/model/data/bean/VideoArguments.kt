package com.obtarel.michat.model.data.bean

//视频配置参数
data class VideoArguments(
    var isOpenCamera:Boolean,
    var isFrontCamera:Boolean,
    var isMute:Boolean,
    var isHandsFree:Boolean,
    var isFriendOpenCamera:Boolean)
