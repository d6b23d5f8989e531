/*
 * Backs a video chat screen: it counts elapsed call seconds on a dedicated background thread,
 * turns incoming IM messages from the chat partner into VoiceChatBean items, and publishes server
 * results for gifts, chat permission and the logged-in user through LiveData. initData must run
 * first, because it builds the thread and Handler that the counter posts to, registers the IM
 * listener against the given lifecycle and starts loading the logged-in user's info. stopTimeCount
 * ends the counter and quits its thread. Gift sending, chat checks and the other server calls go
 * through MessageRepository inside coroutines started with launch.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.MessageType
import com.obtarel.michat.model.data.bean.message.VoiceChatBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.observeIMEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Receives the application context and repository by injection; the Context parameter of initData
 * shadows the context field inside that method.
 */
class VideoMessageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    /**
     * Bound to the looper of mTimeHandlerThread and null until initData runs, so nothing is posted
     * before that.
     */
    private var mTimeHandler: Handler? = null
    private var mTimeHandlerThread: HandlerThread? = null
    /**
     * Non-null while a tick loop is active; showTimeCount uses it to refuse a second loop, and
     * stopTimeCount clears it.
     */
    private var mTimeRunnable: Runnable? = null

    /**
     * Holds only the most recent message: each addMessage replaces the value, and a LiveData
     * observer that is inactive at the time sees only the latest one.
     */
    private val _textMessageList = MutableLiveData<VoiceChatBean>()
    val textMessageList: LiveData<VoiceChatBean> = _textMessageList

    private val _voiceTime = MutableLiveData<Int>()
    val voiceTime: LiveData<Int> = _voiceTime

    private val _sendGift = MutableLiveData<DefaultBean>()
    val sendGift: LiveData<DefaultBean> = _sendGift

    private val _canChat = MutableLiveData<DefaultBean>()
    val canChat: LiveData<DefaultBean> = _canChat

    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> = _userInfo

    private val _loginerInfo = MutableLiveData<NoTokenUserInfo>()
    val loginerInfo: LiveData<NoTokenUserInfo> = _loginerInfo


    private val _isBlurInfo = MutableLiveData<Int>()
    val isBlurInfo: LiveData<Int> = _isBlurInfo

    val canChat2 by lazy {
        MutableLiveData<Boolean>()
    }


    fun initData(
        context: Context,
        lifecycle: Lifecycle,
        target: UserData?,
        time: Int,
        killAckMsg: () -> Unit
    ) {

        // start() must come before Handler(looper), because the looper exists only once the thread
        // is running.
        mTimeHandlerThread = HandlerThread("time-count-thread").apply {
            start()
            mTimeHandler = Handler(looper)
        }

        // Runs after the handler exists; called earlier, mTimeRunnable would be set with nothing
        // posted, and later calls would be blocked.
        showTimeCount(time)

        lifecycle.observeIMEvent(object : IMEventListener() {
            override fun onNewMessage(im: V2TIMMessage?) {
                super.onNewMessage(im)

                if (im != null) {
                    val customEle = im.customElem

                    // Parses the custom payload as UTF-8 JSON for every sender; any failure,
                    // including a message with no custom element, is caught and yields null.
                    val dat: CustomBean? = try {
                        im.customElem.data.let {
                            val gson = GsonUtils.getGson()
                            gson.fromJson(
                                String(it, Charsets.UTF_8),
                                object : TypeToken<CustomBean>() {}.type
                            )
                        }
                    } catch (e: Throwable) {
                        null
                    }

                    // A system notice of type SCREEN_VIOLATION triggers killAckMsg whoever sent
                    // it, unlike the partner-only display branch below.
                    if (dat != null && dat.businessID == "systemSend") {
                        if (dat.type == MessageType.SCREEN_VIOLATION) {
                            killAckMsg()
                        }
                    }

                    val gson = Gson()
                    // Only the partner's messages are shown: the numeric id is compared as text,
                    // so id 1024 matches sender "1024".
                    if (target != null && target.id.toString() == im.sender) {
                        val bean: CustomBean?

                        if (im.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            val textEle = im.textElem

                            if (textEle != null) {
                                addMessage(VoiceChatBean(target.username, textEle.text, ""))
                            }

                        } else if (im.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            val customElem = im.customElem

                            // Second parse of the same payload, this time decoding the bytes with
                            // the platform default charset.
                            bean = try {
                                gson.fromJson(
                                    String(customElem.data), CustomBean::class.java
                                )
                            } catch (e: Exception) {
                                LogUtil.e("json -> ${customElem?.data} -- ${e.message}")
                                null
                            }
                            if (null != bean) {
                                // Only version 4 is shown: businessID "app:text" yields its
                                // content and "app:gift" yields gift name and icon, each reached
                                // by a JSON round trip into the subtype; other versions or IDs are
                                // dropped silently.
                                if (bean.version == 4) {
                                    if (bean.businessID == "app:text") {
                                        val customTextData = gson.fromJson(
                                            gson.toJson(bean), CustomTextBean::class.java
                                        )
                                        addMessage(VoiceChatBean(target.username, customTextData.content, ""))
                                    } else if (bean.businessID == "app:gift") {
                                        val customGiftData = gson.fromJson(
                                            gson.toJson(bean), CustomGiftBean::class.java
                                        )
                                        addMessage(
                                            VoiceChatBean(
                                                target.username,
                                                customGiftData.giftName,
                                                customGiftData.giftIcon
                                            )
                                        )

                                    }
                                }
                            } else {
                                // Logs the raw payload when it did not parse into a CustomBean.
                                LogUtil.e("no custom data -> ${String(customEle.data)}")
                            }
                        }
                    }
                }
            }
        })


        launch {
            getSelfInfo()
        }

    }


    /**
     * Seeds the count synchronously, then each tick on the background thread adds one and
     * schedules itself again 1000 ms later.
     */
    private fun showTimeCount(time: Int = 0) {
        if (mTimeRunnable != null) {
            return
        }
        _voiceTime.value = time
        mTimeRunnable = Runnable {
            // postValue is required because this runs on the HandlerThread rather than the main
            // thread.
            _voiceTime.postValue(_voiceTime.value!! + 1)
            // Reschedules only while mTimeRunnable is set, so clearing it ends the loop after the
            // current tick.
            mTimeRunnable?.let { mTimeHandler?.postDelayed(it, 1000) }
        }
        mTimeHandler?.postDelayed(mTimeRunnable!!, 1000)
    }


    /**
     * Formats seconds as minutes and seconds: 125 gives "02:05"; minutes never wrap into hours, so
     * 3600 gives "60:00".
     */
    fun getShowTime(count: Int): String {
        val minute = count / 60
        val second = count % 60
        return String.format("%02d:%02d", minute, second)
    }

    /**
     * Pending ticks are removed before the looper quits; the thread is quit even if no tick loop
     * was running.
     */
    fun stopTimeCount() {
        if (null != mTimeRunnable) {
            mTimeHandler?.removeCallbacks(mTimeRunnable!!)
            mTimeRunnable = null
        }

        if (mTimeHandlerThread != null) {
            mTimeHandlerThread!!.quit()
        }
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun addMessage(message: VoiceChatBean) {
        _textMessageList.value = message
    }

    fun sendGift(giftId: Int, count: Int, friendId: Int) {

        launch {
            val data = messageRepository.sendGift(
                giftId, count, friendId
            )
            // postValue delivers the result to observers through the main thread whichever thread
            // the block runs on.
            _sendGift.postValue(data)
        }
    }

    fun checkCharge(friendId: String, type: Int) {
        launch {
            val data = messageRepository.checkCanChat(friendId, type)
            // setValue requires the main thread, so this relies on launch running the block there.
            _canChat.value = data
        }
    }

    /**
     * With no stored token it makes no request and publishes null, so observers still receive an
     * update.
     */
    private suspend fun getSelfInfo(): NoTokenUserInfo? {
        val userToken = MiChatApplication.userToken
        val data = if (userToken != null) {
            messageRepository.getLoginerInfo(
                userToken
            )
        } else {
            null
        }

        _loginerInfo.value = data
        return data
    }


    /**
     * Requests the friend's profile from the IM SDK and calls block once for each non-null profile
     * with its level; on error it only logs, so block is never called.
     */
    fun isOpenCameraBlur(friendId: String, block: (Long) -> Unit) {
        TIMFriendshipManager.getInstance().getUsersProfile(mutableListOf(friendId),
            true,
            object : TIMValueCallBack<List<TIMUserProfile?>> {
                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code:${code}, desc:$desc")
                }

                override fun onSuccess(profiles: List<TIMUserProfile?>?) {
                    profiles?.forEach {
                        LogUtil.e("level -> ${it?.level}")
                        if (it != null) {
                            block.invoke(it.level)
                        }
                    }
                }
            })


    }

    /**
     * Fire-and-forget request whose result is discarded.
     */
    fun liveYellowSendFriend(friendId: Int) {
        launch {
            messageRepository.liveYellowSendFriend(friendId)
        }
    }
}
