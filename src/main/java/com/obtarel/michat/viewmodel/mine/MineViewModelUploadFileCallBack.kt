/*
 * Sends the upload fields and file part through mineRepository.uploadFileCallBackr, publishes the
 * result to _uploadAliCloud, then marks _uploadFileStatus as Success.
 */
package com.obtarel.michat.viewmodel.mine

import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import okhttp3.MultipartBody

//从服务器获取相关信息(oss 上传后的返回信息)
suspend fun MineViewModel.uploadFileCallBack(
    progressCallBack: MessageRepository.ProgressCallBack?,
    keyId: String,
    permission: String,
    sign: String,
    key: String,
    policy: String,
    status: Int,
    file: MultipartBody.Part) {
    // Loading is set only when a progress callback is given, but Success is set after the call
    // returns either way.
    if (progressCallBack != null) {
        _uploadFileStatus.value = LoadState.Loading("开始上传")
    }

    _uploadAliCloud.value = mineRepository.uploadFileCallBackr(
        keyId,
        permission,
        sign,
        key,
        policy,
        status,
        file,
        progressCallBack
    )
    _uploadFileStatus.value = LoadState.Success("上传成功")
}
