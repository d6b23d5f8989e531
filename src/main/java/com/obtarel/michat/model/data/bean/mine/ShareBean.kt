/*
 * Immutable holder for two string fields and two integer fields.
 */
package com.obtarel.michat.model.data.bean.mine

data class ShareBean(
    val img: String,
    val status: Int,
    val type: Int,
    val url: String
)
