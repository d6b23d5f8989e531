/*
 * Record of title, content and cover text, creation time, integer counters and a Long sort value.
 */
package com.obtarel.michat.model.data.bean.login

data class Data(
    val content: String,
    val cover: String,
    val create_time: String,
    val id: Int,
    val see_count: Int,
    val sort: Long,
    val title: String,
    val type: Int
)
