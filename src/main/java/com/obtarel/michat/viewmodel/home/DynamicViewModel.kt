package com.obtarel.michat.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.LogUtil
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

class DynamicViewModel @Inject constructor(
    private val messageRepository: MessageRepository
) : BaseViewModel() {



    private val _uploadInfo = MutableLiveData<UploadBean>()
    val uploadInfo: LiveData<UploadBean>
        get() = _uploadInfo

    private val _uploadInfoStatus = MutableLiveData<LoadState>()
    val uploadInfoStatus: LiveData<LoadState>
        get() = _uploadInfoStatus

    /**
     * 上传文件信息
     */
    @Throws(Exception::class)
    fun uploadFileInfo(file: File, way: Int = 101) {
        // Suffix rule: no dot gives null, an empty last segment gives "raw", otherwise the last
        // segment. "a.b.mp3" gives "mp3", "a..mp3" gives "mp3", "note" gives null.
        val name = file.name
        val list = name.split(".")
        var fileSuffix: String? = null
        if (list.size >= 2) {
            val s = list[list.size - 1]
            if (s.isEmpty()) {
                fileSuffix = "raw"
            } else {
                fileSuffix = list[list.size - 1]
            }
        }
        // amr files are sent with the suffix "raw".
        if (fileSuffix == "amr") {
            fileSuffix = "raw"
        }
        val fileSize = CacheUtil.getInstance().getFileSize(file)
        LogUtil.e("fileSize -> $fileSize")
        launch({
            _uploadInfoStatus.value = LoadState.Loading()
            // With a null suffix the repository isn't called, null is posted and the state
            // becomes Fail.
            val uploadInfo = fileSuffix?.let {
                messageRepository.uploadFileInfo(
                    it,
                    way = way,
                    fileSize = fileSize
                )
            }
            // uploadInfo is set before the state, so uploadInfoStatus observers see the state
            // after uploadInfo changes.
            _uploadInfo.value = uploadInfo
            _uploadInfoStatus.value = if (uploadInfo != null) LoadState.Success() else LoadState.Fail("上传文件失败")
        }, {
            _uploadInfoStatus.value = LoadState.Fail(it.message ?: "上传文件失败")
        })
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part
    ){
        // The result is discarded and no load state changes for this upload.
        launch({
            messageRepository.uploadFile(keyId, permission, sign, key, policy, status, file)
        })
    }
}
