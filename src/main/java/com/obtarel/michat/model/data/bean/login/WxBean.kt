/*
 * Holds an access_token and openid pair, both required and non-null at construction.
 */
package com.obtarel.michat.model.data.bean.login

data class WxBean(
        val access_token: String,
        val openid: String
)
