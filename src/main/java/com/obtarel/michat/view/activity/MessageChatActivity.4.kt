package com.obtarel.michat.view.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.onClickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.audio.AudioRecordJumpUtil
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.dialog.ChatSetDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.SuoDingDuiFangDialog
import com.obtarel.michat.dialog.SuperMessageDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.GpsUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.mine.SelfVideoActivity
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageChatActivity : BaseActivity<ActivityMessageChatBinding, MessageTextViewModel>(),
    MessageRepository.ProgressCallBack, IOnCustomMessageDrawListener {
    private lateinit var mMoreDialog: ChatSetDialog // 更多功能弹框
    private lateinit var mGiftDialog: GiftListDialog // 礼物列表
    private var info: String? = null
    private var callType = 0

    /**
     * 对方是否是客服
     */
    private var mKeFu = 0
    private var uKeFu = 0
    private var mSuoDingDuiFangDialog: SuoDingDuiFangDialog? = null
    private var mSendSuperMessageDialog: SuperMessageDialog? = null // 发送超级消息弹框
    private lateinit var mContext: Context
    private lateinit var inputMessage: String
    private lateinit var sendButton: Button

    // 输入框
    private lateinit var inputEdit: TIMMentionEditText
    private var isSendFile = false // 是否可以发送文件

    private var isAccount = 0
    private var lockHeUserId = 0
    private var lockMyUserId = 0
    /**
     * 对方用户信息
     */
    var friendUserData: UserData? = null

    var mChatInfo: ChatInfo? = null
    override fun initClick() {
        mBinding.sdSlQinmidu.singleClick {
            // With no chat info the dialog gets an empty id string.
            DialogHelper.createQinMiDuJieShaoDialog(this@MessageChatActivity, mChatInfo?.id?.toString() ?: "").show()
        }
        // 点击事件
        mBinding.messageChatSuo.singleClick {
            mSuoDingDuiFangDialog = DialogHelper.createSuoDingDuiFangDialog(
                this@MessageChatActivity,
                SuoDingDuiFangClickListener(this@MessageChatActivity)
            )
            mSuoDingDuiFangDialog?.show()
        }
        mBinding.messageChatFile.singleClick {
            // A null chat id, or the id "administrator", ends the tap silently. The same guard
            // comes first in every chat action below.
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            if (!isSendFile) {
                // If either side is customer service, the intimacy check is skipped. The toast
                // falls back to a threshold of 1 when configInfo has no canSendFileA.
                if (uKeFu == 1 || mKeFu == 1) {
                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        "与对方亲密度达到" + (MiChatApplication.configInfo?.canSendFileA ?: 1) + "后可使用该功能"
                    )
                    return@singleClick
                }
            }
            if (mChatInfo?.id != null) {
                // 发送文件
                mViewModel.isSendChatFile(mChatInfo!!.id)
            }
        }
        // 点击礼物按钮
        mBinding.messageChatGift.singleClick {
            if (mChatInfo?.id != null) {
                if (mChatInfo?.id == "administrator") {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            // mGiftDialog is lateinit and has to be initialised before this tap runs.
            mGiftDialog.show(supportFragmentManager)
        }
        // 点击定位
        mBinding.messageChatLocal.singleClick {
            if (mChatInfo == null) {
                return@singleClick
            }
            if (mChatInfo?.id == "administrator") {
                return@singleClick
            }
            // 定位
            if (GpsUtils.isOpenGps(mContext, "私聊页面")) {
                if (PermissionUtil.isLocationPermission1(this@MessageChatActivity)) {
                    // Request code 99 identifies the map result when it returns to this activity.
                    ActivityUtils.startActivityForResult(
                        this@MessageChatActivity,
                        Intent(this@MessageChatActivity, MapActivity::class.java)
                            .putExtra("user_id", mChatInfo?.id)
                            .putExtra("user_info", mChatInfo?.chatName), 99
                    )
                } else {
                    // Without location permission this only requests it. The user has to tap again
                    // to open the map.
                    PermissionUtil.getLocationPermission1(this@MessageChatActivity)
                }
            }
        }

        // 点击更多选项
        mBinding.messageChatMore.singleClick {
            if (mChatInfo == null) {
                return@singleClick
            }
            if (mChatInfo?.id == "administrator") {
                return@singleClick
            }
            mMoreDialog.show()
        }

        // 点击语音通话
        mBinding.messageChatCall.onClickOrRepeat(300L) {
            if (mChatInfo == null) {
                return@onClickOrRepeat
            }
            if (mChatInfo?.id == "administrator") {
                return@onClickOrRepeat
            }
            // When phoneIsVis is false the tap ends silently, before the isSend and permission
            // checks.
            if (!com.obtarel.michat.utils.ActivityUtils.phoneIsVis()) {
                return@onClickOrRepeat
            }
            // Calls pass 0 to isSend, while text, picture and voice messages pass 1.
            if (!isSend(0)) {
                return@onClickOrRepeat
            }
            if (PermissionUtil.isVoicePermission(this@MessageChatActivity)) {
                LogUtil.d("===mzw===", "权限足够:已经拨号")
                // Voice and video store different codes. Voice sets mCallType 1 and callType 1,
                // and sends type 1 to checkCheck. Video sets mCallType 2 and callType 3, and sends
                // type 3. callType is set before the check so the observer below can read it when
                // the result arrives.
                MiChatApplication.mCallType = 1
                callType = 1
                mViewModel.checkCheck(mChatInfo?.id!!, 1)
            } else {
                LogUtil.d("===mzw===", "权限不足够:禁止拨号")
                // 禁止拨号,跳转权限
                toast(this@MessageChatActivity, "请开启咪聊摄像头/麦克风权限")
                PermissionUtil.getVideoPermission2(this@MessageChatActivity)
            }
        }

        // 点击视频通话
        mBinding.messageChatVideo.singleClick {
            if (mChatInfo == null) {
                return@singleClick
            }
            if (mChatInfo?.id == "administrator") {
                return@singleClick
            }

            // 对方是否开启视频接听:如果禁止就不能接听
            if (friendUserData == null || friendUserData!!.isVideoAnswer != 1) {
                ToastUtils.showShortToast(this@MessageChatActivity, "对方未开启接听")
                return@singleClick
            }
            if (!com.obtarel.michat.utils.ActivityUtils.phoneIsVis()) {
                return@singleClick
            }
            if (!isSend(0)) {
                return@singleClick
            }
            if (PermissionUtil.isVideoPermission(this@MessageChatActivity)) {
                LogUtil.d("===mzw===", "权限足够:已经拨号")
                MiChatApplication.mCallType = 2
                callType = 3
                mViewModel.checkCheck(mChatInfo?.id!!, 3)
            } else {
                LogUtil.d("===mzw===", "权限不足够:禁止拨号")
                // 禁止拨号
                toast(this@MessageChatActivity, "请开启咪聊摄像头/麦克风权限")
                PermissionUtil.getVideoPermission2(this@MessageChatActivity)
            }
        }
        // This observer is registered once and handles every check result. A static value of 1
        // starts the call. Otherwise codes 2000 to 2003 choose a toast or the accusation dialog,
        // and any other code shows nothing.
        mViewModel.check.observe(this) {
            // 校验之后
            if (it.static == 1) {
                // 可以拨号
                if (callType == 2) {
                    // 语音
                    val t = getUserLocalInfo()
                    val videoVoiceBusiness =
                        VideoVoiceBusiness(t,
                            mChatInfo!!,
                            1)
                    videoVoiceBusiness.startPhone(this@MessageChatActivity)
                } else {
                    val t = getUserLocalInfo()
                    val videoVoiceBusiness =
                        VideoVoiceBusiness(t, mChatInfo!!, 1)
                    videoVoiceBusiness.startPhone(this@MessageChatActivity)
                }
            } else {
                // 不可以拨号
                if (it.code == 2000) {
                    ToastUtils.showShortToast(this@MessageChatActivity, "对方正在忙哦～")
                } else if (it.code == 2001) {
                    // Codes 2001 and 2002 show the same five-minute wait message.
                    ToastUtils.showShortToast(this@MessageChatActivity, "对方结束通话5分钟后才可拨号哦～")
                } else if (it.code == 2002) {
                    ToastUtils.showShortToast(this@MessageChatActivity, "对方结束通话5分钟后才可拨号哦～")
                } else if (it.code == 2003) {
                    val accusationDialog = AccusationDialog(this@MessageChatActivity, mChatInfo!!)
                    accusationDialog.show()
                }
            }
        }

        // 图片按钮
        val mPicture =
            mBinding.chatLayout.inputLayout.findViewById<ImageView>(R.id.chat_message_picture)
        mPicture
            .singleClick {
                if (mChatInfo?.id != null) {
                    if ("administrator" == mChatInfo?.id) {
                        return@singleClick
                    }
                } else {
                    return@singleClick
                }
                if (!isSend(1)) {
                    return@singleClick
                }
                if (PermissionUtil.isWriteExternalStoragePermission(this@MessageChatActivity)) {
                    // 打开本地相册，选择图片
                    mViewModel.openPicture(this@MessageChatActivity, true)
                } else {
                    PermissionUtil.getWriteExternalStoragePermission(this@MessageChatActivity)
                }
            }

        sendButton.singleClick {
            LogUtil.d("===mzw===", "发送按钮......")
            //防止快速点击
            if (sendButton.clickOrRepeat() == null) {
                return@singleClick
            }
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            if (!isSend(1)) {
                return@singleClick
            }
            //  更多按钮
            val morebtn: ImageView = mBinding.chatLayout.inputLayout.findViewById(R.id.more_btn)
            inputMessage =
                inputEdit.text.toString().trim()
            // Input that is only whitespace trims to "" and is ignored, and the field is left as
            // typed.
            if ("" != inputMessage) {
                // 屏蔽词过滤
                inputMessage = BannedWordUtils.isInspectSend(inputMessage)
                // The banned-word filter can return an empty string. In that case the field is
                // cleared and nothing is sent or deducted.
                if (TextUtils.isEmpty(inputMessage)) {
                    inputEdit.setText("")
                } else {
                    // Clickability is turned off before the deduction request, so further taps
                    // cannot start another deduction while this one is pending. Nothing in this
                    // handler turns it back on.
                    sendButton.isClickable = false
                    mChatInfo?.id?.let {
                        mViewModel.startDeduction(
                            it, 1, 1, "", 0, lockMyUserId, lockHeUserId, isAccount, mKeFu, uKeFu
                        )
                    }
                    // The input's more button is hidden only after a send that passes the filter.
                    morebtn.visibility = View.GONE
                }
            }
        }

        // 语音
        mBinding.messageChatVoice.singleClick {
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            if (!isSend(1)) {
                return@singleClick
            }
            AudioRecordJumpUtil.startRecordAudio(this@MessageChatActivity)
        }
        mBinding.messageChatBack.singleClick {
            finish()
        }
        mBinding.messageChatBackA.singleClick {
            finish()
        }
        mBinding.messageChatMoreA.singleClick {
            // Opening this panel hides the soft keyboard and the input's own more layout, so only
            // one panel shows at a time. A second tap only hides it.
            if (mBinding.messageChatInputFunctionMore.visibility == View.VISIBLE) {
                mBinding.messageChatInputFunctionMore.visibility = View.GONE
            } else {
                mBinding.messageChatInputFunctionMore.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(this@MessageChatActivity)
                // 关闭输入框的更多布局
                mBinding.chatLayout.inputLayout.hideInputMoreLayout()
            }
        }

        // 设置更多功能布局
        mBinding.chatLayout.inputLayout.setMessageChatInputFunctionMore(mBinding.messageChatInputFunctionMore)
        // 收费图片
        mBinding.messageChatShoufeiImg.singleClick {
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            // When either side is customer service, this tap does nothing at all. The paid-image
            // flow runs only between ordinary users.
            if (uKeFu == 1 || mKeFu == 1) {
            } else {
                val userInfo = MiChatApplication.userInfo
                // Only isAuth == 1 passes. Missing user info also counts as unverified and opens
                // the self-video page.
                if (userInfo?.data?.user?.isAuth != 1) {
                    ToastUtils.showShortToast(this@MessageChatActivity, "请您先完成自拍认证")
                    openActivity(this@MessageChatActivity, SelfVideoActivity::class.java)
                    return@singleClick
                }
                // 点击: 发送收费图片
                if (PermissionUtil.isCameraAndFilePermission(this@MessageChatActivity)) {
                    if (mChatInfo?.id != null) {
                        mViewModel.isSendShouFeiImage(mChatInfo!!.id)
                    }
                } else {
                    PermissionUtil.getCameraAndFilePermission(this@MessageChatActivity)
                }
            }
        }
        // 超级消息
        mBinding.messageChatSendSuperMessage.singleClick {
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }

            // Customer-service chats do nothing here either. For ordinary chats, friendUserData
            // must be loaded and isSuperMessage must be 1.
            if (uKeFu == 1 || mKeFu == 1) {
            } else {
                // 设置超级消息:是否接收超级消息, 否,不弹框
                if (friendUserData != null && friendUserData!!.isSuperMessage == 1) {
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, "好友未开启接收超级消息")
                    return@singleClick
                }
                if (mChatInfo?.id != null) {
                    // The dialog is nullable, so if it was never created the tap has no visible
                    // effect.
                    mSendSuperMessageDialog?.show()
                }
            }
        }

    }

}
