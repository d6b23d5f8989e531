/*
 * Uploads the multipart file with its signing fields through the view model's repository, storing
 * the result in _aLiUploadInfo and the progress in _uploadFileStatus.
 */
package com.obtarel.michat.viewmodel.message

import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import okhttp3.MultipartBody
import okhttp3.ResponseBody

internal class UploadFileCallBackAction(
    private val progressCallBack: MessageRepository.ProgressCallBack?,
    private val model: MessageTextViewModel,
    private val keyId: String,
    private val permission: String,
    private val sign: String,
    private val key: String,
    private val policy: String,
    private val status: Int,
    private val file: MultipartBody.Part

) {
    suspend fun invoke() {
        // Loading is set only when a progress callback is given; otherwise the status goes
        // straight to Success.
        if (progressCallBack != null) {
            model._uploadFileStatus.value = LoadState.Loading("开始上传")
        }
        model._aLiUploadInfo.value = model.messageRepository.uploadFileCallBackr(
            keyId, permission, sign, key, policy, status, file, progressCallBack
        )
        // Skipped if the upload throws, which leaves the earlier status in place.
        model._uploadFileStatus.value = LoadState.Success("上传成功")
    }
}
