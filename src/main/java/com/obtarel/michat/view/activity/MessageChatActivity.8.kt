package com.obtarel.michat.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.dialog.SuperMessageDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.helper.weChatPay
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.mine.OrderInfo
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  聊天页面
 */
@AndroidEntryPoint
class MessageChatActivity : BaseMVVMActivity<ActivityMessageChatBinding, MessageTextViewModel>(
    MessageTextViewModel::class.java
), IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {

    // <editor-fold defaultstate="collapsed" desc="变量、数据">

    private var mChatInfo: ChatInfo? = null
    /**
     * Values 1–4 are read by the sendFileLiveData observer to choose the deduction parameters.
     */
    private var sendType = 0

    private var friendUserData: UserData? = null

    private var isAccount: Int = 0

    private var mLockData: LockData? = null
    /**
     * Holds the order whose out_trade_no is used when a payment method is picked.
     */
    var mOrderInfo: OrderInfo? = null

    /**
     * Both lock ids are passed to every startDeduction call.
     */
    private var lockMyUserId = 0
    private var lockHeUserId = 0

    private lateinit var mUploadBean: UploadBean

    // 支付金额
    private var mPrice: Int? = null

    // 发送视频时长
    private var mVideoDuration = 0

    private lateinit var mGIftInfo: GiftInfo

    // 极光推送的内容
    private var jPushSendContent: String? = null

    // 管理员签名，用于查询 IM 在线状态
    private var adminSig: String? = null

    // 客服
    private var mKeFu = 0

    private var uKeFu = 0


    /**
     * Used only for the Alipay and WeChat order requests. mProgressDialog covers save,
     * super-message and error results.
     */
    private var load: ProgressDialogUtil? = null

    // 发送超级消息对话框
    private var mSendSuperMessageDialog: SuperMessageDialog? = null

    private var mProgressDialog: ProgressDialogUtil? = null

    private fun initObserver() {
        mViewModel.apply {
            // 保存状态的结果
            saveStatusLiveData.observe(this@MessageChatActivity) {
                // Closed and cleared on every result, and on error below, so the next request
                // creates a fresh dialog.
                mProgressDialog?.close()
                mProgressDialog = null
                it?.let {
                    when (it.code) {
                        200 -> {
                            // The block carried in the result runs only on code 200.
                            it.block?.invoke()
                        }
                        501 -> {
                            // A 501 reply whose message contains "余额不足" sends the user to
                            // recharge. Any other message is only toasted.
                            if ((it.msg ?: "").contains("余额不足")) {
                                gotoRecharge(it.msg)
                            } else {
                                ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                            }
                        }
                        else -> {
                            ToastUtils.showShortToast(this@MessageChatActivity, it.msg)

                        }
                    }
                }
            }
            // 扣费结果，成功后发送礼物消息
            startDeductionLiveData.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    // mGIftInfo is lateinit and must be assigned before a deduction result
                    // arrives.
                    mViewModel.sendGiftMessage(
                        mBinding.chatLayout,
                        mGIftInfo
                    )
                    // Set before the online-status query, because that query's observer sends this
                    // text in the push.
                    jPushSendContent = "[${mGIftInfo.name}]"
                    // Without an admin signature the status is never queried, so no push is sent.
                    // friendUserData must be non-null here.
                    if (!adminSig.isNullOrEmpty()) mViewModel.getImOnlineStatus(
                        friendUserData!!.id.toString(),
                        adminSig
                    )
                } else if (it != null && 501 == it.code) {
                    if ((it.msg ?: "").contains("余额不足")) {
                        gotoRecharge(it.msg)
                    } else {
                        ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                    }
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }
            }
            // 文件上传结果
            sendFileLiveData.observe(this@MessageChatActivity) {
                // sendType must be set before the upload starts. It picks the fourth
                // startDeduction argument: 1→2 with the file url, 2→3 with the url and duration,
                // 3→4 and 4→5 with no url. Any other value sends nothing.
                when (sendType) {
                    1 -> {
                        // mUploadBean is lateinit and must be assigned before this LiveData emits,
                        // or reading it throws.
                        mChatInfo?.id?.let { it ->
                            startDeduction(
                                it,
                                1,
                                2,
                                mUploadBean.data.file_url,
                                0,
                                lockMyUserId,
                                lockHeUserId,
                                isAccount,
                                mKeFu,
                                uKeFu
                            )
                        }
                    }
                    2 -> {
                        mChatInfo?.id?.let { it ->
                            startDeduction(
                                it,
                                1,
                                3,
                                mUploadBean.data.file_url,
                                mVideoDuration,
                                lockMyUserId,
                                lockHeUserId,
                                isAccount,
                                mKeFu,
                                uKeFu
                            )
                        }
                        // Reset so a later video upload does not reuse this duration.
                        mVideoDuration = 0
                    }
                    3 -> {
                        mChatInfo?.id?.let { it ->
                            startDeduction(
                                it,
                                1,
                                4,
                                "",
                                0,
                                lockMyUserId,
                                lockHeUserId,
                                isAccount,
                                mKeFu,
                                uKeFu
                            )
                        }
                    }
                    4 -> {
                        mChatInfo?.id?.let { it ->
                            startDeduction(
                                it,
                                1,
                                5,
                                "",
                                0,
                                lockMyUserId,
                                lockHeUserId,
                                isAccount,
                                mKeFu,
                                uKeFu
                            )
                        }
                    }
                }
            }
            error.observe(this@MessageChatActivity) {
                mProgressDialog?.close()
                mProgressDialog = null
            }
            // <editor-fold defaultstate="collapsed" desc="账户锁的情况">

            // 获取锁的信息
            getLockInfo.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    mLockData = it.data
                    // A lockType other than 2 shows the lock flow. Type 2 loads the relation for
                    // this chat id instead.
                    if (it.data.lockType != 2) {
                        createJobAndShow()
                    } else {
                        mChatInfo?.id?.let { it ->
                            mViewModel.getRelation(it.toInt())
                        }

                    }
                } else if (it != null && 501 == it.code) {
                    if ((it.msg ?: "").contains("余额不足")) {
                        // The lock dialog is closed first, so it does not stay open over the
                        // recharge screen.
                        closeLockDialog()
                        gotoRecharge(it.msg)
                    } else {
                        ToastUtils.showLongToast(this@MessageChatActivity, it.msg)
                        closeLockDialog()
                    }
                } else {
                    ToastUtils.showLongToast(this@MessageChatActivity, it.msg)
                    closeLockDialog()
                }
            }

            // 获取im在线状态
            imOnlineStatusLiveData.observe(this@MessageChatActivity) {
                // The push is sent whenever the peer cannot be confirmed online: a null reply, a
                // nonzero errorCode, an actionStatus other than "OK", a first entry for another
                // account, or a status other than "Online". The checks short-circuit, so
                // queryResult is only indexed after errorCode and actionStatus pass. Only entry 0
                // is examined.
                if (it == null || 0 != it.errorCode || "OK" != it.actionStatus || it.queryResult!![0].to_Account != mChatInfo!!.id || "Online" != it.queryResult!![0].status) {
                    val userNickname =
                        MiChatApplication.userInfo?.data?.user?.username ?: "咪聊"
                    mViewModel.jPushSendToUser(
                        mChatInfo!!.id!!,
                        MiChatApplication.userInfo?.data?.user?.id?.toString() ?: "",
                        MiChatApplication.userInfo?.data?.user?.username ?: "",
                        userNickname,
                        jPushSendContent
                    )
                }
            }

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="支付回调">

            // 获取支付订单信息，弹出支付对话框
            orderLiveData.observe(this@MessageChatActivity) { orderData ->
                if (orderData != null && 200 == orderData.code) {
                    mOrderInfo = orderData.data
                    // mPrice must be set before the order arrives; it is shown as the amount to
                    // pay.
                    DialogHelper.createPayDialog(mPrice.toString(), object : PayDialog.PayDialogListener {
                        override fun onAliPay() {
                            mViewModel.apply {
                                // load is replaced on each choice and closed by the wxPay or
                                // aliPay result observers.
                                load = ProgressDialogUtil(this@MessageChatActivity)
                                load?.show()
                                getALiPayOrder(mOrderInfo?.out_trade_no)
                            }
                        }

                        override fun onWxPay() {
                            mViewModel.apply {
                                load = ProgressDialogUtil(this@MessageChatActivity)
                                load?.show()
                                getWxPayOrder(mOrderInfo?.out_trade_no)
                            }
                        }

                        override fun onVipPay() {

                        }
                    }).show(supportFragmentManager)

                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        orderData.msg
                    )
                }
            }

            // 获取微信支付的信息
            wxPayLiveData.observe(this@MessageChatActivity) {
                load?.close()
                if (it != null && 200 == it.code) {
                    weChatPay(it)
                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        it.msg
                    )
                }
            }

            // 获取支付宝支付信息
            aLiPayLiveData.observe(this@MessageChatActivity) {
                load?.close()
                if (it != null && 200 == it.code) {
                    aliPay(it.data)
                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        it.msg
                    )
                }
            }

            // </editor-fold>

            // 查询是否可以发起平台解锁
            lockInfoPlatformLiveData.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    // The camera capture starts only after the server allows a platform unlock.
                    dispatchTakePictureIntent()
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }
            }
            // 双方解锁按钮
            lockInfoBothLiveData.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    mViewModel.openVideo(this@MessageChatActivity)
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }
            }

            // 发起超级消息的结果
            sendSuperMessageLiveData.observe(this@MessageChatActivity) {
                mProgressDialog?.close()
                mProgressDialog = null
                if (it?.code == 200) {
                    // After a successful send, the entry is locked: the dialog text is cleared,
                    // the button stops taking clicks, its icon changes and the extra panel is
                    // hidden.
                    mSendSuperMessageDialog?.clearEditText()
                    mBinding.messageChatSendSuperMessage.isClickable = false
                    mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message_b)
                    mBinding.messageChatInputFunctionMore.visibility = View.GONE
                    toast("已发送")
                } else {
                    if (it != null && 501 == it.code) {
                        if ((it.msg ?: "").contains("余额不足")) {
                            gotoRecharge(it.msg)
                        } else {
                            ToastUtils.showLongToast(this@MessageChatActivity, it.msg)
                        }
                    } else {
                        ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                    }
                }
            }
        }
    }

    // </editor-fold>

    // 在 IO 线程调起支付宝支付
    fun aliPay(aLiInfo: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher.
                // Launching in lifecycleScope cancels the wait when the activity is destroyed. The
                // returned result is not read here.
                PayTask(this@MessageChatActivity).payV2(aLiInfo, true)
            }
        }
    }

}
