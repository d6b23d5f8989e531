/*
 * Holds a response's error code, error message and payload data.
 */
package com.obtarel.michat.base

data class BaseResp<T>(

    open var errorCode: Int = 0,
    open var errorMsg: String = "",
    open var data: T

)
