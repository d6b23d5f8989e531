/*
 * Wraps the IM SDK's callback APIs in suspend functions, then builds conversation cleanup,
 * lifecycle-bound event listening, message sending and image lookup on top of them. The three flat
 * helpers suspend the caller until the SDK calls onSuccess or onError, and turn errors into
 * V2TIMException. Both cleanup routines use these helpers to fetch conversation lists and delete
 * every conversation except the one whose id is "c2c_administrator". Message observation sits on a
 * TUIKit listener that is bound to a Lifecycle's create and destroy callbacks. Image lookup
 * prefers the original-size image's url and falls back to a readable downloaded file or the
 * message's data path.
 */
package com.obtarel.michat.utils.txim

import androidx.lifecycle.Lifecycle
import com.obtarel.framework.ext.field
import com.obtarel.framework.lifecycle.LifecycleObserver
import com.libraries.utils.tryOrNull
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationSucc
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.conversation.ConversationManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import timber.log.Timber
import java.io.File
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

const val V2TIM_GROUP_SEND = 3

/**
 * Suspends until the SDK invokes the callback. A Throwable thrown while block itself runs also
 * resumes the caller with that exception, so setup failures and SDK errors reach the caller the
 * same way.
 */
suspend fun <T> flatV1(block: (TIMValueCallBack<T>) -> Unit): T = suspendCoroutine {
    val callback = object : TIMValueCallBack<T> {
        override fun onError(code: Int, desc: String?) {
            it.resumeWithException(V2TIMException(code, desc))
        }

        override fun onSuccess(t: T) {
            it.resume(t)
        }
    }

    try {
        block(callback)
    } catch (e: Throwable) {
        it.resumeWithException(e)
    }
}

/**
 * Same pattern for V2 calls that carry no result: success resumes with Unit.
 */
suspend fun flatV2Callback(block: (V2TIMCallback) -> Unit): Unit = suspendCoroutine {
    val callback = object : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            it.resumeWithException(V2TIMException(code, desc))
        }

        override fun onSuccess() {
            it.resume(Unit)
        }
    }

    try {
        block(callback)
    } catch (e: Throwable) {
        it.resumeWithException(e)
    }
}

suspend fun <T> flatV2ValueCallback(block: (V2TIMValueCallback<T>) -> Unit): T = suspendCoroutine {
    val callback = object : V2TIMValueCallback<T> {
        override fun onError(code: Int, desc: String?) {
            // SDK errors surface as V2TIMException carrying the code and desc.
            it.resumeWithException(V2TIMException(code, desc))
        }

        override fun onSuccess(t: T) {
            it.resume(t)
        }
    }

    try {
        block(callback)
    } catch (e: Throwable) {
        it.resumeWithException(e)
    }
}

/**
 * Clears only through the V2 routine, which logs failures instead of throwing them.
 */
suspend fun clearIM() {
    removeAllConversationLocalV2()
}

val ConversationInfo.isSystemNotify get() = "c2c_administrator" == conversationId

val TIMConversation.isSystemNotify get() = "c2c_administrator" == peer

/**
 * Each round re-reads the list from offset 0 with count 100, after the previous batch has been
 * deleted. The loop ends when the list comes back empty or holds only system-notify conversations.
 */
suspend fun removeAllConversationLocalV1() {
    try {
        val provider = V2TIMManager.getConversationManager()
        // cached conversation ids inside the SDK, cleared alongside the local conversations
        val map = provider.field("conversationIDMap", true)?.get(provider) as HashMap<String, Long>?
        var result = flatV1<TIMConversationSucc> {
            ConversationManager.getInstance().getConversationList(0, 100, it)
        }
        while (!result.conversationList.isNullOrEmpty()) {
            // If only the "c2c_administrator" conversation remains, nothing in the batch is
            // deleted, so without this break the same list would be fetched again indefinitely.
            if (result.conversationList!!.all { it.isSystemNotify }) {
                break
            }
            for (conversation in result.conversationList!!) {
                if (!conversation.isSystemNotify) {
                    TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.type, conversation.peer)
                }
                // The cached id entry is removed for every peer, the system one included, even
                // though that conversation is not deleted.
                map?.remove(conversation.peer)
            }

            result = flatV1<TIMConversationSucc> {
                ConversationManager.getInstance().getConversationList(0, 100, it)
            }
        }
    } catch (e: Throwable) {
        // Fetch or delete errors are logged and swallowed, so callers never see a failure.
        Timber.e(e)
    }

}

