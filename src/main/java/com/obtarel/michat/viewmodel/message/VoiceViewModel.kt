/*
 * Drives a voice-chat screen. It listens for incoming IM messages from one target user and turns
 * plain text messages, and version-4 custom text or gift payloads, into VoiceChatBean items. It
 * also counts call seconds on a background HandlerThread. initData creates the thread and starts
 * the timer, stopTimeCount halts it, and onCleared detaches the message listener. Gift,
 * chat-permission and user-info requests go through the repository inside launch and publish their
 * results to LiveData.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.VoiceChatBean
import com.obtarel.michat.utils.LogUtil
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class VoiceViewModel @Inject constructor(@ApplicationContext private val context: Context,private val messageRepository: MessageRepository) : BaseViewModel() {
    /**
     * The handler runs on mTimeHandlerThread's looper. A non-null mTimeRunnable marks the timer as
     * running, and initData and showTimeCount check it so they never start a second timer.
     */
    private var mTimeHandler: Handler? = null
    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeRunnable: Runnable? = null
    /**
     * Kept so that a later initChatInfo call or onCleared can remove the listener registered
     * before, instead of stacking duplicate listeners.
     */
    private var msgListener: V2TIMAdvancedMsgListener? = null
    /**
     * Holds only the latest chat item, because each addMessage call replaces the previous value.
     */
    private val _textMessageList = MutableLiveData<VoiceChatBean>()
    val textMessageList: LiveData<VoiceChatBean>
        get() = _textMessageList

    private val _voiceTime = MutableLiveData<Int>()
    val voiceTime: LiveData<Int>
        get() = _voiceTime
    private val _sendGift = MutableLiveData<DefaultBean>()
    val sendGift: LiveData<DefaultBean>
        get() = _sendGift
    private val _canChat = MutableLiveData<DefaultBean>()
    val canChat: LiveData<DefaultBean>
        get() = _canChat
    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo>
        get() = _userInfo
    private val _loginerInfo = MutableLiveData<NoTokenUserInfo>()
    val loginerInfo: LiveData<NoTokenUserInfo>
        get() = _loginerInfo


    fun init() {
        _voiceTime.value = 0
    }

    /**
     * With a null target the sender check below always fails, so every incoming message is
     * ignored.
     */
    fun initChatInfo(target: UserData? =null) {
        val messageManager = V2TIMManager.getMessageManager()
        msgListener?.let { messageManager.removeAdvancedMsgListener(it) }
        messageManager.addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                val from = msg?.sender
                val nickName = msg?.nickName?:""
                val gson = Gson()
                // The sender ID string is compared with target.id converted to a string, so only
                // messages from this peer become chat items.
                if(target != null && target.id.toString()==msg?.sender){
                    when(msg?.elemType){
                        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT->{
                            msg.textElem?.let { textElem ->
                                addMessage(VoiceChatBean(nickName, textElem.text,""))
                            }
                        }
                        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM->{
                            val customElem = msg?.customElem
                            var customBean: CustomBean? =null
                            try {
                                // A null data array throws inside the try through the !! operator,
                                // so it is logged and treated the same as malformed JSON.
                                customBean = gson.fromJson(String(customElem?.data!!, Charsets.UTF_8),CustomBean::class.java)
                            } catch (e: Exception) {

                                LogUtil.e("json -> ${customElem?.data} -- ${e.message}")
                            }
                            if (customBean  == null) {
                                LogUtil.e("no custom data -> ${customElem?.data?.let { String(it, Charsets.UTF_8) }}")
                                // This return leaves onRecvNewMessage and drops only the current
                                // message; the listener stays registered.
                                return
                            }
                            // only custom messages of protocol version 4 are handled
                            if (customBean.version == 4) {
                                when (customBean.businessID) {
                                    "app:text" -> {
                                        // Serializes the generic bean and parses it again as
                                        // CustomTextBean to reach its text content.
                                        val textBean = gson.fromJson(gson.toJson(customBean),CustomTextBean::class.java)
                                        addMessage(VoiceChatBean(nickName, textBean.content,""))
                                    }
                                    "app:gift" -> {
                                        val giftBean = gson.fromJson(gson.toJson(customBean),CustomGiftBean::class.java)
                                        // The gift name becomes the message text and the gift icon
                                        // fills the third VoiceChatBean field.
                                        addMessage(VoiceChatBean(nickName, giftBean.giftName,giftBean.giftIcon))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.also { msgListener = it })

    }
    fun initData() {
        // A second call while the timer runs does nothing, so no extra HandlerThread is created.
        if (mTimeRunnable != null) return
        mTimeHandlerThread = HandlerThread("time-count-thread").also { it.start() }
        mTimeHandler = Handler(mTimeHandlerThread!!.looper)
        showTimeCount()
    }
    fun showTimeCount() {
        if (mTimeRunnable != null) {
            return
        }
        // Each new timer starts counting from 0.
        _voiceTime.value = 0
        if (mTimeRunnable == null) {
            mTimeRunnable = Runnable {
                // Each tick reads the current count and posts count+1, then the runnable
                // reschedules itself one second later. It stops rescheduling once mTimeRunnable
                // has been cleared.
                _voiceTime.postValue(_voiceTime.value!!+1)
                mTimeRunnable?.let { mTimeHandler?.postDelayed(it, 1000) }
            }
        }
        mTimeHandler?.postDelayed(mTimeRunnable!!, 1000)
    }
    fun getShowTime(count : Int): String {
        // Splits total seconds into minutes and seconds, for example 125 gives "02:05". Minutes
        // are not capped, so 3600 gives "60:00".
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    fun stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeRunnable?.let { mTimeHandler?.removeCallbacks(it) }
        }
        // Clearing the runnable lets a later initData build a new thread and restart the count at
        // 0.
        mTimeRunnable = null
        if (mTimeHandlerThread != null) {
            // Quitting ends the looper, so any tick still pending on the thread never runs.
            mTimeHandlerThread?.quit()
        }
    }
    override fun onCleared() {
        // Unregisters the SDK listener so it does not keep receiving messages after the ViewModel
        // is cleared.
        msgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        msgListener = null
        super.onCleared()
    }
    fun addMessage(message : VoiceChatBean){
        _textMessageList.value = message
    }
    fun sendGift(giftId: Int, count: Int, friendId: Int){
        launch{
            // Sends the gift count for giftId to friendId and publishes the repository's response
            // to sendGift observers.
            val sendGift = messageRepository.sendGift(giftId, count, friendId)
            _sendGift.postValue(sendGift)
        }
    }
    fun checkCallVoice(friendId : String, type : Int){
        launch {
            val checkCanChat = messageRepository.checkCanChat(friendId, type)
            // The check result for this friend and call type is published to canChat observers.
            _canChat.value = checkCanChat
        }
    }
    fun getUserInfo(id : String){
        launch {
            val info = messageRepository.getUserInfo(id)
            _userInfo.value = info
        }
    }
    fun getLoginerInfo(token : String){
        launch {
            val info = messageRepository.getLoginerInfo(token)
            _loginerInfo.value = info
        }
    }
}
