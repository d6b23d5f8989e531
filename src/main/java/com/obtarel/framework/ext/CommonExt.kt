package com.obtarel.framework.ext

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** A callback that does nothing. */
val emptyAction: () -> Unit = {}

private val sGson = Gson()

private val sIoScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Replaces the list's items by [items]. */
fun <T> MutableList<T>.reset(items: Collection<T>) {
    clear()
    addAll(items)
}

/** Puts one key-value pair into the bundle, typed as bundleOf types it. */
fun Bundle.put(pair: Pair<String, Any?>) = putAll(bundleOf(pair))

fun Any?.toJson(): String = sGson.toJson(this)

@JvmName("toJsonOf")
fun toJson(src: Any?): String = src.toJson()

/** Up to two decimals, without trailing zeros: 12.50 gives "12.5". */
fun Double.format(): String = DecimalFormat("0.##").format(this)

/** Shows [msg] as a toast in debug builds only. */
fun toastOnDebug(msg: String) {
    if (isDebug) ToastUtils.showShort(msg)
}

/** Runs [block] on the IO dispatcher in an app-wide scope that a failure does not cancel. */
fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job = sIoScope.launch(block = block)

fun simpleOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .build()

/** The body of a GET of [url]; throws IOException when the answer is not a success. */
suspend fun downloadByOkHttp(url: String): ByteArray = withContext(Dispatchers.IO) {
    simpleOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
        it.body!!.bytes()
    }
}
