package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.dialog.ChatSetDialog
import com.obtarel.michat.dialog.FirstRechargeDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.PhotoDialog
import com.obtarel.michat.dialog.RechargeDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.dialog.SuoDingDuiFangDialog
import com.obtarel.michat.dialog.SuperMessageDialog
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.model.data.bean.message.LocalCustomDataBean
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.mine.ALiPayResult
import com.obtarel.michat.model.data.bean.mine.OrderInfo
import com.obtarel.michat.utils.FileSizeUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.TimeUtils
import java.io.File

@AndroidEntryPoint
class MessageChatActivity : BaseVBActivity<ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {
    private var mProgressDialog: ProgressDialogUtil? = null
    private val mViewModel: MessageTextViewModel by viewModels()
    private var mChatInfo: ChatInfo? = null
    var imagesBeanList: List<ImagesBean>? = null
    var mRechargeDialog: RechargeDialog? = null
    private var isAccount: Int = 0
    private lateinit var mContext: Context
    private var inputMessage: String? = null
    var load: ProgressDialogUtil? = null
    var imagesBean: ImagesBean? = null
    private lateinit var friendUserData: UserData
    private var mMoreDialog: ChatSetDialog? = null
    private var mPhotoDialog: PhotoDialog? = null
    private var sendType: Int = 0
    var mFirstRechargeDialog: FirstRechargeDialog? = null
    private var mVideoDuration: Int = 0
    var isScore4: Boolean = false
    private var friendChatCharge: Int = 0
    private var friendChargePrice: Int = 0
    private var mUploadBean: UploadBean? = null
    private var mMessageInfoView: View? = null
    private var filePath: String? = null
    private var isSendFile: Boolean = false
    private var mMessageInfo: MessageInfo? = null
    private var mDeletePosition = -1
    private var mVoiceUrl: String = ""
    private var mGiftCount: String? = null
    private var mJob: Job? = null
    private var mBlackListDialog: SelectSexDialog? = null
    private var mClearLogDialog: SelectSexDialog? = null
    private var mapInfo: StoreInfo? = null
    private var mSuoDingDuiFangDialog: SuoDingDuiFangDialog? = null
    private var lockHeUserId = 0
    private var lockMyUserId = 0
    private var callType = 0
    private var mPrice: Int? = null
    private var mKeFu: Int = 0
    private var uKeFu: Int = 0
    private var maxTime = 30
    private var mLockData: LockData? = null
    private var mOrderInfo: OrderInfo? = null
    private var mGiftDialog: GiftListDialog? = null
    private var sendButton: Button? = null
    private var mSendSuperMessageDialog: SuperMessageDialog? = null
    private var adminSig = ""
    private var jPushSendContent = "收到一条消息"
    private var voiceFile: File? = null
    private var info: String? = null
    private var mGIftInfo: GiftInfo? = null
    private var mAnimation: AnimationDrawable? = null
    private lateinit var inputEdit: TIMMentionEditText

