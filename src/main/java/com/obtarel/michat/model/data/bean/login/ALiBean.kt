/*
 * Response wrapper pairing a status code and optional message with one ALiInfo payload.
 */
package com.obtarel.michat.model.data.bean.login

data class ALiBean(
    val code: Int,
    val `data`: ALiInfo,
    val dataCount: Int,
    val msg: String?
)
