/*
 * Uploads local files in two steps: it first asks the backend for signed upload fields for the
 * file's type and size, then posts the file with those fields as a multipart form through the same
 * MessageService. The returned URL comes from the first step's reply, and the second step's
 * response body is not read.
 */
package com.obtarel.michat.viewmodel.common

import com.obtarel.framework.BaseViewModel
import com.obtarel.framework.ext.mimeTypeOrNull
import com.obtarel.framework.net.ApiException
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.message.UploadBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

open class CommonViewModel : BaseViewModel() {

    /**
     * Built on first use, so the Retrofit service is not created until an upload starts.
     */
    private val messageApi by lazy {
        RetrofitFactory.instance.getService(MessageService::class.java)
    }

    private suspend fun uploadFileInfo(type: String, way: Int, size: Long): UploadBean =
        messageApi.uploadFileInfo(file = type, way = way, fileSize = size)


    private suspend fun uploadFile(
        accessKeyId: String,
        aclType: String,
        signature: String,
        key: String,
        policy: String,
        successAction: Int,
        file: MultipartBody.Part
    ): ResponseBody? {
        // The field names follow the OSS browser POST form, and the file part is added after all
        // the policy fields, where that form expects it.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", accessKeyId)
            .addFormDataPart("x-oss-object-acl", aclType)
            .addFormDataPart("Signature", signature)
            .addFormDataPart("key", key)
            .addFormDataPart("policy", policy)
            .addFormDataPart("success_action_status", successAction.toString())
            .addPart(file)
            .build()

        return messageApi.uploadFile(multipartBody)
    }

    suspend fun uploadFile(file: File, type: Int, way: Int = 101): String {
        val extension = file.extension
        /**
         * 扩展名为空或是amr时按raw上传,其余沿用原扩展名
         */
        val fileTypeName = if (extension.isEmpty() || "amr" == extension) "raw"
        else extension

        val info = uploadFileInfo(fileTypeName, way, file.length())
        // Set before the code check, so a thrown ApiException also carries the type.
        info.type = type
        if (200 == info.code) {

            val fileName = file.name
            val uploadInfo = info.data
            val mime = file.mimeTypeOrNull()
            val part = MultipartBody.Part.createFormData(
                "file",
                fileName,
                file.asRequestBody(mime?.toMediaTypeOrNull())
            )
            uploadInfo.run {
                uploadFile(
                    OSSAccessKeyId,
                    x_oss_object_acl,
                    signature,
                    key,
                    policy,
                    success_action_status,
                    part
                )
            }
            return uploadInfo.file_url
        } else {
            throw ApiException(info.code, info.msg, info)
        }
    }


    /**
     * 多个文件
     */
    suspend fun uploadFiles(files: List<File>, type: Int = 1, way: Int = 1): String {
        val fileUrls = arrayListOf<String>()
        // Files go up one after another; the first failure propagates and discards the URLs
        // gathered so far. The result joins URLs with ", ", as in "a, b", and is empty for an
        // empty list.
        files.forEach {
            val fileUrl = uploadFile(it, type, way)
            fileUrls.add(fileUrl)
        }

        return fileUrls.joinToString()
    }
}
