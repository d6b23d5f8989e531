/*
 * Text message payload; content and nickname are mutable, and nickname defaults to null.
 */
package com.obtarel.michat.model.data.bean.message

data class CustomTextBean(
    val version: Int,
    val businessID: String,
    var content: String,
    val price: String,
    var nickname: String? = null,
)
