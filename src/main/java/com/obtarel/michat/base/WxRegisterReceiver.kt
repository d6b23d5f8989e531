/*
 * On any broadcast it receives, registers the app with the shared WeChat API object in
 * MiChatApplication, ignoring the context and intent.
 */
package com.obtarel.michat.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 广播通知注册微信SDK
 */
class WxRegisterReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        MiChatApplication.mWxApi.registerApp("YOUR_WX_APP_ID")
    }
}
