/*
 * Handles a call action result by only logging it at error level; nothing is released either way.
 */
package com.obtarel.michat.base

import android.util.Log
import com.tencent.liteav.model.ITRTCAVCall

class ForceOfflineLogCallback : ITRTCAVCall.ActionCallBack {
    override fun onSuccess() {
        Log.e("登出成功--->","")
    }

    override fun onError(code: Int, msg: String?) {
        Log.e("登出失败--->","$msg")
    }
}
