package com.obtarel.michat.view.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述:与好友聊天.包括聊天 用户信息的界面
 */
@AndroidEntryPoint
class MessageChatActivity : BaseMvvmActivity<MessageTextViewModel, ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {

    private var callType = 0
    private var friendChargePrice = 0
    private var friendChatCharge = 0
    var friendUserData: UserData? = null
    private var info: String? = null
    private var isAccount = 0
    var mChatInfo: ChatInfo? = null

    private var jPushSendContent: String? = null
    private var adminSig //聊天消息的签名
            : String? = null

    /**
     * 拨打语音
     */
    private fun handleCallClick(chat: MessageChatActivity, view: View) {
        if (chat.mChatInfo != null) {
            // The customer-service chat "administrator" can never be called, so the click does
            // nothing for it.
            if ("administrator" != chat.mChatInfo?.id) {//不是客服的时候才能拨打
                if (chat.friendUserData != null && chat.friendUserData?.isAudioAnswer() == 1) {//是否开启了接听 1是 0 否
                    //判断是否上线
                    if (!ActivityUtils.phoneIsVis()) return
                    if (!chat.isSend(0)) return
                    //把自己的状态改成正在通话状态
                    val activity: Activity = chat
                    // Without record-audio permission no call state is changed. Permission is
                    // requested, and the user must click again.
                    if (PermissionUtil.isRecordAudioPermission(activity)) {
                        LogUtil.d("===mzw===", "权限足够:已经拨号")
                        MiChatApplication.mCallType = 1
                        // callType must be set before checkCheck, because handleCallResult reads
                        // it to choose the voice (2) or video (3) branch when the result arrives.
                        chat.callType = 2
                        chat.mViewModel.checkCheck(chat.mChatInfo?.id!!, 2)
                    } else {
                        LogUtil.d("===mzw===", "权限不足够:禁止拨号")
                        toast(chat,"请开启咪聊麦克风权限")
                        PermissionUtil.getRecordAudioPermission(activity)
                    }
                } else ToastUtils.showShortToast(chat,"对方未开启接听")
            }
        }
    }

    /**
     * A 200 code alone does not mean the call can start. The server can still return 200 with a
     * message saying the feature is off, so msg is compared against that exact text.
     */
    private fun handleCallResult(chat: MessageChatActivity, bean: DefaultBean) {
        if (bean.code != null && bean.code == 200) {
            if (chat.callType == 2) {//语音
                if (bean.msg != "该用户未打开语音收费") {
                    chat.jPushSendContent = "[语音通话邀请]"
                    //用于判断对方是否在线
                    if (!TextUtils.isEmpty(chat.adminSig))
                        chat.mViewModel.getImOnlineStatus(chat.friendUserData!!.id.toString(), chat.adminSig)
                    // The second argument is 1 for voice and 2 for video, matching callType 2 and
                    // 3. callDialogShow below uses the same pairing.
                    MiChatApplication.call(chat.mChatInfo?.id!!, 1)
                    DialogHelper.callDialogShow(chat.friendUserData?.avatar ?: "", 1)
                } else ToastUtils.showShortToast(chat, "该用户未开启语音功能")
            } else if (chat.callType == 3) {//视频
                if (bean.msg != "该用户未打开视频收费") {
                    chat.jPushSendContent = "[视频通话邀请]"
                    //用于判断对方是否在线
                    if (!TextUtils.isEmpty(chat.adminSig))
                        chat.mViewModel.getImOnlineStatus(chat.friendUserData!!.id.toString(), chat.adminSig)
                    MiChatApplication.call(chat.mChatInfo?.id!!, 2)
                    DialogHelper.callDialogShow(chat.friendUserData?.avatar ?: "", 2)
                } else ToastUtils.showShortToast(chat,"该用户未开启视频功能")
            }
        } else if (bean != null && bean.code != null && 600 == bean.code) {
            ToastUtils.showShortToast(chat, bean.msg)
        } else if (bean != null && bean.code != null && 501 == bean.code) {
            // Only a 501 whose message mentions insufficient balance opens recharge. Any other 501
            // is just shown as a toast.
            if (bean.msg?.contains("余额不足") == true) //跳转到充值界面
                chat.gotoRecharge(bean.msg)
            else ToastUtils.showShortToast(chat, bean.msg)
        } else ToastUtils.showShortToast(chat, bean.msg)
    }

