package com.obtarel.michat.model.data.bean.message

import com.google.gson.annotations.SerializedName

/**
 * Property names match the upload form keys, except signature and x_oss_object_acl, which read
 * "Signature" and "x-oss-object-acl".
 */
data class UploadInfo(
	val OSSAccessKeyId: String,
	@SerializedName("Signature") val signature: String,
	val ext_list: String,
	val file_url: String,
	val file_url_handle: String,
	val file_url_not_handle: String,
	val host: String,
	val key: String,
	val max_size: Int,
	val policy: String,
	val success_action_status: Int,
	@SerializedName("x-oss-object-acl") val x_oss_object_acl: String
)
