package com.obtarel.michat.base

import com.obtarel.michat.utils.LogUtil
import com.tencent.liteav.model.ITRTCAVCall

/**
 * sCall is destroyed only when the call action succeeds. Errors are logged and leave it in place.
 */
class ForceOfflineCallback : ITRTCAVCall.ActionCallBack {
    override fun onSuccess() {
        MiChatApplication.sCall.destroy()
    }

    override fun onError(code: Int, msg: String?) {
        LogUtil.e("code:$code,msg:$msg")
    }
}
