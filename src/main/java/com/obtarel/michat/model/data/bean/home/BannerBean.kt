/*
 * Holds a banner response: status code, message, a count and BannerData items.
 */
package com.obtarel.michat.model.data.bean.home

data class BannerBean(
	val code: Int,
	val `data`: List<BannerData>,
	val dataCount: Int,
	val msg: String
)
