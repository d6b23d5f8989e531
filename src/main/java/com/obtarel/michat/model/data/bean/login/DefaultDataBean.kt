/*
 * Pairs optional sender and receiver ids with an isAmple flag (default true) and an error URL.
 */
package com.obtarel.michat.model.data.bean.login

data class DefaultDataBean(
        val sender: Int? = null,//本机用户
        val receiver: Int? = null,//对方用户
        val isAmple: Boolean = true,
        val errorUrl: String? = null
)
