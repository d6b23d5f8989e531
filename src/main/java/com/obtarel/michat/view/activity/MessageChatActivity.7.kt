package com.obtarel.michat.view.activity

import android.net.Uri
import android.text.TextUtils
import android.widget.Button
import com.obtarel.framework.ext.asVideoFile
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.login.DefaultDataBean
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URLDecoder

@AndroidEntryPoint
class MessageChatActivity : BaseActivity<ChatViewModel, ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {

    private lateinit var sendButton: Button
    private lateinit var inputEdit: TIMMentionEditText

    internal var load: ProgressDialogUtil? = null
    private var friendChatCharge = 0
    private lateinit var imagesBean: ImagesBean
    private lateinit var inputMessage: String
    private lateinit var voiceFile: File
    private lateinit var mapInfo: StoreInfo
    private lateinit var mUploadBean: UploadBean
    internal lateinit var filePath: String
    private var callType = 0
    private var jPushSendContent: String? = null
    private var adminSig: String? = null
    private var friendChargePrice = 0
    internal var friendUserData: UserData? = null
    internal var mChatInfo: ChatInfo? = null

    // Handles the result of a send request: restores the send state, then sends and records the message by its type.
    private fun handleDefaultBean(it: DefaultBean?) {
        // The send state is restored before the null check, so a null or failed result still
        // re-enables the button, closes the dialog and resets callType.
        sendButton.isClickable = true
        load?.let {
            it.close()
        }
        load = null
        callType = 0
        if (it == null) return
        when (it.code) {
            200 -> {
                val data = Gson().toJson(it.data)
                var title = "咪聊消息"
                // A null type is recorded as 1, but the branches below use the raw type, so it
                // falls to the else branch and keeps the default title.
                val type = it.type ?: 1
                when (it.type) {
                    1, 2, 5 -> {
                        // The counter rises only for text, image and voice sends, and only when
                        // isAuth() is null or 2.
                        if (MiChatApplication.userInfo?.data?.user?.isAuth() == null || MiChatApplication.userInfo?.data?.user?.isAuth() == 2) {
                            val send_message_count = MMKVUtil.getInt("send_message_count")
                            MMKVUtil.put("send_message_count", send_message_count + 1)
                        }
                    }
                }
                when (it.type) {
                    1 -> { //文本消息
                        // The input is cleared even when inputMessage is empty. In that case
                        // nothing is sent, but xingJiPingJia() still runs.
                        inputEdit.setText(null)
                        if (inputMessage.isNotEmpty()) {
                            jPushSendContent = inputMessage
                            title = inputMessage
                            mViewModel.sendTextMessage(this@MessageChatActivity, mBinding.chatLayout, inputMessage, data)
                        }
                        xingJiPingJia()
                    }
                    2 -> { //发送图片其他消息
                        jPushSendContent = "[图片]"
                        val m = if (it.data != null)
                            Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                        else null
                        // A non-empty errorUrl replaces the uploaded URL. The image is then sent
                        // unread with its price forced to "0", so saveFile records "0".
                        if (m?.errorUrl != null && "" != m.errorUrl) {
                            title = URLDecoder.decode(m?.errorUrl, "utf-8")
                            imagesBean.price = "0"
                            imagesBean.isRead = false
                        } else {
                            // mUploadBean must already be assigned here and in the video, location
                            // and voice branches. Reading it unassigned throws.
                            title = mUploadBean.data.file_url
                            imagesBean.isRead = true
                        }
                        mViewModel.sendPictureMessageWithRead(imagesBean, mBinding.chatLayout,
                            data, imagesBean.isRead, title)
                        mChatInfo?.id?.let {
                            mViewModel.saveFile(it, title, 1, imagesBean.price)
                        }
                    }
                    3 -> { //视频
                        jPushSendContent = "[视频]"
                        // This default title is overwritten below when errorUrl is present.
                        title = mUploadBean.data.file_url
                        val m = if (it.data != null)
                            Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                        else null
                        if (m?.errorUrl != null && "" != m.errorUrl) {
                            title = URLDecoder.decode(m?.errorUrl, "utf-8")
                            // If asVideoFile returns null, nothing is sent or saved in either
                            // branch.
                            Uri.parse(filePath).asVideoFile(this)?.apply {
                                imagesBean = ImagesBean(path, name, 100L)
                                mViewModel.sendPictureMessageWithRead(imagesBean, mBinding.chatLayout,
                                    data, imagesBean.isRead, URLDecoder.decode(m.errorUrl, "utf-8"))
                                mChatInfo?.id?.let {
                                    mViewModel.saveFile(it, title, 2)
                                }
                            }
                        } else {
                            Uri.parse(filePath).asVideoFile(this)?.apply {
                                mViewModel.sendFileMessage(mBinding.chatLayout, path, mUploadBean.data.file_url, data)
                                mChatInfo?.id?.let {
                                    mViewModel.saveFile(it, title, 2)
                                }
                            }
                        }
                    }
                    4 -> { //位置
                        jPushSendContent = "[位置]"
                        title = mapInfo.toJson().toString()
                        mViewModel.sendLocationMessage(mBinding.chatLayout, mapInfo, mUploadBean.data.file_url, data)
                    }
                    5 -> {
                        jPushSendContent ="[语音]"
                        title = mUploadBean.data.file_url
                        mViewModel.sendVoice(mBinding.chatLayout, voiceFile, mUploadBean.data.file_url, data)
                    }
                    else -> {
                        title = "咪聊消息"
                    }
                }
                // The block runs after the type-specific send and before the record is added.
                it.block?.invoke()
                // The data is parsed again for every type, and a missing receiver or sender is
                // recorded as 0.
                val m = if (it.data != null)
                    Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                else null
                mChatInfo?.id?.let {
                    mViewModel.additionRecord(it, m?.receiver ?: 0, m?.sender ?: 0, title, type,
                        MiChatApplication.userInfo?.data?.user?.username ?: "咪聊")
                }
                m?.run {
                    // The receiver value is compared with the known charge price. The price info
                    // is refreshed only when they differ.
                    if (m.receiver != this@MessageChatActivity.friendChargePrice){
                        friendChatCharge = 1
                        friendChargePrice = m.receiver ?: 0
                        showFriendChargePriceinfo()
                    }
                }

                if (!TextUtils.isEmpty(adminSig)) {
                    // friendUserData must be non-null whenever adminSig is non-empty.
                    mViewModel.getImOnlineStatus(friendUserData!!.id.toString(), adminSig)
                }
            }
            501 -> {
                // A 501 whose message contains 余额不足 (insufficient balance) opens recharge. Other
                // 501 messages are only toasted, and codes not listed are ignored.
                if (it.msg?.contains("余额不足") == true) {
                    gotoRecharge(it.msg)
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }

            }
            500 -> {
                ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
            }
            600 -> {
                ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
            }
        }
    }

}
