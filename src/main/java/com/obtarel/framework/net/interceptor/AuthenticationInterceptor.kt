/*
 * Swaps a "haveToken" header equal to "true" for a header named tokenName carrying tokenValue. All
 * requests share these object-level token fields, and every other request passes through
 * unchanged.
 */
package com.obtarel.framework.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token设置的属性名
 * @property tokenName String
 */
object AuthenticationInterceptor : Interceptor {

    var tokenName: String = ""
    var tokenValue: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().run {
            this.takeIf {
                // The check is exact, so a missing header or any other value forwards the request
                // as is.
                it.header("haveToken") == "true"
            }?.run {
                this.newBuilder()
                    .removeHeader("haveToken")
                    .header(tokenName, tokenValue)
                    .build()
            } ?: this
        }
        return chain.proceed(request)
    }
}