    override fun initObserver() {
        super.initObserver()

        //查询对方是否是抽成号
        mViewModel.searchId.observe(this, Observer { bean: DefaultBean? ->
            if (bean?.code != null && bean.code == 200) {
                // data must arrive as a Double. Any other runtime type throws ClassCastException.
                // isAccount is only ever raised to 1 here, never reset.
                if ((bean.data as Double).toInt() == 1) {
                    isAccount = 1
                    mBinding.searchId.visibility = View.VISIBLE
                }
            }
        })
        //获取聊天好友的信息
        //好友的信息获取不成功的话就无法聊天
        mViewModel.userInfo.observe(this) { info: NoTokenUserInfo? ->
            if (info != null && 200 == info.code) {
                // friendUserData is stored before anything else because the call handlers
                // dereference it. A failed lookup hides the chat views instead.
                friendUserData = info.data
                mViewModel.getRelation(info.data?.id)
                //保存昵称
                if ("administrator" != mChatInfo?.chatName) {
                    // The title is only renamed when the server name is non-null and differs. The
                    // administrator chat keeps its own name.
                    if (info.data?.username != null && info.data.username != mChatInfo?.chatName) {
                        mChatInfo?.chatName = info.data.username
                        mBinding.chatMessageTitle.text = info.data.username
                    }
                }
                if (MiChatApplication.showFriendChatbi) {
                    var isAnchor =
                        MiChatApplication.userInfo?.data?.user?.isRecommend() == 1//是否是主播
                    if (isAnchor) {//主播才显示
                        mBinding.friendChatbi.visibility = View.VISIBLE
                        // Shows the sum of both balances, e.g. profitChatbi 30 and chatbi 20
                        // display "50". It appears only when the app flag is on and the current
                        // user's isRecommend() is 1.
                        mBinding.friendChatbi.text = (info.data.profitChatbi + info.data.chatbi).toString()
                    } else mBinding.friendChatbi.visibility = View.GONE
                } else mBinding.friendChatbi.visibility = View.GONE
                if (info.data.isVideoAnswer() == 1) mBinding.messageChatVideo.setImageResource(R.drawable.icon_sp_a)
                else mBinding.messageChatVideo.setImageResource(R.drawable.icon_sp_b)
                if (info.data.isAudioAnswer() == 1) mBinding.messageChatCall.setImageResource(R.drawable.icon_dh_a)
                else mBinding.messageChatCall.setImageResource(R.drawable.icon_dh_b)
                var isAudit = (MiChatApplication.userInfo != null
                        && MiChatApplication.userInfo != null && MiChatApplication.userInfo?.data != null
                        && MiChatApplication.userInfo?.data?.user != null
                        && MiChatApplication.userInfo?.data?.user?.sex == 1)//是否是男性
                // isAudit is true only when the current user's sex is 1, so the label addresses
                // the other side as "her". Otherwise it uses "him".
                if (isAudit) mBinding.messageChatSendSuperMessageMsg.text = "喊她上线"
                else mBinding.messageChatSendSuperMessageMsg.text = "喊他上线"
                //同性别且对方不是客服时隐藏
                if (info.data?.sex != null && info.data?.sex == MiChatApplication.userInfo?.data?.user?.sex) {
                    // For a same-sex friend the views stay visible only if they are customer
                    // service. A different or null sex always shows them. A null id is checked as
                    // "".
                    if (!KeFuUtils.isKeFu(info.data?.id?.toString() ?: "")) hideView() else showView()
                } else showView()
                // Both charge fields are stored before showFriendChargePriceinfo, which reads
                // them.
                friendChatCharge = info.data.isChatCharge()
                friendChargePrice = info.data.chargePrice
                showFriendChargePriceinfo()
            } else hideView()
        }
        //获取关系
        mViewModel.relationInfo.observe(this) { bean -> handleRelationInfo(this, bean) }
        //上传多个图片的状态
        mViewModel.uploadInfoStatus.observe(this) { loadState -> handleUploadInfoStatus(this, loadState) }
        mViewModel.uploadFileStatus.observe(this) { loadState -> handleUploadFileStatus(this, loadState) }//上传语音图片视频
        mViewModel.uploadInfo.observe(this) { mUploadBean -> handleUploadInfo(this, mUploadBean) }//上传集合
        //关注某人
        mViewModel.followPerson.observe(this) { bean -> handleFollowPerson(this, bean) }
        mViewModel.followPersonStatus.observe(this) { loadState -> handleFollowPersonStatus(this, loadState) }
        //取消关注
        mViewModel.cancelFollow.observe(this) { bean -> handleCancelFollow(this, bean) }
        //加入黑名单
        mViewModel.addBlackList.observe(this) { bean -> handleAddBlackList(this, bean) }
        mViewModel.cancelBlackList.observe(this) { bean -> handleCancelBlackList(this, bean) }
        mViewModel.checkCanChat.observe(this) { bean -> handleCheckCanChat(this, bean) }
        //解锁图片
        mViewModel.buyPicture.observe(this) { bean -> handleBuyPicture(this, bean) }
        mViewModel.sendGift.observe(this) { bean -> handleSendGift(this, bean) }
        /*获取签名成功*/
        mViewModel.aLiUplaodInfo.observe(this) { body -> handleALiUploadInfo(this, body) }
        mViewModel.lockInfo.observe(this) { info -> handleLockInfo(this, info) }
        mViewModel.imOnlineStatusBean.observe(this) { bean -> handleImOnlineStatus(this, bean) }
        //充值
        mViewModel.orderInfo.observe(this) { data -> handleOrderInfo(this, data) }
        mViewModel.wxPay.observe(this) { bean -> handleWxPay(this, bean) }
        mViewModel.aLiPay.observe(this) { bean -> handleALiPay(this, bean) }

        //发送成功图片文件和收费
        mViewModel.isSendShouFeiImage.observe(this) { bean -> handleSendShouFeiImage(this, bean) }

        //发送文件消息
        mViewModel.isSendChatFile.observe(this) { bean -> handleSendChatFile(this, bean) }

        mViewModel.sendSuperMessage.observe(this) { bean -> handleSendSuperMessage(this, bean) }
    }

}
