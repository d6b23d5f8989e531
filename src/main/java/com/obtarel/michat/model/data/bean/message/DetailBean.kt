/*
 * Pairs a Platform string with a Status string, both read-only.
 */
package com.obtarel.michat.model.data.bean.message

data class DetailBean(
    val Platform: String,
    val Status: String
)
