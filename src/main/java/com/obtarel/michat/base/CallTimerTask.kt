/*
 * A TimerTask that keeps the shared call clock in MiChatApplication and, each time the elapsed
 * minute count changes, checks with the server whether the call can go on, but only on the side
 * that started the call. The check runs in an IO coroutine through MessageService.checkCanChat. If
 * the reply is a 200 with data and the balance is not ample, the user is warned and the call
 * continues. Any other reply shows the server message and hangs up.
 */
package com.obtarel.michat.base

import com.obtarel.michat.api.MessageService
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.login.DefaultDataBean
import com.obtarel.michat.utils.LogUtil
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimerTask

/**
 * Description:语音或者视频聊天timer任务
 *
 */

class CallTimerTask(private val friendId: String,private val type: Int) : TimerTask() {
    override fun run() {
        // Each run adds one to voiceTime, and the code below divides it by 60 to get minutes.
        MiChatApplication.voiceTime++
        if (MiChatApplication.voiceTime / 60 > 0) {
            MiChatApplication.mLastMinutes = MiChatApplication.voiceTime / 60
        }
        // The check runs once per new minute. When mLastMinutes goes from 1 to 2, mCurrentMinutes
        // is set to 2, so later runs within minute 2 skip this block.
        if (MiChatApplication.mLastMinutes != MiChatApplication.mCurrentMinutes) {
            MiChatApplication.mCurrentMinutes = MiChatApplication.mLastMinutes
            //是发起方去扣费
            if (MiChatApplication.mIsCallSponsor) {
                CoroutineScope(Dispatchers.IO).launch {
                    //去扣费
                    LogUtil.d("===mzw===", "去扣费...video time app -> ${MiChatApplication.voiceTime}")
                    val token = MiChatApplication.userToken
                    val defaultDataBeanResponse = try {
                        // With a null token, let yields null, so the code goes to the else branch,
                        // which shows "余额不足" and hangs up.
                        token?.let {
                            RetrofitFactory.instance.getService(MessageService::class.java)
                                .checkCanChat(it, friendId, type, 0, "", 0)
                        }
                    } catch (e: Exception) {
                        LogUtil.e("video timeApp -> ${e.message}")
                        // A thrown request error is only logged and leaves the call running.
                        return@launch
                    }

                    //我是发起方
                    LogUtil.e("video timeApp -> ${defaultDataBeanResponse?.code}")
                    if (defaultDataBeanResponse?.code == 200 && defaultDataBeanResponse.data != null) {
                        val json = defaultDataBeanResponse.data.toString()
                        val defaultDataBean =
                            Gson().fromJson(
                                json, DefaultDataBean::class.java)
                        // A low balance only shows a toast here; the call is not ended.
                        if (defaultDataBean.isAmple.not()) {
                            //余额不足
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShortToast(MiChatApplication.mContext, "余额不足")
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShortToast(MiChatApplication.mContext, defaultDataBeanResponse?.msg ?: "余额不足")
                            MiChatApplication.hangup(true)
                        }
                    }
                }
            }
        }
    }
}
