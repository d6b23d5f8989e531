/*
 * Models a request outcome as Success with optional data, or as Error or Null with a code and
 * message. Error and Null are typed Nothing, so they fit any BaseResult<T>.
 */
package com.obtarel.michat.base

/**
 * 描述　: 请求结果处理
 */
sealed class BaseResult<out T> {
    data class Success<out T>(
        val data: T? = null
    ) : BaseResult<T>()


    data class Error(
        val code: Int,
        val msg: String
    ) : BaseResult<Nothing>()

    data class Null(
        val code: Int,
        val msg: String
    ) : BaseResult<Nothing>()
    /**
     * 重新写 toString 方法用于打印自定义打印内容
     */
    override fun toString(): String {
        /**
         * The when covers all three subclasses, so it needs no else branch.
         */
        return when (this) {
            is BaseResult.Success<*> -> "Success[data=$data]"
            is BaseResult.Error -> "Error[exception=$msg]"
            is Null -> "Null[exception=$msg]"
        }
    }
}
