/*
 * Before the incoming-call dialog is shown, makes sure the shared friendInfo holds a username,
 * fetching the caller's profile by userId through LoginService when it does not. On a failed fetch
 * it dismisses any open dialog, calls closeCallMusic(9), rejects sCall and returns without showing
 * anything.
 */
package com.obtarel.michat.base

import android.content.Context

import com.obtarel.michat.api.LoginService
import com.obtarel.michat.base.MiChatApplication.Companion.friendInfo
import com.obtarel.michat.base.MiChatApplication.Companion.mAlertDialog
import com.obtarel.michat.base.MiChatApplication.Companion.sCall
import com.obtarel.michat.base.MiChatApplication.Companion.userToken
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.utils.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MiChatApplication.backgroundShowDialog(
    userId: String,
    mmContext: Context,
    isVoice: Boolean,
    isBell: Boolean
) {
    if (friendInfo?.data?.username == null) {
        // 在这里要预先判空，当账户信息为空，就去获取账户信息并进入拨号窗口
        val loginService =
            RetrofitFactory.instance.getService(LoginService::class.java)
        val userInfoWithId =
            loginService.getUserInfoWithId(userToken!!, userId, 0)
        // Only a non-null response with code 200 is kept; a null response or any other code hangs
        // up the call.
        if (userInfoWithId != null && userInfoWithId.code == 200) {
            friendInfo = userInfoWithId
        } else {
            LogUtil.d(
                "===mzw===",
                " 获取用户信息失败，直接挂断音视频请求"
            )
            mAlertDialog?.dismiss()
            closeCallMusic(9)
            sCall.reject()
            return
        }
    }

    // showCallDialog builds UI, so it is switched onto the main thread after the network request
    // above.
    withContext(Dispatchers.Main) {
        showCallDialog(mmContext, isVoice, isBell)
    }
}
