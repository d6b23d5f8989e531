package com.obtarel.framework.net.interceptor

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Logs each request and response, headers and bodies, under the tag OkHttp.
 */
object LoggingInterceptor : Interceptor by (HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.apply {
    level = HttpLoggingInterceptor.Level.BODY
})
