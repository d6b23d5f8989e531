/*
 * Failure callback for a Throwable whose invoke body is empty, so nothing happens.
 */
package com.obtarel.michat.viewmodel.home

//    失败回调
private object ChatSquareUpdatePosErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
