/*
 * Models a load as Success, Fail or Loading, each carrying a message.
 */
package com.obtarel.michat.model.data.bean

sealed class LoadState (val msg: String) {
    // 成功
    class Success(msg: String = ""
    ) : LoadState(msg)
    // 失败
    class Fail (msg: String) : LoadState (msg)
    // 加载中
    class Loading(msg: String = "") : LoadState(msg)

}
