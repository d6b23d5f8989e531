/*
 * Immutable value class with a status code, message, string payload and count.
 */
package com.obtarel.michat.model.data.bean.message

data class ConfigBean(
    val code: Int,
    val `data`: String,
    val dataCount: Int,
    val msg: String
)
