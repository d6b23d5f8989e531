package com.obtarel.michat.viewmodel.dynamic

import com.obtarel.michat.model.data.bean.message.UploadBean

suspend fun DynamicViewModel.uploadFileInfo(
    type:Int,
    way:Int,
    fileType : String?,
    fileSize : Long
){
    // A null fileType emits null without calling the repository, and a non-null result is tagged with
    // the caller's type.
    val upoloadInfo :UploadBean?
   if (fileType==null){
       upoloadInfo = null
   }else{
       upoloadInfo  = dynamicRepository.uploadFileInfo(fileType,way,fileSize)
   }
    upoloadInfo?.type=type
    _uploadInfo.value =upoloadInfo

}
