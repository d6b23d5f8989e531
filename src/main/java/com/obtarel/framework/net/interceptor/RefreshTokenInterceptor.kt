/*
 * Sends a request again once if the server answers 401. The first response is closed, and the
 * copy's response is returned whatever its code.
 */
package com.obtarel.framework.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 刷新token的拦截器，收到401时重新发起一次请求
 */
class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            response.close()
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .build()
            )
        }
        return response
    }

}
