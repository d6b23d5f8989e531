/*
 * Fetches upload info for a file suffix, sets the caller's type on it and publishes it to
 * _uploadInfo.
 */
package com.obtarel.michat.viewmodel.mine

import com.obtarel.michat.model.data.bean.message.UploadBean

//获取 oss 相关信息
suspend fun MineViewModel.uploadFileInfo(
    fileSuffix: String?,
    type: Int, way: Int,
    fileSize: Long
) {
    // A null suffix skips the request and publishes null.
    val bean = if(fileSuffix == null){
        null
    }else{
        mineRepository.uploadFileInfo(fileSuffix, way, fileSize)
    }

    bean?.type = type
    _uploadInfo.value = bean
}
