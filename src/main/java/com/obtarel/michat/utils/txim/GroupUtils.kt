/*
 * Wraps the V2TIMManager singleton to join and leave groups, send group text or custom byte
 * messages, and add or remove simple message listeners. The join and quit helpers call their
 * callback on both success and error, so callers go on whatever the result. The send helpers hand
 * their V2TIMValueCallback straight to the SDK, so the result arrives only there.
 */
package com.obtarel.michat.utils.txim

import com.obtarel.michat.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback

object GroupUtils {


    /**
     * 加入群聊
     */
    fun joinGroup(groupID: String, onJoinSuccess: () -> Unit) {
        // The string "message" is passed as the join request's text for every group joined through
        // this helper.
        V2TIMManager.getInstance().joinGroup(
            groupID,
            "message",
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtil.d("加入群成功")
                    onJoinSuccess.invoke()
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.d("加入群失败")
                    // The error path also calls onJoinSuccess, so a caller cannot tell a failed
                    // join from a successful one. Only the log line differs.
                    onJoinSuccess.invoke()
                }
            })
    }

    /**
     * 退出群聊
     */
    fun quitGroup(groupID: String, onQuitSuccess: () -> Unit) {
        V2TIMManager.getInstance().quitGroup(groupID, object : V2TIMCallback {
            override fun onSuccess() {
                onQuitSuccess.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                // As with joining, a failed quit still runs the callback, and the error code and
                // description go only to the log.
                onQuitSuccess.invoke()
                LogUtil.e("code=$code,desc=$desc")
            }
        })
    }

    /**
     * 发送群聊自定义消息
     */
    fun sendGroupCustomMessage(
        customData: ByteArray,
        groupID: String,
        v2TIMValueCallback: V2TIMValueCallback<V2TIMMessage>
    ) {
        // The third argument is always a fixed 1 here, the same value the text-message helper
        // passes.
        V2TIMManager.getInstance()
            .sendGroupCustomMessage(customData, groupID, 1, v2TIMValueCallback)
    }

    /**
     * 发送文本群聊消息
     */
    fun sendGroupTextMessage(
        message: String,
        groupID: String,
        v2TIMValueCallback: V2TIMValueCallback<V2TIMMessage>
    ) {
        V2TIMManager.getInstance()
            .sendGroupTextMessage(message, groupID, 1, v2TIMValueCallback)
    }

    /**
     * 注册消息监听器
     *
     */
    fun addSimpleMsgListener(v2TIMSimpleMsgListener: V2TIMSimpleMsgListener) {
        // The listener should later be passed to removeSimpleMsgListener, so the SDK stops
        // delivering messages to it.
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener)
    }


    /**
     * 注销消息监听器
     *
     */
    fun removeSimpleMsgListener(v2TIMSimpleMsgListener: V2TIMSimpleMsgListener) {
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener)
    }


}
