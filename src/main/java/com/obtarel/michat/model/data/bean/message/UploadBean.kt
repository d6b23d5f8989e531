/*
 * Response envelope of code, message and data; type alone is mutable, defaulting to null.
 */
package com.obtarel.michat.model.data.bean.message

data class UploadBean(
    val code: Int,
    val data: UploadInfo,
    val dataCount: Any,
    val msg: String,
    var type:Int?=null
)
