/*
 * Immutable holder pairing a numeric ready state and status with text fields.
 */
package com.obtarel.michat.model.data.bean.mine

data class NewDownloadBean(
    val readyState: Int,
    val responseText: String,
    val status: Int,
    val statusText: String
)
