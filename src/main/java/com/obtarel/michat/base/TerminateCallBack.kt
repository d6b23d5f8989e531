/*
 * Action callback that destroys the shared call instance on success and only logs the code and
 * message on error.
 */
package com.obtarel.michat.base

import com.obtarel.michat.utils.LogUtil
import com.tencent.liteav.model.ITRTCAVCall

class TerminateCallBack : ITRTCAVCall.ActionCallBack {
    override fun onError(code: Int, msg: String) {
        LogUtil.e("code:" + code + ",msg:" + msg);
    }

    override fun onSuccess() {
        MiChatApplication.sCall.destroy();
    }
}
