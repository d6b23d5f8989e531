/*
 * Builds and caches the Retrofit instance from which the repositories create their API proxies.
 * getService compares the current host from HttpConstants with the cached base URL. It rebuilds
 * Retrofit, with a new OkHttpClient, only when the two differ, so a host switch takes effect on
 * the next call. Each client carries a response interceptor that scans bodies for a 401 code and
 * posts a not-logged-in event on EventBus; debug builds also get a logging interceptor.
 */
package com.obtarel.michat.model.data

import com.obtarel.framework.ext.isDebug
import com.obtarel.framework.net.interceptor.LoggingInterceptor
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.model.HttpConstants
import com.google.gson.Gson

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import android.util.Log

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory private constructor() {
    private var retrofit: Retrofit? = null
    /**
     * Lenient parsing accepts loosely formed JSON, and serializeNulls writes null fields out
     * instead of dropping them.
     */
    private val gson: Gson = Gson().newBuilder().setLenient().serializeNulls().create()

    private fun initOkhttpClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor())
        if (isDebug) {
            clientBuilder.addInterceptor(LoggingInterceptor)
        }
        return clientBuilder.build()
    }


    private fun tokenInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // request(Long.MAX_VALUE) buffers the whole body, and the scan reads from a clone
                // of that buffer. The bytes therefore stay unread for whoever later consumes
                // originalResponse.
                val originalResponse = chain.proceed(chain.request())
                val responseBody = originalResponse.body!!
                responseBody.source().request(Long.MAX_VALUE)
                val buffer = responseBody.source().buffer
                val contentType = responseBody.contentType()
                // charset() falls back to UTF-8 when the content type names no charset. With no
                // content type at all, both charset and the string stay null and the check is
                // skipped.
                val charset: Charset? = contentType?.charset(StandardCharsets.UTF_8)
                val responseBodyString: String? = charset?.let { buffer.clone().readString(it) }
                // A plain substring test: {"code":401,"msg":"x"} matches, but {"code": 401} with a
                // space does not. The response is returned unchanged either way.
                if (responseBodyString != null && responseBodyString.indexOf("\"code\":401") != -1) {
                    EventBus.getDefault().post(MainThreadEvent(EventBusConfig.CODE_NOT_LOGIN, ""))
                }
                return originalResponse
            }
        }
    }

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val log = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.e("Retrofit", message)
            }

        })
        log.level = HttpLoggingInterceptor.Level.BODY
        return log
    }

    fun <T> getService(service: Class<T>): T {
        // While retrofit is null, the right side is the string "null", which differs from the
        // host, so the first call builds. Later calls rebuild only after the host changes.
        if (HttpConstants.getAppHost() != retrofit?.baseUrl().toString()) {
            retrofit = Retrofit.Builder()
                .baseUrl(HttpConstants.getAppHost()) // 设置请求路径
                .client(initOkhttpClient()) // 将 okhttpclient 设置到 Retrofit 中
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return retrofit!!.create(service)
    }

    /**
     * Builds a fresh Retrofit and client on every call and leaves the cached instance untouched.
     */
    fun <T> getConfigService(service: Class<T>): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(HttpConstants.getAppHost()) // 设置请求路径
            .client(initOkhttpClient()) // 将 okhttpclient 设置到 Retrofit 中
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(service)
    }

    companion object {

        /**
         * SYNCHRONIZED lazy creation yields one factory even if several threads ask for it at
         * once.
         */
        val instance: RetrofitFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitFactory() }
    }

}
