package com.obtarel.michat.viewmodel.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.message.ImOnlineStatusBean
import com.obtarel.michat.model.data.bean.message.IntimateBean
import com.obtarel.michat.model.data.bean.message.VipListBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject

class LoadMessageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    private var friendId = ""


    /**
     * 消息
     */
    private var _conversationList: MutableLiveData<List<V2TIMConversation>> = MutableLiveData()
    val conversationList: LiveData<List<V2TIMConversation>> = _conversationList

    /**
     * vip
     */
    private var _vipList: MutableLiveData<VipListBean> = MutableLiveData()
    val vipList: LiveData<VipListBean> = _vipList

    private var _intimateList: MutableLiveData<IntimateBean> = MutableLiveData()
    val intimateList: LiveData<IntimateBean> = _intimateList

    /**
     * 拨打电话的用户列表
     */
    private var _callListInfo: MutableLiveData<IntimateBean> = MutableLiveData()
    val callListInfo: LiveData<IntimateBean> = _callListInfo

    /**
     * 调取接口判断用户是否需要加锁
     */
    private var _getLockByUserId: MutableLiveData<LockInfo> = MutableLiveData()
    val getLockByUserId: LiveData<LockInfo> = _getLockByUserId

    /**
     * 在线列表
     */
    private var _imOnlineStatusBean: MutableLiveData<ImOnlineStatusBean> = MutableLiveData()
    val imOnlineStatusBean: LiveData<ImOnlineStatusBean> = _imOnlineStatusBean

    private var _conversationAdmin: MutableLiveData<Map<String, String>> = MutableLiveData()
    val conversationAdmin: LiveData<Map<String, String>> = _conversationAdmin


    fun setFriendId(mFriendId: String) {
        friendId = mFriendId
    }

    /**
     * isPlatformMaster only reaches the log line. The list request is the same for any value.
     */
    fun getConversationList(isPlatformMaster: Int) {
        LogUtil.d("===mzw====", "获取会话列表: $isPlatformMaster")
        // The result is delivered with postValue, which may be called from any thread.
        TXIMMessageUtil.getChatListInfo(false, 0) {
            // 先把相同的用户整合到一起
            val filterData = filterData(it)
            _conversationList.postValue(filterData)
        }
    }


    /**
     * 整合session相同的数据
     */
    private fun filterData(chatInfoList: List<V2TIMConversation>): List<V2TIMConversation> {
        val chatInfoMap: MutableMap<String, V2TIMConversation> = LinkedHashMap()
        for (i in chatInfoList.indices) {
            val info: V2TIMConversation = chatInfoList[i]
            val friendId: String = info.userID
            chatInfoMap[friendId] = info
        }
        val filterList: MutableList<V2TIMConversation> = ArrayList()
        for (map in chatInfoMap.entries) {
            val v: V2TIMConversation = map.value
            filterList.add(v)
        }
        return filterList
    }


    /**
     * 添加新消息监听
     */
    fun newMessageListener(isPlatformMaster: Int) {
        LogUtil.d("===mzw====", "添加新消息监听: $isPlatformMaster")
        // The same listener object is passed on every call, so repeated calls register that one
        // object again.
        V2TIMManager.getConversationManager().setConversationListener(
            mV2TIMConversationListener
        )
    }

    var mV2TIMConversationListener: V2TIMConversationListener =
        object : V2TIMConversationListener() {
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                super.onNewConversation(conversationList)
                // A new conversation triggers a full reload and dedup rather than merging the
                // given list. The argument 1 only affects logging.
                getConversationList(1)
            }

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                super.onConversationChanged(conversationList)

                // 计算所有会话未读数总和
                val totalUnreadCount = conversationList?.sumOf { it.unreadCount } ?: 0
                // A new map is built on each change so earlier emissions stay as they were. The
                // count is stored as a string because the LiveData holds Map<String, String>.
                val map = mutableMapOf<String, String>()
                map["action"] = "refresh"
                map["totalUnreadCount"] = totalUnreadCount.toString()
                _conversationAdmin.value = map
            }
        }


    fun getVipList(list: List<V2TIMConversation>) {
        launch {
            val vip = messageRepository.getVip(list)
            _vipList.value = vip
        }
    }


    /**
     * 获取亲密用户列表
     */
    fun loadIntimateList() {
        launch {
            val intimateList = messageRepository.getIntimateList()
            _intimateList.value = intimateList
        }
    }

    /**
     * 获取最近通话的用户列表
     */
    fun getCallList() {
        launch {
            val callList = messageRepository.getCallList()
            _callListInfo.value = callList
        }
    }

    /**
     * 调取接口判断用户是否需要加锁
     */
    fun getLockByUId() {
        launch {
            val lockInfo = messageRepository.getLockByUId()
            _getLockByUserId.value = lockInfo
        }
    }

    /**
     * 在线列表
     */
    fun getImOnlineStatus(adminSig: String, numbersMap: Map<String, Any>) {
        launch {
            val imOnlineStatus = messageRepository.getImOnlineStatus(adminSig, numbersMap)
            _imOnlineStatusBean.value = imOnlineStatus
        }
    }
}
