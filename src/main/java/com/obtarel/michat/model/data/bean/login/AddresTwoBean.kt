package com.obtarel.michat.model.data.bean.login

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class AddresTwoBean (
    val code: Int? = null,
    val msg: String? = null,
    val data: Int? = null
)