    /**
     * The handler is built while the activity is constructed on the main thread, so it binds to
     * the main looper; on a thread without a looper the !! would throw.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    // 上传文件，超过 40MB 不上传
                    val file = File(filePath)
                    val fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3)
                    LogUtil.d("===dev===", "filePath: $filePath")
                    LogUtil.e("===dev===", "文件大小: $fileOrFilesSize")
                    if (fileOrFilesSize > 40.0) {
                        ToastUtils.showShortToast(mContext, "文件不可大于40MB")
                        return
                    }
                    mViewModel.uploadFileInfo(file, 2, 2, 1)
                }
                99 -> {
                    // 支付宝支付结果
                    val resultStatus = ALiPayResult(msg.obj as Map<String?, String?>).resultStatus
                    when (resultStatus) {
                        "9000" -> {
                            CoroutineScope(Dispatchers.IO).launch {
                            }
                            ToastUtils.showShortToast(this@MessageChatActivity, "支付成功")
                        }
                        "6001" -> {
                            CoroutineScope(Dispatchers.IO).launch {
                            }
                            ToastUtils.showShortToast(this@MessageChatActivity, "取消支付")
                        }
                        else -> {
                            CoroutineScope(Dispatchers.IO).launch {
                            }
                            ToastUtils.showShortToast(this@MessageChatActivity, "支付失败")
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // This is set first because the handler's toasts and dialogs use mContext.
        mContext = this
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        inputEdit = mBinding.chatLayout.inputLayout.findViewById(R.id.chat_message_input)
        sendButton = mBinding.chatLayout.inputLayout.findViewById(R.id.send_btn)
        info = intent.getBundleExtra("info")?.getString("info")
        // If the "info" extra is missing, Gson returns null for the null string. mChatInfo then
        // stays null and the safe calls below skip every lookup.
        mChatInfo = mGson.fromJson(info, ChatInfo::class.java)
        LogUtil.d("好友id：" + mChatInfo?.id)
        mChatInfo?.id?.let { mViewModel.existSuperMessage(it) }
        // The integer check guards toInt() against NumberFormatException. The round trip also
        // normalizes the id, so "0012" is sent as "12".
        if (TimeUtils.isInteger(mChatInfo?.id)) {
            mChatInfo?.id?.let { mViewModel.getUserInfo(it.toInt().toString()) }
        }
        // These are the defaults for an ordinary chat. The customer-service and administrator
        // branches below override them. The administrator branch runs last, so it decides the
        // final visibility.
        mBinding.messageChatBackA.visibility = View.GONE
        mBinding.linearLayout.visibility = View.VISIBLE
        if (KeFuUtils.isKeFu(mChatInfo?.id)) {
            // uKeFu marks the peer as customer service, while mKeFu marks the logged-in user.
            uKeFu = 1
            mBinding.messageChatBackA.visibility = View.VISIBLE
            mBinding.linearLayout.visibility = View.GONE
        }
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())) {
            mKeFu = 1
        }
        // The administrator conversation is shown as a notice feed. It has no input functions, and
        // it never calls searchId.
        if (mChatInfo?.chatName == "administrator") {
            mBinding.chatMessageTitle.text = "通知"
            mBinding.messageChatInputFunction.visibility = View.GONE
            mBinding.messageChatBackA.visibility = View.VISIBLE
            mBinding.linearLayout.visibility = View.GONE
        } else {
            mBinding.chatMessageTitle.text = mChatInfo?.chatName
            mBinding.messageChatInputFunction.visibility = View.VISIBLE
            mChatInfo?.id?.let { mViewModel.searchId(it) }

        }

        inputEdit.isLongClickable = false
        // Returning false from both create and prepare stops the selection menu from opening.
        // Together with the disabled long click, this removes copy, cut and paste from the input.
        inputEdit.customSelectionActionModeCallback = object : ActionMode.Callback {

            // 当ActionMode第一次被创建的时候调用
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menu?.clear()
                return false // 返回 false 取消 ActionMode，不弹出选择菜单
            }

            // 每次刷新菜单的时候调用
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menu?.clear()
                return false
            }

            // 用户选择了action mode上某个特定item的时候调用
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            // 当用户退出action mode的时候调用
            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        // 覆盖并清空剪贴板，输入框获得焦点时再次执行
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData: ClipData = ClipData.newPlainText("message", "你好")
        cm.setPrimaryClip(mClipData)
        ClipboardUtils.clear()
        // This runs on every focus change, both gaining and losing focus, so whatever was copied
        // elsewhere is wiped again before it can be pasted here.
        inputEdit.setOnFocusChangeListener { _: View?, _: Boolean ->
            cm.setPrimaryClip(mClipData)
            ClipboardUtils.clear()
        }

        initChatLayout()
        initCustomMessage()
    }

    private fun initChatLayout() {
        val chatLayout = mBinding.chatLayout
        // initDefault must run before the title bar is hidden and before the message layout is
        // customized, because it builds those views.
        chatLayout.initDefault()
        chatLayout.titleBar.visibility = View.GONE
        val messageLayout = customMessageLayout(chatLayout)
        // 2.传入会话基本信息
        chatLayout.chatInfo = mChatInfo
        messageLayout?.onItemClickListener = object : MessageLayout.OnItemClickListener {
            override fun onMessageClickDown(view: View?, position: Int, messageInfo: MessageInfo?): Boolean {
                // Adapter positions are shifted down by one here and in the other callbacks.
                // Position 0 gives -1, the same value used before any message is picked.
                mDeletePosition = position - 1
                // Returning true consumes the press when checkData handles the message, so the
                // touch handling in the else branch is skipped.
                if (checkData(0, messageInfo, view)) {
                    return true
                } else {
                    isMessageLayoutTouch(false, messageInfo, view)
                }
                return false
            }

            override fun onMessageClickUp(view: View?, position: Int, messageInfo: MessageInfo?) {
                mDeletePosition = position - 1
                photoDialogDismiss(messageInfo, view)
                isMessageLayoutTouch(false, messageInfo, view)
            }

            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                mDeletePosition = position - 1
                val localCustomData = messageInfo?.timMessage?.localCustomData
                if (!TextUtils.isEmpty(localCustomData)) {
                    val custom = Gson().fromJson(localCustomData, LocalCustomDataBean::class.java)
                    // Messages whose local custom data is already marked read ignore long presses.
                    // Messages without local data go straight to checkData.
                    if (custom.isRead) return
                    if (checkData(0, messageInfo, view)) return
                } else {
                    if (checkData(0, messageInfo, view)) return
                }
            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // The administrator conversation has no personal page to open.
                if (mChatInfo?.chatName == "administrator") {
                    ToastUtils.showShortToast(this@MessageChatActivity, "不可进入空间")
                    return
                }
                startActivity(
                    Intent(this@MessageChatActivity, PersonalHomeActivity::class.java).putExtra(
                        "user_id", "${messageInfo?.fromUser}"
                    ).putExtra("chat_type", "chatType")
                )
            }

            override fun onMessageClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                customClick(messageInfo, view, position - 1)
            }
        }
    }
}
