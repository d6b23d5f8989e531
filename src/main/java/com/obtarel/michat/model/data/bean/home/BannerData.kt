/*
 * One banner entry: image, title, sort order, status, clicks and a nullable action value.
 */
package com.obtarel.michat.model.data.bean.home

data class BannerData(
	val action_value: Any?,
	val action_way: Int,
	val click_count: Int,
	val create_time: String,
	val id: Int,
	val img_src: String,
	val sort: Long,
	val status: Int,
	val title: String,
	val type: Int
)