val V2TIMConversation.isSystemNotify get() = "c2c_administrator" == conversationID

/**
 * Makes a single fetch of at most 1000 conversations, with no paging. Deletes are awaited one at a
 * time, so the first failing delete jumps to the catch and the remaining conversations stay.
 */
suspend fun removeAllConversationLocalV2() {
    try {
        val result = flatV2ValueCallback<V2TIMConversationResult> {
            V2TIMManager.getConversationManager().getConversationList(0, 1000, it)
        }
        if (result.conversationList.isNullOrEmpty()) return
        if (result.conversationList!!.all { it.isSystemNotify }) return

        for (conversation in result.conversationList!!) {
            if (!conversation.isSystemNotify) {
                flatV2Callback {
                    V2TIMManager.getConversationManager().deleteConversation(conversation.conversationID, it)
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

fun Lifecycle.observeIMEvent(listener: IMEventListener) {
    object : LifecycleObserver(this) {
        override fun onCreate() {
            super.onCreate()
            // The listener is registered in onCreate and unregistered in onDestroy, so events
            // arrive only between those two callbacks.
            TUIKit.addIMEventListener(listener)
        }

        override fun onDestroy() {
            super.onDestroy()
            TUIKit.removeIMEventListener(listener)
        }
    }
}

fun Lifecycle.observeIMMessage(onMessage: (V2TIMMessage) -> Unit) = observeIMEvent(object : IMEventListener() {
    override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
        super.onNewMessage(v2TIMMessage)
        // Forwards only non-null messages that have offlinePushInfo with push not disabled. A null
        // message or null push info makes the comparison false, and the message is dropped.
        if (v2TIMMessage?.offlinePushInfo?.isDisablePush == false) {
            onMessage(v2TIMMessage)
        }
    }
})

/**
 * Passes every argument unchanged to the SDK's message manager and returns the String that its
 * sendMessage returns.
 */
fun sendMessage(
	msg: V2TIMMessage,
	userId: String? = null,
	groupId: String? = null,
	priority: Int = 0,
	onlineUserOnly: Boolean = false,
	offlinePushInfo: V2TIMOfflinePushInfo? = null,
	callback: V2TIMSendCallback<V2TIMMessage>? = null
): String = V2TIMManager.getMessageManager()
	.sendMessage(msg, userId, groupId, priority, onlineUserOnly, offlinePushInfo, callback)

/**
 * Runs a synchronous group-info query on the V1 group manager, wrapped in tryOrNull.
 */
fun String.groupNameById(): String? = tryOrNull { TIMGroupManager.getInstance().queryGroupInfo(this).groupName }

/**
 * Takes the url of the first ORIGIN-type image. When there is no such image or url, it uses the
 * local path from getImagePath.
 */
fun MessageInfo.getImageUrl() = (timMessage.imageElem?.imageList?.firstOrNull {
    it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
}?.url)
    ?: getImagePath()

/**
 * 获取已下载的图片
 */
fun MessageInfo.getImagePath(): String? = when (msgType) {
    // For example, an original image with uuid "abc" maps to IMAGE_DOWNLOAD_DIR + "abc". That path
    // is used only if the file exists and is readable; otherwise dataPath is returned. Messages
    // that are not images return null.
    MessageInfo.MSG_TYPE_IMAGE -> {
        (timMessage.imageElem?.imageList?.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }?.uuid
            ?.let { TUIKitConstants.IMAGE_DOWNLOAD_DIR + it }
            ?.takeIf { File(it).run { exists() && canRead() } }
            ?: dataPath)
    }
    else -> null
}
