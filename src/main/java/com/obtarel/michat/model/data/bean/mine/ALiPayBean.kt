/*
 * Immutable holder pairing a numeric code and message with a string payload.
 */
package com.obtarel.michat.model.data.bean.mine

data class ALiPayBean(val code: Int, val msg: String, val data: String)
