/*
 * Clears the shared C2C chat manager's messages, then redraws the given ChatLayout so the list no
 * longer shows them.
 */
package com.obtarel.michat.viewmodel.message

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout

internal class ClearChatLogAction(private val chatLayout: ChatLayout) : () -> Unit {
    override fun invoke() {
        C2CChatManagerKit.getInstance().clearMessages()
        // 更新UI
        // Update the UI
        chatLayout.notifyDataSetChanged()
    }

}
