/*
 * One image entry with path, name and size, plus selected and read flags, a text price defaulting
 * to "0" and an optional date.
 */
package com.obtarel.michat.model.data.bean.message

data class ImagesBean(
    var path: String,
    var name: String,
    var size: Long,
    var isSelected: Boolean = false,
    var isRead: Boolean = false,//是否被阅读
    var price:String="0",
    var date: Int? = null,
)
