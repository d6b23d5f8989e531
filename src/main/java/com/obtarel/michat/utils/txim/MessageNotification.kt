package com.obtarel.michat.utils.txim

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.view.ChatNotification
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * System notification for an IM message that arrives while the app is in the background. Title is
 * the sender's name; the text is the message text or a label for its kind.
 */
class MessageNotification private constructor() {

    fun notify(msg: V2TIMMessage?) {
        if (msg == null) return
        val custom = msg.customElem?.data?.let {
            try {
                Gson().fromJson(String(it, Charsets.UTF_8), CustomBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val title = custom?.userName ?: msg.nickName ?: msg.sender
            ?: Utils.getApp().getString(R.string.app_name)
        val content = msg.textElem?.text ?: custom?.content?.takeIf { it.isNotBlank() }
            ?: when (custom?.businessID) {
                "app:image" -> "[图片]"
                "app:voice" -> "[语音]"
                "app:gift" -> "[礼物]"
                "app:file" -> "[文件]"
                "app:location" -> "[位置]"
                else -> "你收到一条新消息"
            }
        ChatNotification.showNotification(title, content)
    }

    companion object {
        private val sInstance by lazy { MessageNotification() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
