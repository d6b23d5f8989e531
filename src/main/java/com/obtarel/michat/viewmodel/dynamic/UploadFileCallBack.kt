/*
 * Uploads a multipart file with its signing fields through the repository, then publishes the
 * result and Loading and Success states.
 */
package com.obtarel.michat.viewmodel.dynamic

import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.MessageRepository

import okhttp3.MultipartBody

suspend fun DynamicViewModel.uploadFileCallBack(
    progressCallBack: MessageRepository.ProgressCallBack?,
    keyId:String,
    permission : String,
    sign : String,
    key : String,
    policy : String,
    status : Int,
    file : MultipartBody.Part
){
    // Without braces this guards only the next line, so Loading needs a callback while the upload
    // and Success run regardless.
    if (progressCallBack!=null)
    _uploadFileStatus.value =LoadState.Loading("开始上传")
    val result  = dynamicRepository.uploadFileCallBackr(keyId,permission,sign,key,policy,status,file,progressCallBack)
    // The result is set synchronously so observers of the Success state can read it.
    _uploadAliCloud.value = result
    // If the upload throws, neither the result nor Success is set.
    _uploadFileStatus.value =LoadState.Success("上传成功")

}
