package com.obtarel.framework.net.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * [File]包装为[MediaType]为"multipart/form-data"的表单请求体[MultipartBody.Part]，默认文件表单名称"file"。
 * 等同于[asFormPart]
 * @param formName 表单名称。
 * @param contentType 内容类型，默认[MediaType.Companion.parse.multipart/form-data]。
 */
fun File.asFormPart(
    formName: String = "file",
    contentType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
) = MultipartBody.Part.createFormData(
    name = formName,
    filename = this.name,
    body = this.asRequestBody(contentType)
)

/**
 * [File]包装为[MediaType]为"multipart/form-data"的表单请求体[MultipartBody.Part]，默认文件表单名称"file"。
 * 等同于[File.asFormPart]
 */
fun File.asFormPart() = this.asFormPart("file")
