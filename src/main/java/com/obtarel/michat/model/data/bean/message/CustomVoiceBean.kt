/*
 * Voice message payload whose URL, duration and price are all kept as strings.
 */
package com.obtarel.michat.model.data.bean.message

data class CustomVoiceBean(
    val version: Int,
    val businessID: String,
    val voiceUrl: String,
    val duration: String,
    val price: String,
)
