package com.obtarel.michat.model.data.bean.message

/**
 * Property names match the upload form keys verbatim; backticks allow the hyphenated ACL name.
 */
data class UploadInfo(
	val OSSAccessKeyId: String,
	val Signature: String,
	val ext_list: String,
	val file_url: String,
	val file_url_handle: String,
	val file_url_not_handle: String,
	val host: String,
	val key: String,
	val max_size: Int,
	val policy: String,
	val success_action_status: Int,
	val `x-oss-object-acl`: String
)
