package com.obtarel.michat.viewmodel.dynamic

import com.obtarel.michat.model.data.bean.message.UploadBean

suspend fun DynamicViewModel.uploadFileInfo(
    type:Int,
    fileType:Int,
    name : String?,
    fileSize : Long
){
    // A null name emits null without calling the repository, and a non-null result is tagged with
    // the caller's type.
    val upoloadInfo :UploadBean?
   if (name==null){
       upoloadInfo = null
   }else{
       upoloadInfo  = dynamicRepository.uploadFileInfo(name,fileType,fileSize)
   }
    upoloadInfo?.type=type
    _uploadInfo.value =upoloadInfo

}
