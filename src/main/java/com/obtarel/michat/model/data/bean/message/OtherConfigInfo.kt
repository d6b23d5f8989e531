/*
 * One config entry: an integer id with a title and content text.
 */
package com.obtarel.michat.model.data.bean.message

data class OtherConfigInfo(
    val id: Int,
    val title: String,
    val content: String
)
