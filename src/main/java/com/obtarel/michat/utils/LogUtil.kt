package com.obtarel.michat.utils

import android.util.Log

/**
 * App logger. Nothing is written while isDebug is false (MiChatApplication turns it off at start).
 */
object LogUtil {

    private const val TAG = "MiChat"

    @JvmStatic
    var isDebug = true

    @JvmStatic
    fun d(msg: Any?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (isDebug) Log.d(tag ?: TAG, text(msg))
    }

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        if (isDebug) Log.i(tag ?: TAG, text(msg))
    }

    @JvmStatic
    fun e(msg: Any?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (isDebug) Log.e(tag ?: TAG, text(msg))
    }

    // A Throwable is written with its stack trace.
    private fun text(msg: Any?): String =
        if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString()
}
