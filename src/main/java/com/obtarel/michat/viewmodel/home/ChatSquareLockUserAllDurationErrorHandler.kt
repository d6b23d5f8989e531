/*
 * Failure callback taking a Throwable; it prints the stack trace and calls LogUtil.e.
 */
package com.obtarel.michat.viewmodel.home

import com.obtarel.michat.utils.LogUtil

//    失败回调
private object ChatSquareLockUserAllDurationErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.e(it.printStackTrace())
    }
}
