/*
 * Posts chat notifications through the system notification manager, which is fetched once when the
 * object is first used, so MiChatApplication.mContext must already be set by then.
 */
package com.obtarel.michat.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication

//CHANNEL_ID 作为Channel的唯一标示，NOTIFY_ID作为通知的唯一标识。
object ChatNotification {
    private val manager: NotificationManager
    const val CHANNEL_ID = "chat_channel"
    const val CHANNEL_NAME = "聊天通知"
    const val NOTIFY_ID = 233

    init {
        //初始化系统通知管理器
        manager = MiChatApplication.mContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
    }

    fun showNotification(title: String, content: String) {
        val builder = NotificationCompat.Builder(MiChatApplication.mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setChannelId(CHANNEL_ID)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        //因为Android8.0开始需要设置通知渠道，所以这里判断系统版本，如果是8.0以上的版本（包括8.0）则需要设置通知渠道。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every call, but creating a channel whose ID already exists does not add
            // a second one.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = CHANNEL_NAME
            //向系统管理者注册通道
            manager.createNotificationChannel(channel)
        }
        // Posting under one fixed ID means each new notification replaces the one still shown
        // instead of stacking.
        manager.notify(NOTIFY_ID, builder.build())
    }
}
