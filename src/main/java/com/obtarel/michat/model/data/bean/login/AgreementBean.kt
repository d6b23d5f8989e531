/*
 * Response wrapper carrying a status code, message, count and one Data payload.
 */
package com.obtarel.michat.model.data.bean.login

data class AgreementBean(
    val code: Int,
    val `data`: Data,
    val dataCount: Int,
    val msg: String
)
