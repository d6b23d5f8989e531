/*
 * Failure callback: prints the given Throwable's stack trace, then calls LogUtil.e.
 */
package com.obtarel.michat.viewmodel.home

import com.obtarel.michat.utils.LogUtil

//    失败回调
private object ChatSquareWishInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.e(it.printStackTrace())
    }
}
