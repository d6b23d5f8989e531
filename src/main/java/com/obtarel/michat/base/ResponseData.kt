/*
 * Generic response wrapper that pairs a status code and message with a typed payload.
 */
package com.obtarel.michat.base

data class ResponseData<T>(
    val code: Int,
    val msg: String,
    val data: T
)
