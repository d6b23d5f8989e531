/*
 * Turns a nullable ResponseData into a BaseResult and runs the optional callbacks inside the
 * coroutine scope before returning. A null response or CODE_500 gives an Error with a fixed
 * message. Any other non-success code carries the response's own code and message.
 */
package com.obtarel.michat.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 统一处理请求结果
 */
open class BaseRepository {
    suspend fun <T> executeResponse(
        response: ResponseData<T>?,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ) = coroutineScope {
        if (response != null) {
            val code = response.code
            when (code) {
                Config.CODE_500 -> {
                    errorBlock?.let {
                        it()
                    }
                    BaseResult.Error(Config.CODE_500, "服务器请求失败")
                }
                Config.CODE_SUCCESS -> {
                    // A success code with null data still returns Success(null), but successBlock
                    // is skipped.
                    if (response.data != null) {
                        successBlock?.invoke(this)
                    }
                    BaseResult.Success(response.data)
                }
                else -> {
                    errorBlock?.invoke(this)
                    BaseResult.Error(code, response.msg)
                }
            }
        } else {
            errorBlock?.let {
                it()
            }
            BaseResult.Error(Config.CODE_500, "服务器请求失败")

        }
    }
}
