package com.obtarel.michat.viewmodel.mine

import com.obtarel.michat.model.data.bean.message.UploadBean
import kotlin.jvm.internal.Ref

//获取 oss 相关信息
suspend fun MineViewModel.uploadFileInfo(
    fileSuffix: Ref.ObjectRef<String?>,
    type: Int, way: Int,
    fileSize: Long
) {
    // A null suffix skips the request and posts null.
    val bean = if(fileSuffix.element == null){
        null
    }else{
        mineRepository.uploadFileInfo(fileSuffix.element!!, way, fileSize)
    }

    // type is only set on the result, never sent.
    bean?.type = type
    _uploadInfo.value = bean
}
