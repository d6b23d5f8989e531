/*
 * Runs a one-to-one chat screen on top of the Tencent IM ChatLayout. It loads the partner's
 * profile, relation, lock and charge data through MessageTextViewModel, then draws and handles
 * clicks on custom messages such as images, voice, location, files, gifts, text and system
 * notices. No message goes straight to IM. Each send first calls startDeduction, and only the
 * checkCanChat reply (handleDefaultBean) sends the IM message, records it and may trigger a push
 * when the partner is offline. Media go through three steps in order: uploadFileInfo asks for
 * upload credentials, onUploadResult passes them to an upload* method that sets sendType, and the
 * aLiUplaodInfo observer turns sendType into the deduction message type. State such as sendType,
 * mUploadBean, imagesBean, filePath, mapInfo, voiceFile, callType and mPrice carries each flow
 * from one asynchronous reply to the next.
 */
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
import com.obtarel.michat.model.data.bean.message.MessageType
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
import com.obtarel.michat.utils.TimeUtils
import java.io.File
import android.view.MotionEvent
import android.widget.ImageView
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.widget.audio_player.AudioPlayer
import com.obtarel.michat.dialog.DefaultMiniDialog
import com.obtarel.michat.helper.CustomMessageHelper
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomSystemBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.utils.MimeTypesTools
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import androidx.core.content.ContextCompat
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.view.activity.mine.RechargeActivity
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.onClickOrRepeat
import com.obtarel.michat.audio.AudioRecordJumpUtil
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toast
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.GpsUtils
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.mine.SelfVideoActivity
import android.app.Activity
import androidx.lifecycle.Observer
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.home.RelationBean
import android.net.Uri
import com.obtarel.framework.ext.asVideoFile
import com.obtarel.michat.model.data.bean.login.DefaultDataBean
import com.obtarel.michat.utils.MMKVUtil
import java.net.URLDecoder
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.dialog.PaidPhotoDialog
import com.obtarel.michat.helper.weChatPay
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.util.Log
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.utils.FileUtil
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import java.io.FileInputStream
import android.media.MediaMetadataRetriever
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.audio.util.PaoPaoTips
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.pm.PackageManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obtarel.michat.BuildConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Hilt-injected activity that also draws custom messages for the message layout
 * (IOnCustomMessageDrawListener) and receives upload progress from the repository
 * (ProgressCallBack). Most behaviour is driven by LiveData observers registered in initObserver,
 * so the click handlers mostly just start view-model requests.
 */
@AndroidEntryPoint
class MessageChatActivity : BaseVBActivity<ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {
    /**
     * Progress dialog shared by picture purchase, super message sending and the lock countdown.
     * Observers close it and set it to null. SuoDingDuiFangClickListener creates it before
     * startLock so that createJobAndShow has a dialog to write the countdown into.
     */
    var mProgressDialog: ProgressDialogUtil? = null
    val mViewModel: MessageTextViewModel by viewModels()
    /**
     * Parsed from the "info" bundle extra in initView. Its id is a string, and several paths call
     * toInt() on it, so those paths need a numeric id.
     */
    var mChatInfo: ChatInfo? = null
    /**
     * Queue of picked images waiting for upload. Each type 1 credential reply removes its first
     * entry in uploadImage, so one credential request is made per entry.
     */
    var imagesBeanList: MutableList<ImagesBean>? = null
    var mRechargeDialog: RechargeDialog? = null
    /**
     * Set to 1 when searchId answers 1. It is passed unchanged to every startDeduction call.
     */
    private var isAccount: Int = 0
    private lateinit var mContext: Context
    /**
     * Holds the trimmed, filtered text between the send click and the type 1 deduction reply that
     * actually sends it.
     */
    private lateinit var inputMessage: String
    /**
     * Progress dialog for uploads and payments. The upload paths create it only when it is null,
     * so at most one is open. handleDefaultBean, the payment observers, upload failure and upload
     * timeout close it.
     */
    var load: ProgressDialogUtil? = null
    /**
     * The image being sent now. uploadImage sets it, and handleDefaultBean changes its price and
     * read flag before sending the picture message.
     */
    private lateinit var imagesBean: ImagesBean
    /**
     * The partner's profile from the userInfo observer. It stays null until that reply arrives,
     * and the call buttons refuse to dial while it is null.
     */
    var friendUserData: UserData? = null
    private lateinit var mMoreDialog: ChatSetDialog // 更多功能弹框
    private var mPhotoDialog: PhotoDialog? = null
    /**
     * Kind of the file being uploaded: 1 image, 2 video, 3 map snapshot, 4 voice. The upload*
     * methods set it. The aLiUplaodInfo observer maps it to deduction message types 2, 3, 4 and 5.
     */
    private var sendType: Int = 0
    var mFirstRechargeDialog: FirstRechargeDialog? = null
    /**
     * Video length in whole seconds, set in videoCompress. It is sent with the type 3 deduction
     * and reset to 0 right after.
     */
    private var mVideoDuration: Int = 0
    /**
     * Once true, xingJiPingJia no longer scans the history. onRelationResult also sets it for
     * female users, for customer service, and when the relation reply allows it.
     */
    var isScore4: Boolean = false
    var friendChatCharge = 0 //是否开启了聊天收费
    var friendChargePrice = 0 //聊天收费价格
    /**
     * The last successful credential reply. Its data.file_url is used later as the message URL and
     * record title for images, video, location and voice.
     */
    private lateinit var mUploadBean: UploadBean
    /**
     * View of the message held open in the photo viewer. It is kept so that the sticky 202202
     * event can close the viewer without a touch.
     */
    private var mMessageInfoView: View? = null
    var filePath: String? = null
    private var isSendFile: Boolean = false
    private var mMessageInfo: MessageInfo? = null
    /**
     * Adapter position minus one of the last touched message, or -1 when there is none.
     * photoDialogDismiss acts only while it is above -1 and resets it to -1.
     */
    private var mDeletePosition = -1
    /**
     * URL of the last voice message clicked. Clicking the same URL again passes isSameUrl = true
     * to voiceClick.
     */
    private var mVoiceUrl: String = ""
    private var mGiftCount: String? = null
    private var mJob: Job? = null
    private lateinit var mBlackListDialog: SelectSexDialog
    private var mClearLogDialog: SelectSexDialog? = null
    private lateinit var mapInfo: StoreInfo// 地图信息
    private var mSuoDingDuiFangDialog: SuoDingDuiFangDialog? = null
    /**
     * User id from relation field t3 (0 when absent). It is sent with every deduction, and a
     * non-null t3 also hides the lock icon.
     */
    private var lockHeUserId = 0
    /**
     * User id from relation field t4 (0 when absent), used the same way as lockHeUserId.
     */
    private var lockMyUserId = 0
    /**
     * 2 for a voice call check, 3 for a video call check, 0 otherwise. handleCallResult reads it,
     * and handleDefaultBean resets it to 0 on every send reply.
     */
    private var callType = 0
    /**
     * Price picked in a recharge dialog. The order observer shows it in the pay dialog through
     * toString().
     */
    private var mPrice: Int? = null
    /**
     * 1 when the signed-in user's id passes KeFuUtils.isKeFu. Most send restrictions are skipped
     * when this or uKeFu is 1.
     */
    private var mKeFu: Int = 0
    /**
     * 1 when the chat partner's id passes KeFuUtils.isKeFu.
     */
    private var uKeFu: Int = 0
    /**
     * Countdown start in seconds. createJobAndShow shows maxTime down to 0, so 30 gives 31 updates
     * about one second apart.
     */
    private var maxTime = 30
    private var mLockData: LockData? = null
    private var mOrderInfo: OrderInfo? = null
    private lateinit var mGiftDialog: GiftListDialog // 礼物列表
    private lateinit var sendButton: Button
    private var mSendSuperMessageDialog: SuperMessageDialog? = null
    /**
     * Loaded on the IO dispatcher in initData and empty until then. Every online-status check, and
     * so every offline push, is skipped while it is empty.
     */
    private var adminSig = ""
    /**
     * Push text used when the partner is not online. Each send or call path overwrites it just
     * before getImOnlineStatus, because the imOnlineStatusBean observer reads it later.
     */
    private var jPushSendContent = "收到一条消息"
    /**
     * Recorded voice file, set from the EventBus record event and read again by uploadVoice and by
     * the type 5 send.
     */
    private lateinit var voiceFile: File
    private var info: String? = null
    /**
     * Gift picked in the gift dialog. It must be set before sendGift, because the sendGift
     * observer sends it as the gift message.
     */
    private lateinit var mGIftInfo: GiftInfo
    /**
     * Animation of the voice icon that is playing now. It is reset to frame 0 before another voice
     * starts.
     */
    private var mAnimation: AnimationDrawable? = null
    private lateinit var inputEdit: TIMMentionEditText

    /**
     * Bound to the looper of the thread that builds the activity, the main thread. It handles
     * message 2 (upload the picked video unchanged, sent by videoCompress) and message 99 (Alipay
     * result, sent by aliPay).
     */
    val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    // 上传文件，超过 40MB 不上传
                    val file = File(filePath)
                    // Unit argument 3 returns the size in MB, as in onActivityResult. For example,
                    // a 41.5 MB file is rejected and a 39 MB file is uploaded.
                    val fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3)
                    LogUtil.d("===dev===", "filePath: $filePath")
                    LogUtil.e("===dev===", "文件大小: $fileOrFilesSize")
                    if (fileOrFilesSize > 40.0) {
                        ToastUtils.showShortToast(mContext, "文件不可大于40MB")
                        return
                    }
                    // Only asks for upload credentials. The type 2 reply reaches uploadFile
                    // through onUploadResult, which uploads the file that filePath points to.
                    mViewModel.uploadFileInfo(file, 2, 2, 1)
                }
                99 -> {
                    // 支付宝支付结果
                    val resultStatus = ALiPayResult(msg.obj as Map<String?, String?>).resultStatus
                    // Each result status only shows a toast. Nothing here refreshes the order or
                    // the balance.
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

    /**
     * Order matters: views are looked up and mChatInfo is parsed before any request or visibility
     * change uses them, and the chat layout is set up last.
     */
    override fun initView() {
        super.initView()
        mContext = this
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        inputEdit = mBinding.chatLayout.inputLayout.findViewById(R.id.chat_message_input)
        sendButton = mBinding.chatLayout.inputLayout.findViewById(R.id.send_btn)
        // The chat info arrives as JSON in a bundle. A missing extra gives a null string, for
        // which Gson returns null, leaving mChatInfo null.
        info = intent.getBundleExtra("info")?.getString("info")
        mChatInfo = mGson.fromJson(info, ChatInfo::class.java)
        LogUtil.d("好友id：" + mChatInfo?.id)
        // Asks whether a super message already exists for this partner. No observer for it is
        // registered in this activity.
        mChatInfo?.id?.let { mViewModel.existSuperMessage(it) }
        // The profile is requested only for numeric ids, so the "administrator" chat never gets
        // friendUserData or a userInfo reply.
        if (TimeUtils.isInteger(mChatInfo?.id.toString())) {
            mChatInfo?.id?.let { mViewModel.getUserInfo(it.toInt().toString()) }
        }
        // Default header for ordinary chats. The alternate back button replaces linearLayout when
        // the partner is customer service or the administrator.
        mBinding.messageChatBackA.visibility = View.GONE
        mBinding.linearLayout.visibility = View.VISIBLE
        if (KeFuUtils.isKeFu(mChatInfo?.id)) {
            uKeFu = 1
            mBinding.messageChatBackA.visibility = View.VISIBLE
            mBinding.linearLayout.visibility = View.GONE
        }
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())) {
            mKeFu = 1
        }
        // The administrator chat acts as a notice list: fixed title, no input functions, and no
        // searchId request.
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

        // Long click is turned off, and the ActionMode callback below returns false from create
        // and prepare, so no selection, copy or paste menu can open in the input.
        inputEdit.isLongClickable = false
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
        // The clipboard is overwritten with fixed text and then cleared, at start and on every
        // focus change of the input, so text copied elsewhere cannot be pasted into the chat.
        val mClipData: ClipData = ClipData.newPlainText("message", "你好")
        cm.setPrimaryClip(mClipData)
        ClipboardUtils.clear()
        inputEdit.setOnFocusChangeListener { _: View?, _: Boolean ->
            cm.setPrimaryClip(mClipData)
            ClipboardUtils.clear()
        }

        // initChatLayout must run before initCustomMessage, because the layout is initialised
        // there before the draw listener is attached to its message layout.
        initChatLayout()
        initCustomMessage()
    }

    private fun initChatLayout() {
        val chatLayout = mBinding.chatLayout
        // initDefault must run before the title bar, bubbles and chat info are changed.
        chatLayout.initDefault()
        chatLayout.titleBar.visibility = View.GONE
        val messageLayout = chatLayout.customMessageLayout()
        // 2.传入会话基本信息
        chatLayout.chatInfo = mChatInfo
        // Every callback stores position - 1 in mDeletePosition. That value is later passed to the
        // delete action when the photo viewer closes.
        messageLayout?.onItemClickListener = object : MessageLayout.OnItemClickListener {
            // Pressing on a viewable image opens the viewer and returns true to consume the press.
            // Any other press puts back a pass-through touch listener.
            override fun onMessageClickDown(view: View?, position: Int, messageInfo: MessageInfo?): Boolean {
                mDeletePosition = position - 1
                if (checkData(0, messageInfo, view)) {
                    return true
                } else {
                    isMessageLayoutTouch(false, messageInfo, view)
                }
                return false
            }

            // Lifting the finger closes an open viewer through photoDialogDismiss and makes the
            // list touchable again.
            override fun onMessageClickUp(view: View?, position: Int, messageInfo: MessageInfo?) {
                mDeletePosition = position - 1
                photoDialogDismiss(messageInfo, view)
                isMessageLayoutTouch(false, messageInfo, view)
            }

            // A paid image already marked read in its local custom data is ignored. Otherwise a
            // long press tries to open the image like a press does.
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                mDeletePosition = position - 1
                val localCustomData = messageInfo?.timMessage?.localCustomData
                if (!TextUtils.isEmpty(localCustomData)) {
                    val custom = Gson().fromJson(localCustomData, LocalCustomDataBean::class.java)
                    if (custom.isRead) return
                    if (checkData(0, messageInfo, view)) return
                } else {
                    if (checkData(0, messageInfo, view)) return
                }
            }

            // Opens the sender's home page, except in the administrator chat.
            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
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
                // Plain clicks go to customClick with the same position - 1 shift.
                customClick(messageInfo, view, position - 1)
            }
        }
    }

    /**
     * Returns true only when a version 4 "app:image" custom message was opened in the photo
     * viewer. Message and view are stored first, even when false is returned, so that
     * photoDialogDismiss and the 202202 event can find them.
     */
    fun checkData(action: Int, messageInfo: MessageInfo?, view: View?): Boolean {
        mMessageInfo = messageInfo
        mMessageInfoView = view

        val timMessage = messageInfo?.timMessage ?: return false

        if (timMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return false
        }

        val customElem = timMessage.customElem

        LogUtil.e("custom data -> ${timMessage.customElem}")

        // Unparsable or empty custom data counts as "not an image" and returns false.
        val customBean = try {
            mGson.fromJson<CustomBean>(
                String(customElem.data, Charsets.UTF_8), CustomBean::class.java
            ) ?: return false
        } catch (e: Exception) {
            return false
        }

        if (customBean.version == 4) {
            if (customBean.businessID == "app:image") {
                val imageBean = mGson.fromJson(
                    mGson.toJson(customBean),
                    CustomImageBean::class.java
                )

                LogUtil.d("===chat===", "imageBean1:${imageBean.toString()}")

                // A priced image from the other side opens only once bought (localCustomInt 1, set
                // by the buyPicture callback in customClick). Opening it marks the local data
                // isRead = true, so onMessageLongClick ignores it after that.
                if (messageInfo?.fromUser != MiChatApplication.userId.toString() && imageBean.imgPrice.isNotEmpty() && imageBean.imgPrice != "0") {
                    if (messageInfo?.timMessage?.localCustomInt == 1) {
                        val localCustomData = messageInfo?.timMessage?.localCustomData
                        if (TextUtils.isEmpty(localCustomData)) {
                            // With no local data yet, a new LocalCustomDataBean(-10f, true) is
                            // stored. Otherwise only the read flag of the existing bean changes.
                            messageInfo?.timMessage?.localCustomData =
                                LocalCustomDataBean(-10f, true).toJson()
                        } else {
                            val localCustomDataBean = Gson().fromJson(
                                localCustomData,
                                LocalCustomDataBean::class.java
                            )
                            localCustomDataBean.isRead = true
                            messageInfo?.timMessage?.localCustomData =
                                localCustomDataBean.toJson()
                        }
                        mPhotoDialog =
                            DialogHelper.createPhotoDialog(
                                this,
                                imageBean.photoUrl,
                                false,
                                null,
                                null,
                                mDeletePosition,
                                true
                            )
                        mPhotoDialog!!.show()
                        // From now on the list consumes every touch until the finger lifts, and
                        // that closes the viewer.
                        isMessageLayoutTouch(true, messageInfo, view)
                        return true
                    } else {
                        // Not yet bought: the toast asks the user to tip first, and the press goes
                        // on to the list.
                        ToastUtils.showShortToast(this, "打赏后可查看")
                        return false
                    }
                }
                // Own images and free images open directly, without the purchase check.
                mPhotoDialog = DialogHelper.createPhotoDialog(
                    this,
                    imageBean.photoUrl,
                    false,
                    null,
                    null,
                    mDeletePosition,
                    true
                )
                mPhotoDialog!!.show()
                isMessageLayoutTouch(true, messageInfo, view)
                return true
            }
        }
        return false
    }


    /**
     * Replaces the message layout's touch listener on each call. With false it returns false, so
     * touches reach the list. With true it consumes them and closes the viewer on ACTION_UP.
     */
    fun isMessageLayoutTouch(isTouch: Boolean, messageInfo: MessageInfo?, view: View?) {
        mBinding.chatLayout.messageLayout.setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // lifting the finger closes the photo that is held open
                    if (isTouch && event?.action == MotionEvent.ACTION_UP) {
                        photoDialogDismiss(messageInfo, view)
                    }
                    return isTouch
                }
            }
        )
    }

    /**
     * Runs only while the viewer is showing and a position is recorded. It then removes the touch
     * listener and clears all viewer state, so a second call does nothing.
     */
    fun photoDialogDismiss(messageInfo: MessageInfo?, view: View?) {
        if (mPhotoDialog == null) return
        mPhotoDialog?.let {
            if (it.isShowing && mDeletePosition > -1) {
                mBinding.chatLayout.messageLayout.setOnTouchListener(null)
                var customImageBean: CustomImageBean? = null
                try {
                    val data = messageInfo?.timMessage?.customElem?.data
                    customImageBean = if (data != null) {
                        // The custom data is read again as CustomImageBean. Any parse failure
                        // leaves it null, so the message is handled as not priced.
                        mGson.fromJson(
                            mGson.toJson(
                                mGson.fromJson(
                                    String(data, Charsets.UTF_8),
                                    CustomBean::class.java
                                )
                            ),
                            CustomImageBean::class.java
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    customImageBean = null
                }
                // Only "0" is excluded here, unlike checkData, so an image from the other side
                // with an empty price also gets the placeholder.
                if (messageInfo?.fromUser != MiChatApplication.userId.toString() && customImageBean != null && view != null && customImageBean.imgPrice != "0") {
                    // A priced image stays in the list, but its picture is replaced by the invalid
                    // placeholder, the rating layout appears and the tag is hidden.
                    view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.invalid_img)
                    view.findViewById<View>(R.id.rating_layout).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.id_tag).visibility = View.GONE
                } else {
                    // Other images go to the layout's delete-message action for mDeletePosition,
                    // so they leave the list once their viewer closes.
                    val mPopActionCLickListener = mBinding.chatLayout.messageLayout.popActionCLickListener
                    mPopActionCLickListener?.onDeleteMessageClick(mDeletePosition, messageInfo)
                }
                mPhotoDialog?.dismiss()
                mPhotoDialog = null
                mDeletePosition = -1
                mMessageInfo = null
                mMessageInfoView = null
            }
        }
    }

    /**
     * Handles a plain click on a custom message by its businessID. Only version 4 messages and
     * "systemSend" image notices do anything.
     */
    private fun customClick(messageInfo: MessageInfo?, view: View?, position: Int) {
        val timMessage = messageInfo?.timMessage ?: return

        if (timMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return
        }

        val customElem = timMessage.customElem

        LogUtil.e("custom data -> ${timMessage.customElem}")

        // A parse error and a null result both end up in the elvis branch, which logs the raw data
        // and returns.
        val customBean = try {
            mGson.fromJson(
                String(customElem.data, Charsets.UTF_8), CustomBean::class.java
            )
        } catch (e: Exception) {
            LogUtil.e("json -> ${customElem.data} -- ${e.message}")
            null
        } ?: let {
            LogUtil.e("no custom data -> ${String(customElem.data, Charsets.UTF_8)}")
            return
        }

        if (customBean.version == 4) {
            when (customBean.businessID) {
                "app:text" -> {
                    CustomMessageHelper.textClick()
                }

                "app:voice" -> {
                    // Any voice animation still running is reset to frame 0 and stopped before
                    // another voice starts.
                    mAnimation?.apply {
                        selectDrawable(0)
                        stop()
                    }
                    val customVoiceBean = mGson.fromJson(
                        mGson.toJson(customBean),
                        CustomVoiceBean::class.java
                    )
                    // isSameUrl tells voiceClick whether this is the voice clicked last time. A
                    // new URL replaces mVoiceUrl.
                    var isSameUrl = true
                    if (mVoiceUrl != customVoiceBean.voiceUrl) {
                        mVoiceUrl = customVoiceBean.voiceUrl
                        isSameUrl = false
                    }
                    CustomMessageHelper.voiceClick(
                        isSameUrl,
                        this,
                        customVoiceBean,
                        object : AudioPlayer.AudioStateListener {
                            override fun preparedListener() {
                                // The voice icon's drawable is cast to AnimationDrawable, so the
                                // icon in the voice layout must use an animation list.
                                mAnimation =
                                    view?.findViewById<ImageView>(R.id.icon_voice)?.drawable as AnimationDrawable
                                mAnimation?.start()
                            }

                            override fun completionListener() {
                                mAnimation?.selectDrawable(0)
                                mAnimation?.stop()
                            }
                        })
                }

                "app:location" -> {
                    CustomMessageHelper.locationClick(
                        view,
                        mGson.fromJson(
                            mGson.toJson(customBean),
                            CustomLocationBean::class.java
                        ),
                        this
                    )
                }

                "app:file" -> {
                    val customFileBean =
                        mGson.fromJson(mGson.toJson(customBean), CustomFileBean::class.java)
                    // Any file with a URL opens in DynamicVideoActivity with source 3. fileClick
                    // is reached only when the bean or its URL is null.
                    if (customFileBean != null && customFileBean.fileUrl != null) {
                        // the suffix is checked, but every file is opened in the video player
                        if (MimeTypesTools.getSuffix(customFileBean.fileUrl) == ".mp4" || MimeTypesTools.getSuffix(
                                customFileBean.fileUrl
                            ) == ".avi" || MimeTypesTools.getSuffix(customFileBean.fileUrl) == ".mov"
                        ) {
                        }
                        startActivity(
                            Intent(mContext, DynamicVideoActivity::class.java)
                                .putExtra("video_info", customFileBean.fileUrl)
                                .putExtra("source", 3)
                        )
                    } else {
                        CustomMessageHelper.fileClick(view, this, customFileBean)
                    }
                }

                "app:image" -> {
                    val customImageBean = mGson.fromJson(
                        mGson.toJson(customBean),
                        CustomImageBean::class.java
                    )

                    LogUtil.d("===chat===","isBurn:${customImageBean.isBurn} , imgPrice:${customImageBean.imgPrice}")

                    // Clicking an image only matters for images from the other side. Own images
                    // and bought images are opened by the press path.
                    if(messageInfo?.fromUser != MiChatApplication.userId.toString()){
                       if (customImageBean.imgPrice.isNotEmpty() && customImageBean.imgPrice != "0") {
                           // The dialog and the purchase both use twice the stored price. For
                           // example, imgPrice "5" shows and charges "10". A non-numeric price
                           // throws in toLong.
                           if (!(messageInfo?.timMessage?.localCustomInt == 1)) {
                               DialogHelper.createDefaultMiniDialog(this,(customBean.imgPrice.toLong()*2).toString(),object : DefaultMiniDialog.OnCloseListener {
                                       override fun onClick(isCommit: Boolean) {
                                           if (isCommit) {
                                               // A progress dialog is created only when none is
                                               // open. The buyPicture observer closes it and sets
                                               // it to null.
                                               if (mProgressDialog==null){
                                                   mProgressDialog = ProgressDialogUtil(this@MessageChatActivity, "请稍等")
                                                   mProgressDialog?.show()
                                               }
                                               // The trailing block is kept with the reply and runs
                                               // only when the buyPicture observer gets code 200.
                                               mViewModel.buyPicture(
                                                   mChatInfo?.id.toString(),
                                                   (customBean.imgPrice.toLong() * 2).toString()
                                               ) {
                                                   // the picture is paid for and can be opened now
                                                   messageInfo?.timMessage?.localCustomInt = 1
                                                   // Hiding the tag shows the image as bought. Opening
                                                   // still needs another press on it.
                                                   view?.findViewById<View>(R.id.id_tag)?.visibility = View.GONE
                                               }
                                           }

                                       }

                                   }).show()
                           }
                       }
                    }
                }

                "app:gift" -> {

                }
            }
        } else if (customBean.businessID == "systemSend") {
            // system message; type SYSTEM_SEND_IMAGE carries an image address in its message object
            val customSystemBean = mGson.fromJson(mGson.toJson(customBean), CustomSystemBean::class.java)
            if (customBean.type == MessageType.SYSTEM_SEND_IMAGE) {
                // The image address is the text between "msg_image=" and the next ",". For
                // example, "msg_image=a.png,k=1" gives "a.png". Without a following comma the
                // result is empty and nothing opens.
                val picUrl = getCenText(customSystemBean.messageObj, "msg_image=", ",")
                if (TextUtils.isEmpty(picUrl)) {
                    return
                }
                DialogHelper.createPhotoDialog(this, picUrl!!, false, null, null, position, false).show()
            }
        }
    }

    /**
     * adminSig is read from DataStore on the IO dispatcher, so online checks right after start see
     * an empty value and are skipped.
     */
    override fun initData() {
        super.initData()
        CoroutineScope(Dispatchers.IO).launch {
            adminSig = DataStoreHelper.getAdminUserSig() ?: ""
        }
    }

    /**
     * Creates the dialogs once per activity. Their listeners only start view-model requests, and
     * the results come back through the observers in initObserver.
     */
    override fun initDialog() {
        //初始化Dialog
        mBlackListDialog = DialogHelper.createBlackListDialog(this, object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if(confirm)
                    // The result returns through addBlackList to onBlockResult, which rebuilds the
                    // more dialog.
                    mViewModel.addBlackList(mChatInfo?.id!!)

            }
        })
        mClearLogDialog = DialogHelper.createClearHistoryDialog(this, object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if(confirm)
                    mViewModel.clearChatLog(mChatInfo?.id!!,mBinding.chatLayout)
            }
        })
        mGiftDialog = DialogHelper.createGiftListDialog(this, object : GiftListDialog.GiftListener{
            override fun onClickListener(giftInfo: GiftInfo) {
                //点击礼物的回调
                LogUtil.d("===mzw===","聊天页面中发送礼物...")
                // mGIftInfo must be set before sendGift, because the sendGift observer builds the
                // gift message from it. The partner id is converted with toInt().
                mGIftInfo = giftInfo
                mGiftCount = "1"
                mViewModel.sendGift(giftInfo.id,1,mChatInfo?.id?.toInt()!!)
                LogUtil.e(giftInfo.toString())
            }

        })
        DialogHelper.createCallDialog(this, object : CallDialog.OnCallListener {
            override fun onCallListener() {
                // Hanging up from the call dialog ends the application-wide call object.
                MiChatApplication.sCall.hangup()
            }
        })
        mRechargeDialog = DialogHelper.createRechargeDialog(this,object : RechargeDialog.MyClickListener{
            override fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int) {
                mPrice = price

                // Type 4 opens the recharge screen. Other types create an order with the price
                // times 100, for example 30 becomes 3000. The orderInfo observer then shows the
                // pay dialog.
                if(type == 4){
                    startActivity(Intent(this@MessageChatActivity, MineRechargeActivity::class.java))
                }
                else{

                    mViewModel.createOrderInfo(11,chatbi,price*100,giveVipDay)
                }

            }

        })
        mFirstRechargeDialog = DialogHelper.createFirstRechargeDialog(this,object : FirstRechargeDialog.MyClickListener{
            override fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int) {
                // Stored before the order is made; the order observer shows it as the amount to pay.
                mPrice = price
                if(type == 4){
                    startActivity(Intent(this@MessageChatActivity, MineRechargeActivity::class.java))
                }
                else{

                    mViewModel.createOrderInfo(11,chatbi,price*100,giveVipDay)
                }
            }

        })
        mSendSuperMessageDialog = DialogHelper.createSuperMessageDialog(this,object : SuperMessageDialog.ButtonListener{
            override fun onButtonListener(content: String?) {
                // Sends the typed content with the fixed value "300". The result arrives in the
                // sendSuperMessage observer.
                mViewModel.sendSuperMessage(mChatInfo!!.id,content ?: "","300")
            }

        })
    }

    /**
     * Replaces mMoreDialog on every call, so the dialog follows the latest block state. It first
     * exists after onRelationResult or a block reply calls this method.
     */
    fun initMoreDialog(type: Int){
        //type等于0是已拉黑，点击是取消拉黑，type等于1是未拉黑
        mMoreDialog = DialogHelper.createChatSetDialog(this, object : ChatSetDialog.ChatSetClickListener {
            override fun onClickListener(view: View) {
                when (view.id) {
                    // Opening the partner's home page needs a numeric chat id because of toInt().
                    R.id.dialog_set_check_space -> mViewModel.checkUserHome(this@MessageChatActivity,mChatInfo?.id!!.toInt());
                    R.id.dialog_set_cancel_blacklist -> mViewModel.cancelBlackList(mChatInfo?.id!!)
                    R.id.dialog_set_complaint -> startActivity(Intent(this@MessageChatActivity, ComplaintActivity::class.java).putExtra("user_id",mChatInfo?.id!!).putExtra("source",3));
                    R.id.dialog_set_add_blacklist -> mBlackListDialog.show()
                    R.id.dialog_set_clear_log -> mClearLogDialog?.show()
                }
            }
        },type)
    }

    /**
     * Sets the right bubble for own messages and the left bubble for the partner's, then returns
     * the same layout.
     */
    private fun ChatLayout.customMessageLayout(): MessageLayout {
        val layout = messageLayout
        layout.apply {
            rightBubble = ContextCompat.getDrawable(this@MessageChatActivity, R.drawable.bubble_mine)
            leftBubble = ContextCompat.getDrawable(this@MessageChatActivity, R.drawable.bubble_other)
        }
        return layout
    }

    /**
     * 将字符串变为手机号*隐藏格式
     */
    private fun strToPhone(str: String?): String?{
        // Replaces the characters at index 3 and 5 with '*' when the text is longer than 6
        // characters. For example, "abcdefg" becomes "abc*e*g". Shorter text and null are returned
        // unchanged.
        return if(str != null  && str.length > 6){
            str.replaceRange(3..3, "*").replaceRange(5..5,"*")
        }else{
            str
        }
    }

    /**
     * Wires all buttons. Most handlers first reject a missing or "administrator" chat id, then
     * check the partner and user rules, then start a server check whose observer continues the
     * flow.
     */
    override fun initClick() {
        mBinding.sdSlQinmidu.singleClick {
            DialogHelper.createQinMiDuJieShaoDialog(this@MessageChatActivity, mChatInfo?.id?.toString() ?: "").show()
        }
        // 点击事件
        mBinding.messageChatSuo.singleClick {
            // A new lock dialog is created on each click. Its listener starts the lock request,
            // and the lockInfo observer continues from there.
            mSuoDingDuiFangDialog = DialogHelper.createSuoDingDuiFangDialog(
                this@MessageChatActivity,
                SuoDingDuiFangClickListener(this@MessageChatActivity)
            )
            mSuoDingDuiFangDialog?.show()
        }
        mBinding.messageChatFile.singleClick {
            if (mChatInfo?.id != null) {
                if ("administrator" == mChatInfo?.id) {
                    return@singleClick
                }
            } else {
                return@singleClick
            }
            // Sending files needs relation field t7 (isSendFile) unless either side is customer
            // service. The toast names the configured intimacy level, or 1 when no config is
            // loaded.
            if (!isSendFile) {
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
                if (PermissionUtil.isLocationPermission(this@MessageChatActivity)) {
                    ActivityUtils.startActivityForResult(
                        this@MessageChatActivity,
                        Intent(this@MessageChatActivity, MapActivity::class.java)
                            .putExtra("user_id", mChatInfo?.id)
                            .putExtra("user_info", mChatInfo?.chatName), 99
                    )
                } else {
                    PermissionUtil.getLocationPermission(this@MessageChatActivity)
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
            // mMoreDialog must already exist, which requires an earlier relation or block reply.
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
            if (friendUserData == null || friendUserData!!.isAudioAnswer != 1) {
                ToastUtils.showShortToast(this@MessageChatActivity, "对方未开启接听")
                return@onClickOrRepeat
            }
            // Returns here without any message when phoneIsVis() is false.
            if (!com.obtarel.michat.utils.ActivityUtils.phoneIsVis()) {
                return@onClickOrRepeat
            }
            if (!isSend(0)) {
                return@onClickOrRepeat
            }
            if (PermissionUtil.isVoicePermission(this@MessageChatActivity)) {
                LogUtil.d("===mzw===", "权限足够:已经拨号")
                // Voice and video store different codes. Voice sets mCallType 1 and callType 2,
                // and sends type 2 to checkCheck. Video sets mCallType 2 and callType 3, and sends
                // type 3. callType is set before the check so the observer below can read it when
                // the result arrives.
                MiChatApplication.mCallType = 1
                callType = 2
                mViewModel.checkCheck(mChatInfo?.id!!, 2)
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
        // Every check result goes to handleCallResult, which reads callType (2 voice, 3 video).
        mViewModel.check.observe(this) { handleCallResult(this, it) }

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
                // isSend(1) limits unverified female users to the counted number of sends.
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

        // The text is not sent here. The click only asks for a deduction, and handleDefaultBean
        // sends the stored inputMessage when the reply is code 200.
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
            if ("" != inputMessage) {
                // 屏蔽词过滤
                inputMessage = BannedWordUtils.isInspectSend(inputMessage)
                // When banned-word filtering leaves nothing, the input is cleared and no request
                // is made.
                if (TextUtils.isEmpty(inputMessage)) {
                    inputEdit.setText("")
                } else {
                    // The button stays unclickable until handleDefaultBean runs, so a second text
                    // cannot be sent while a deduction is pending.
                    sendButton.isClickable = false
                    mChatInfo?.id?.let {
                        mViewModel.startDeduction(
                            it, 1, 1, "", 0, lockMyUserId, lockHeUserId, isAccount, mKeFu, uKeFu
                        )
                    }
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
            // The recorder reports its file through the EventBus event
            // SOUND_FEED_RECORD_FINISH_TWO, handled in onEventMainThread.
            AudioRecordJumpUtil.startRecordAudio(this@MessageChatActivity)
        }
        mBinding.messageChatBack.singleClick {
            finish()
        }
        mBinding.messageChatBackA.singleClick {
            finish()
        }
        mBinding.messageChatMoreA.singleClick {
            // Toggles the extra function panel. Opening it also hides the keyboard and the input's
            // own more layout, so only one panel shows at a time.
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
            // Customer service on either side gets no action here. Others must have isAuth 1, and
            // otherwise go to the selfie verification screen.
            if (uKeFu == 1 || mKeFu == 1) {
            } else {
                val userInfo = MiChatApplication.userInfo
                if (userInfo?.data?.user?.isAuth != 1) {
                    ToastUtils.showShortToast(this@MessageChatActivity, "请您先完成自拍认证")
                    openActivity(this@MessageChatActivity, SelfVideoActivity::class.java)
                    return@singleClick
                }
                // 点击: 发送收费图片
                if (PermissionUtil.isCameraAndFilePermission(this@MessageChatActivity)) {
                    if (mChatInfo?.id != null) {
                        // The server decides whether a paid picture may be sent. The
                        // isSendShouFeiImage observer opens the camera.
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

            // The dialog opens only for non-customer-service chats where the partner accepts super
            // messages (isSuperMessage 1).
            if (uKeFu == 1 || mKeFu == 1) {
            } else {
                // 设置超级消息:是否接收超级消息, 否,不弹框
                if (friendUserData != null && friendUserData!!.isSuperMessage == 1) {
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, "好友未开启接收超级消息")
                    return@singleClick
                }
                if (mChatInfo?.id != null) {
                    mSendSuperMessageDialog?.show()
                }
            }
        }

    }


    /**
     * 拨打语音
     */
    private fun handleCallClick(chat: MessageChatActivity, view: View) {
        if (chat.mChatInfo != null) {
            if ("administrator" != chat.mChatInfo?.id) {//不是客服的时候才能拨打
                if (chat.friendUserData != null && chat.friendUserData?.isAudioAnswer == 1) {//是否开启了接听 1是 0 否
                    //判断是否上线
                    if (!com.obtarel.michat.utils.ActivityUtils.phoneIsVis()) return
                    if (!chat.isSend(0)) return
                    //把自己的状态改成正在通话状态
                    // Without record-audio permission no call state is changed. Permission is
                    // requested, and the user must click again.
                    if (PermissionUtil.isRecordAudioPermission(chat)) {
                        LogUtil.d("===mzw===", "权限足够:已经拨号")
                        MiChatApplication.mCallType = 1
                        chat.callType = 2
                        chat.mViewModel.checkCheck(chat.mChatInfo?.id!!, 2)
                    } else {
                        LogUtil.d("===mzw===", "权限不足够:禁止拨号")
                        toast(chat,"请开启咪聊麦克风权限")
                        PermissionUtil.getRecordAudioPermission(chat)
                    }
                } else ToastUtils.showShortToast(chat,"对方未开启接听")
            }
        }
    }

    /**
     * Handles the call check reply. On 200 it uses callType to choose voice or video, but backs
     * off when the message equals the exact "charging not enabled" text for that kind.
     */
    private fun handleCallResult(chat: MessageChatActivity, bean: DefaultBean) {
        if (bean.code != null && bean.code == 200) {
            if (chat.callType == 2) {//语音
                if (bean.msg != "该用户未打开语音收费") {
                    chat.jPushSendContent = "[语音通话邀请]"
                    //用于判断对方是否在线
                    if (!TextUtils.isEmpty(chat.adminSig))
                        // Online status is checked just before calling, so the imOnlineStatusBean
                        // observer can push the invitation text set above when the partner is
                        // offline.
                        chat.mViewModel.getImOnlineStatus(chat.friendUserData!!.id.toString(), chat.adminSig)
                    // Starts the call with kind 1 for voice or 2 for video, and shows the call
                    // dialog with the partner's avatar.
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
            if (bean.msg?.contains("余额不足") == true) //跳转到充值界面
                chat.gotoRecharge(bean.msg)
            else ToastUtils.showShortToast(chat, bean.msg)
        } else ToastUtils.showShortToast(chat, bean.msg)
    }

    /**
     * Registers every reply handler. The profile reply starts the relation request, and the
     * relation reply sets the flags that the send and call buttons read.
     */
    override fun initObserver() {
        super.initObserver()

        //查询对方是否是抽成号
        mViewModel.searchId.observe(this, Observer { bean: DefaultBean? ->
            if (bean?.code != null && bean.code == 200) {
                // The reply data arrives as Double, so it is converted to Int before it is
                // compared with 1. Any other value keeps isAccount at 0.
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
                // friendUserData is set before getRelation is called because onRelationResult
                // reads its createTime and isSuperMessage.
                friendUserData = info.data
                mViewModel.getRelation(info.data.id)
                //保存昵称
                if ("administrator" != mChatInfo?.chatName) {
                    // Keeps the stored chat name and the title in step with the server username,
                    // except in the administrator chat.
                    if (info.data?.username != null && info.data.username != mChatInfo?.chatName) {
                        mChatInfo?.chatName = info.data.username
                        mBinding.chatMessageTitle.text = info.data.username
                    }
                }
                if (MiChatApplication.showFriendChatbi) {
                    var isAnchor =
                        MiChatApplication.userInfo?.data?.user?.isRecommend == 1//是否是主播
                    if (isAnchor) {//主播才显示
                        mBinding.friendChatbi.visibility = View.VISIBLE
                        // Shows the sum of the partner's profitChatbi and chatbi, only when the
                        // global flag is on and the signed-in user has isRecommend 1.
                        mBinding.friendChatbi.text = (info.data.profitChatbi + info.data.chatbi).toString()
                    } else mBinding.friendChatbi.visibility = View.GONE
                } else mBinding.friendChatbi.visibility = View.GONE
                // The call and video icons show whether the partner accepts each kind of call. The
                // click handlers check the same flags.
                if (info.data.isVideoAnswer == 1) mBinding.messageChatVideo.setImageResource(R.drawable.icon_sp_a)
                else mBinding.messageChatVideo.setImageResource(R.drawable.icon_sp_b)
                if (info.data.isAudioAnswer == 1) mBinding.messageChatCall.setImageResource(R.drawable.icon_dh_a)
                else mBinding.messageChatCall.setImageResource(R.drawable.icon_dh_b)
                var isMale = (MiChatApplication.userInfo != null
                        && MiChatApplication.userInfo != null && MiChatApplication.userInfo?.data != null
                        && MiChatApplication.userInfo?.data?.user != null
                        && MiChatApplication.userInfo?.data?.user?.sex == 1)//是否是男性
                // isMale is true only when the current user's sex is 1, so the label addresses
                // the other side as "her". Otherwise it uses "him".
                if (isMale) mBinding.messageChatSendSuperMessageMsg.text = "喊她上线"
                else mBinding.messageChatSendSuperMessageMsg.text = "喊他上线"
                //同性别且对方不是客服时隐藏
                if (info.data?.sex != null && info.data?.sex == MiChatApplication.userInfo?.data?.user?.sex) {
                    if (!KeFuUtils.isKeFu(info.data?.id?.toString() ?: "")) hideView() else showView()
                } else showView()
                // The charge settings are stored before showFriendChargePriceinfo, which reads
                // them to choose between the paid-chat tip and the security warning.
                friendChatCharge = info.data.isChatCharge
                friendChargePrice = info.data.chargePrice
                showFriendChargePriceinfo()
            } else hideView()
        }
        //获取关系
        mViewModel.relationInfo.observe(this) { bean -> onRelationResult(bean) }
        //上传多个图片的状态
        mViewModel.uploadInfoStatus.observe(this) { loadState -> onDefaultStatus(loadState) }
        mViewModel.uploadFileStatus.observe(this) { loadState -> onFileStatus(loadState) }//上传语音图片视频
        // The credential reply goes to onUploadResult, which starts the real upload by its type.
        mViewModel.uploadInfo.observe(this) { bean -> onUploadResult(bean) }//上传集合
        //关注某人
        mViewModel.followPerson.observe(this) { bean -> onFollowResult(bean) }
        mViewModel.followPersonStatus.observe(this) { loadState -> onFollowStatus(loadState) }
        //取消关注
        mViewModel.cancelFollow.observe(this) { bean -> onUnfollowResult(bean) }
        //加入黑名单
        mViewModel.addBlackList.observe(this) { bean -> onBlockResult(bean) }
        mViewModel.cancelBlackList.observe(this) { bean -> onUnblockResult(bean) }
        // Each send deduction reply ends in handleDefaultBean, which does the actual IM send.
        mViewModel.checkCanChat.observe(this) { bean -> handleDefaultBean(bean) }
        mViewModel.apply {
            // 购买图片的结果
            buyPicture.observe(this@MessageChatActivity) {
                // The progress dialog from the purchase prompt is closed for any reply, success or
                // not.
                mProgressDialog?.close()
                mProgressDialog = null
                it?.let {
                    when (it.code) {
                        200 -> {
                            // Runs the block given to buyPicture, which marks the message as
                            // bought and hides its tag.
                            it.block?.invoke()
                        }
                        501 -> {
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
            sendGift.observe(this@MessageChatActivity) {
                // The deduction for the gift succeeded, so the gift message is sent and the
                // partner's online status is checked for a possible push.
                if (it != null && 200 == it.code) {
                    mViewModel.sendGiftMessage(
                        mBinding.chatLayout,
                        mGIftInfo
                    )
                    jPushSendContent = "[${mGIftInfo.name}]"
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
            aLiUplaodInfo.observe(this@MessageChatActivity) {
                when (sendType) {
                    1 -> {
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
                // Any view-model error closes the shared progress dialog so that it cannot stay on
                // screen.
                mProgressDialog?.close()
                mProgressDialog = null
            }
            // <editor-fold defaultstate="collapsed" desc="账户锁的情况">

            // 获取锁的信息
            lockInfo.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    mLockData = it.data
                    // For a lockType other than 2 the countdown starts in mProgressDialog. Type 2
                    // only refreshes the relation.
                    if (it.data.lockType != 2) {
                        createJobAndShow()
                    } else {
                        mChatInfo?.id?.let { it ->
                            mViewModel.getRelation(it.toInt())
                        }

                    }
                } else if (it != null && 501 == it.code) {
                    // Every failure closes the countdown dialog. A failure whose message contains
                    // "余额不足" also opens recharge.
                    if ((it.msg ?: "").contains("余额不足")) {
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
            imOnlineStatusBean.observe(this@MessageChatActivity) {
                // Pushes jPushSendContent unless the reply succeeded and its first result is this
                // partner with status "Online". The null check comes first, so the later parts run
                // only with a reply.
                if (it == null || 0 != it.ErrorCode || "OK" != it.ActionStatus || it.QueryResult!![0].To_Account != mChatInfo!!.id || "Online" != it.QueryResult!![0].Status) {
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
            orderInfo.observe(this@MessageChatActivity) { orderData ->
                if (orderData != null && 200 == orderData.code) {
                    mOrderInfo = orderData.data
                    // The pay dialog shows mPrice, which the recharge dialog stored before the
                    // order was created.
                    DialogHelper.createPayDialog(mPrice.toString(), object : PayDialog.PayDialogListener {
                        override fun onPayClick(type: Int) {
                            // PayDialog reports 1 for WeChat and 2 for Alipay.
                            if (type == 1) onWxPay() else onAliPay()
                        }

                        fun onAliPay() {
                            mViewModel.apply {
                                // The load dialog stays open until the aLiPay or wxPay observer
                                // receives the payment data.
                                load = ProgressDialogUtil(this@MessageChatActivity)
                                load?.show()
                                aLiPay(mOrderInfo?.id.toString())
                            }
                        }

                        fun onWxPay() {
                            mViewModel.apply {
                                load = ProgressDialogUtil(this@MessageChatActivity)
                                load?.show()
                                wxPay(mOrderInfo?.id.toString())
                            }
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
            wxPay.observe(this@MessageChatActivity) {
                load?.close()
                if (it != null && 200 == it.code) {
                    // Passes the whole WeChat pay reply to the weChatPay helper.
                    weChatPay(it)
                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        it.msg
                    )
                }
            }

            // 获取支付宝支付信息
            aLiPay.observe(this@MessageChatActivity) {
                load?.close()
                if (it != null && 200 == it.code) {
                    // The reply data is the Alipay order string. aliPay runs it and posts the
                    // result to mHandler as message 99.
                    aliPay(it.data)
                } else {
                    ToastUtils.showShortToast(
                        this@MessageChatActivity,
                        it.msg
                    )
                }
            }

            // </editor-fold>

            // 是否可以发送收费图片
            isSendShouFeiImage.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    // The camera capture starts only after the server allows a paid picture.
                    dispatchTakePictureIntent()
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }
            }
            // 是否可以发送文件
            isSendChatFile.observe(this@MessageChatActivity) {
                if (it != null && 200 == it.code) {
                    // On code 200 the video picker opens. Its result is handled in
                    // onActivityResult.
                    mViewModel.openVideo(this@MessageChatActivity)
                } else {
                    ToastUtils.showShortToast(this@MessageChatActivity, it.msg)
                }
            }

            // 发起超级消息的结果
            sendSuperMessage.observe(this@MessageChatActivity) {
                mProgressDialog?.close()
                mProgressDialog = null
                if (it?.code == 200) {
                    // After a successful send the button is disabled and greyed, and the panel is
                    // closed. onRelationResult also keeps it greyed when t9 is 1.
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


    /**
     * Applies the relation reply: more dialog type, lock user ids, registration line, file and
     * score flags, super message button and lock icon. Lock state is read only from this reply, so
     * events that change it call getRelation again.
     */
    private fun onRelationResult(it: RelationBean?) {
        var hasLockHe = false
        var hasLockMy = false
        if (it != null && 200 == it.code) {
            LogUtil.d("===mzw===", "与对方的关系:" + it.data)
            // A t1 of 2 builds the more dialog with type 2. Every other value, and a failed reply,
            // builds it with type 1.
            if (it.data?.t1 == 2) {
                initMoreDialog(2)
            } else {
                initMoreDialog(1)
            }
            hasLockHe = if (it.data?.t3 != null) {
                lockHeUserId = it.data?.t3?.userId ?: 0
                true
            } else {
                false
            }
            hasLockMy = if (it.data?.t4 != null) {
                lockMyUserId = it.data?.t4?.userId ?: 0
                true
            } else {
                false
            }
            // The registration line shows only when t5 and t6 are both 1 and the partner's
            // createTime is known. The first 10 characters "YYYY-MM-DD" become "YYYY年MM月DD日",
            // followed by the login count. A shorter createTime throws and hides the line.
            if (it.data?.t5 == 1) {
                if (it.data?.t6 == 1) {
                    if (friendUserData?.createTime != null) {
                        try {
                            val createTimeText = ("" + friendUserData!!.createTime!!.subSequence(
                                0,
                                10
                            )).replaceFirst("-", "年", true).replace("-", "月") +
                                    "日 注册，累计登录 " + (friendUserData?.loginCount ?: 0) + " 次"
                            mBinding.createTimeView.visibility = View.VISIBLE
                            mBinding.createTimeView.text = createTimeText
                        } catch (e: Exception) {
                            mBinding.createTimeView.visibility = View.GONE
                        }
                    } else {
                        mBinding.createTimeView.visibility = View.GONE
                    }
                } else {
                    mBinding.createTimeView.visibility = View.GONE
                }
            } else {
                mBinding.createTimeView.visibility = View.GONE
            }
            if (it.data != null) {
                if (it.data?.t7 == 1) {
                    // Only sets the flag. Nothing in this method turns file sending off again.
                    isSendFile = true
                }
            }
            if (it.data != null && it.data?.t8 == 1) {
                isScore4 = true
            } else {
                // Without t8, the flag is still set for users whose sex is not 1 and for chats
                // with customer service on either side.
                val isMale = MiChatApplication.userInfo?.data?.user?.sex == 1
                if (!isMale || uKeFu == 1 || mKeFu == 1) {
                    isScore4 = true
                }
            }
            //是否可以发送超送消息
            if (it.data != null && it.data?.t9 == 1) {
                mBinding.messageChatSendSuperMessage.setClickable(false)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message_b)
            } else if (friendUserData?.isSuperMessage == 1) {
                mBinding.messageChatSendSuperMessage.setClickable(true)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message)
            } else {
                mBinding.messageChatSendSuperMessage.setClickable(false)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message_b)
            }
        } else {
            // On failure only a toast and a type 1 more dialog are shown. The lock icon is still
            // decided below with the flags as they are.
            ToastUtils.showShortToast(this, it?.msg)
            initMoreDialog(1)
        }
        // The lock icon shows only for ordinary chats where neither side holds a lock
        if (uKeFu == 1 || mKeFu == 1 || "administrator" == mChatInfo?.chatName || hasLockMy || hasLockHe) {
            mBinding.messageChatSuo.visibility = View.INVISIBLE
        } else {
            mBinding.messageChatSuo.visibility = View.VISIBLE
        }
    }

    /**
     * Upload and follow states share one handler, which only reacts to failures.
     */
    private fun onDefaultStatus(status: LoadState) {
        defaultStatusObserver(status)
    }

    /**
     * File-upload states drive the "sending" progress dialog.
     */
    private fun onFileStatus(status: LoadState) {
        defaultStatusObserverFile(status)
    }

    /**
     * A successful credential reply is stored in mUploadBean for the later send, then passed on by
     * type. Types other than 1 to 4 are ignored.
     */
    private fun onUploadResult(it: UploadBean?) {
        if (it != null && it.code == 200) {
            mUploadBean = it
            when (it.type) {
                1 -> {
                    //图片
                    uploadImage(it)
                }

                2 -> {
                    //文件
                    uploadFile(it)
                }

                3 -> {
                    //地图
                    uploadMap(it)
                }

                4 -> {
                    //语音
                    uploadVoice(it)
                }
            }
        } else {
            ToastUtils.showShortToast(this, "上传失败")
        }
    }

    private fun onFollowResult(it: DefaultBean?) {
        if (it != null) {
            // The relation is fetched again so the dialog and lock icon follow the change. The
            // toast shows even on success, unlike onUnfollowResult.
            mChatInfo?.id?.let { id ->
                mViewModel.getRelation(id.toInt())
            }
            ToastUtils.showShortToast(this, it.msg)
        }
    }

    /**
     * Only the exact message "ok" switches the more dialog to type 2. The server message is shown
     * in every case.
     */
    private fun onBlockResult(it: DefaultBean) {
        if (it.msg == "ok") {
            initMoreDialog(2)
        }
        ToastUtils.showShortToast(this, it.msg)
    }

    /**
     * Only the exact message "ok" switches the more dialog back to type 1.
     */
    private fun onUnblockResult(it: DefaultBean) {
        if (it.msg == "ok") {
            initMoreDialog(1)
        }
        ToastUtils.showShortToast(this, it.msg)
    }

    private fun onFollowStatus(it: LoadState) {
        defaultStatusObserver(it)
    }

    /**
     * The relation is always fetched again. The toast shows only when the message is not "ok".
     */
    private fun onUnfollowResult(it: DefaultBean?) {
        if (it != null) {
            mChatInfo?.id?.let { id ->
                mViewModel.getRelation(id.toInt())
            }
            if (it.msg != "ok") {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    // Handles the result of a send request: restores the send state, then sends and records the message by its type.
    private fun handleDefaultBean(it: DefaultBean?) {
        // The send button, load dialog and callType are reset before the null check, so even an
        // empty reply unblocks the input.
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
                // A missing type is recorded as 1. The message branches below read it.type itself,
                // so an unknown type sends nothing.
                val type = it.type ?: 1
                when (it.type) {
                    1, 2, 5 -> {
                        // For unverified users (isAuth null or 2), each text, image or voice send
                        // raises the MMKV counter. isSend(1) refuses once the counter reaches 4,
                        // so such users get four counted sends.
                        if (MiChatApplication.userInfo?.data?.user?.isAuth == null || MiChatApplication.userInfo?.data?.user?.isAuth == 2) {
                            val send_message_count = MMKVUtil.getInt("send_message_count")
                            MMKVUtil.put("send_message_count", send_message_count + 1)
                        }
                    }
                }
                when (it.type) {
                    1 -> { //文本消息
                        // The input is cleared before sending. Text that became empty by filtering
                        // was already stopped at the click.
                        inputEdit.setText(null)
                        if (inputMessage.isNotEmpty()) {
                            jPushSendContent = inputMessage
                            title = inputMessage
                            mViewModel.sendTextMessage(this@MessageChatActivity, mBinding.chatLayout, inputMessage, data)
                        }
                        // Each text send may look back for a low rating in the chat history (see
                        // xingJiPingJia).
                        xingJiPingJia()
                    }
                    2 -> { //发送图片其他消息
                        jPushSendContent = "[图片]"
                        val m = if (it.data != null)
                            Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                        else null
                        // When the server returns errorUrl, the decoded URL becomes the title, the
                        // price is reset to "0" and the image is sent unread. Otherwise the
                        // uploaded URL is used and the image is marked read.
                        if (m?.errorUrl != null && "" != m.errorUrl) {
                            title = URLDecoder.decode(m?.errorUrl, "utf-8")
                            imagesBean.price = "0"
                            imagesBean.isRead = false
                        } else {
                            title = mUploadBean.data.file_url
                            imagesBean.isRead = true
                        }
                        mViewModel.sendPictureMessageWithRead(imagesBean, mBinding.chatLayout,
                            data, imagesBean.isRead, title)
                        mChatInfo?.id?.let {
                            // Stores the sent picture for this chat with type 1 and the price of
                            // imagesBean.
                            mViewModel.saveFile(it, title, 1, imagesBean.price)
                        }
                    }
                    3 -> { //视频
                        jPushSendContent = "[视频]"
                        title = mUploadBean.data.file_url
                        val m = if (it.data != null)
                            Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                        else null
                        // With errorUrl the video is sent as a picture message built from the
                        // local file. Otherwise it is sent as a file message with the local path
                        // and the uploaded URL. Nothing is sent when filePath does not resolve to
                        // a file.
                        if (m?.errorUrl != null && "" != m.errorUrl) {
                            title = URLDecoder.decode(m?.errorUrl, "utf-8")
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
                        // mapInfo comes from the map screen (request 99), and its JSON becomes the
                        // record title.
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
                // Runs the block given with the deduction request, if there was one.
                it.block?.invoke()
                val m = if (it.data != null)
                    Gson().fromJson(it.data.toString(), DefaultDataBean::class.java)
                else null
                mChatInfo?.id?.let {
                    // Records the send with the receiver and sender amounts from the reply, the
                    // title chosen above and the message type.
                    mViewModel.additionRecord(it, m?.receiver ?: 0, m?.sender ?: 0, title, type,
                        MiChatApplication.userInfo?.data?.user?.username ?: "咪聊")
                }
                m?.run {
                    // A receiver amount that differs from the stored price updates the charge tip.
                    // For example, stored 0 and receiver 5 set the charge flag and show a price of
                    // 10.
                    if (m.receiver != this@MessageChatActivity.friendChargePrice){
                        friendChatCharge = 1
                        friendChargePrice = m.receiver ?: 0
                        showFriendChargePriceinfo()
                    }
                }

                // After a send, the partner's online state decides whether jPushSendContent is
                // pushed.
                if (!TextUtils.isEmpty(adminSig)) {
                    mViewModel.getImOnlineStatus(friendUserData!!.id.toString(), adminSig)
                }
            }
            501 -> {
                // Code 501 with "余额不足" opens recharge. Other 501, 500 and 600 replies only show
                // the server message.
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


    // 在 IO 线程调起支付宝支付
    fun aliPay(aLiInfo: String) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher.
                // Launching in lifecycleScope cancels the wait when the activity is destroyed. The
                // returned result is posted to mHandler as message 99.
                PayTask(this@MessageChatActivity).payV2(aLiInfo, true)
            }
            // Message 99 is handled by mHandler on the main looper, where the result toasts are
            // shown.
            val msg = Message()
            msg.what = 99
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and empty results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Each picked image is decoded, stored again under the "compress" directory with
                // the same name, measured, queued in imagesBeanList and given its own credential
                // request. Each reply then removes one entry from the queue.
                98 -> {
                    //图片
                    val info = data.getStringExtra("picture_info")
                    imagesBeanList = ArrayList()
                    val bean: List<ImagesBean> = mGson.fromJson(info, object : TypeToken<List<ImagesBean>>() {}.type)
                    LogUtil.e(bean.toString())
                    for (images in bean) {
                        val bitmap: Bitmap = ImageUtil.getBitmapFormPathTwo(images.path!!)
                        val newPath = FileUtil.getPublickDiskFileDir(this, "compress") + "/" + images.name
                        val file: File = ImageUtil.storeBitmap(File(newPath), bitmap)
                        with(images) {
                            images.path = newPath
                            images.size = getFileSize(file)
                            imagesBeanList?.add(images)
                            mViewModel.uploadFileInfo(file, 1, 1, 1)
                        }
                    }
                }
                99 -> {
                    //地图
                    val mapInfoJson = data.getStringExtra("mapInfo").toString()
                    mapInfo = mGson.fromJson(mapInfoJson, StoreInfo::class.java)
                    LogUtil.e(mapInfo.toString())
                    mViewModel.uploadFileInfo(File(mapInfo.fileUrl!!), 3, 1, 1)
                    MiChatApplication.mLocationClient?.stopLocation()
                }
                100 -> {
                    //视频
                    val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    for (localMedia in list) {
                        LogUtil.e(localMedia.path)
                        // filePath holds the real path of the item being handled. uploadFile and
                        // the type 3 send read it later.
                        this.filePath = localMedia.realPath
                        val uri = Uri.parse(localMedia.path)
                        val file = uri.asVideoFile(this)
                        if (file == null) {
                            continue
                        }
                        // size in MB
                        val fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3)
                        LogUtil.e("===mzw===", "文件大小" + fileOrFilesSize)
                        if (fileOrFilesSize > 40.0) {
                            ToastUtils.showShortToast(mContext, "文件不可大于40MB")
                            // A file over 40 MB ends the whole handler, so later items in the list
                            // are not handled.
                            return
                        }
                        // Compresses or directly uploads this item, as videoCompress decides.
                        videoCompress(localMedia)
                    }
                }
            }
        }
    }


    /**
     * 获取指定文件大小
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        try {
            if (file.exists()) {
                FileInputStream(file).use { fis ->
                    size = fis.available().toLong()
                }
            } else {
                file.createNewFile()
                Log.e("===mzw===", "获取文件大小不存在!")
            }
        } catch (e: Exception) {
            Log.e("===mzw===", e.message!!)
        }
        return size
    }

    /**
     * Leaving the screen closes the call dialog and stops audio playback.
     */
    override fun onStop() {
        super.onStop()
        DialogHelper.dismissCallDialog()
        AudioPlayerInstance.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown job is cancelled before the IM chat is left, so no update reaches the
        // dialog after destruction.
        mJob?.cancel()
        mJob = null
        mBinding.chatLayout.exitChat()
        DialogHelper.dismissCallDialog()
    }

    private fun initCustomMessage() {
        // From now on every message draw calls onDraw.
        mBinding.chatLayout.messageLayout.setOnCustomMessageDrawListener(this@MessageChatActivity)
    }

    /**
     * Called for each drawn message. Non-custom messages return at once and use the default view.
     * Unparsable data is logged and left undrawn.
     */
    override fun onDraw(parent: ICustomMessageViewGroup?, info: MessageInfo?) {
        //判断消息类型，自定义消息的类型是2
        val isCustom = info?.timMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
        if (!isCustom) return
        val customElem: V2TIMCustomElem = info!!.timMessage.customElem
        var view: View? = null
        //所有自定义消息都在此处绘制
        val bean: CustomBean? = try {
            // The bytes are decoded with the platform default charset, UTF-8 on Android, while the
            // click paths name UTF-8 explicitly.
            mGson.fromJson(String(customElem.data), CustomBean::class.java)
        } catch (e: Exception) {
            LogUtil.e("json -> " + customElem.data + " -- " + e.message)
            null
        }
        if (bean == null) {
            LogUtil.e("no custom data -> " + String(customElem.data))
            return
        }
        if (bean.version == 4) {
            when (bean.businessID) {
                "app:location" -> {
                    val locationBean = mGson.fromJson(mGson.toJson(bean), CustomLocationBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customLocation(this, locationBean, info)
                    }
                }
                "app:image" -> {
                    val imageBean = mGson.fromJson(mGson.toJson(bean), CustomImageBean::class.java)
                    // Priced images from the other side use the price layout that customClick and
                    // photoDialogDismiss later change. Own or free images use the plain picture
                    // layout.
                    if (info.fromUser != MiChatApplication.userId.toString()
                        && bean.imgPrice.isNotEmpty() && bean.imgPrice != "0"
                    ) {
                        //付费图片
                        if (mChatInfo?.id != null) {
                            view = CustomMessageHelper.customPicturePrice(this, imageBean, info)
                        }
                    } else {
                        if (mChatInfo?.id != null) {
                            view = CustomMessageHelper.customPicture(this, imageBean, info)
                        }
                    }
                }
                "app:voice" -> {
                    val voiceBean = mGson.fromJson(mGson.toJson(bean), CustomVoiceBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customVoice(this, voiceBean, info)
                    }
                }
                "app:file" -> {
                    val fileBean = mGson.fromJson(mGson.toJson(bean), CustomFileBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customFile(this, fileBean, info)
                    }
                }
                "app:gift" -> {
                    val giftBean = mGson.fromJson(mGson.toJson(bean), CustomGiftBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customGift(this, giftBean, info)
                    }
                }
                "app:text" -> {
                    val textBean = mGson.fromJson(mGson.toJson(bean), CustomTextBean::class.java)
                    // Received text is filtered for banned words before it is drawn.
                    textBean.content = BannedWordUtils.isInspectReceiver(textBean.content)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customText(this, textBean, info)
                    }
                }
                else -> {
                    //其它消息
                    val content = getString(R.string.low_version_no_show_msg)
                    view = CustomMessageHelper.customSystem(this, content, info)
                }
            }
            parent?.addMessageContentView(view)
        } else {
            // Version-less "systemSend" messages map their type to a notice text. Unknown types
            // add no view.
            if (bean.businessID == "systemSend") {
                //系统消息
                val systemData = mGson.fromJson(mGson.toJson(bean), CustomSystemBean::class.java)
                when (bean.type) {
                    MessageType.REMOVE_FOLLOW -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "取关了你",
                            info
                        )
                    }
                    MessageType.ADD_FOLLOW -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "关注了你",
                            info
                        )
                    }
                    MessageType.SCREEN_VIOLATION -> {
                        // Uses the server text when there is one, or else a fixed notice about the
                        // call being hung up for a content violation.
                        val messageObj = systemData?.messageObj
                        val content = if (messageObj != null && messageObj.isNotEmpty()) messageObj
                        else "鉴黄通知：您好咪友，系统检测当前视频画面疑似违规啦，已被系统自动挂断了。呜呜～咪聊提倡绿色聊天哦～。"
                        view = CustomMessageHelper.customSystem(this, content, info)
                    }
                    MessageType.SYSTEM_SEND_IMAGE -> {
                        view = CustomMessageHelper.customSystemImage(this, systemData, info)
                    }
                    MessageType.ADD_BLACKLIST -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "将你拉进黑名单",
                            info
                        )
                    }
                    MessageType.REMOVE_BLACKLIST -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "将你移除黑名单",
                            info
                        )
                    }
                    // Type 101 shows the text between "content=" and the next ",". Type 102 shows
                    // the message object as it is.
                    101 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户通知：" + getCenText(systemData.messageObj, "content=", ","),
                            info
                        )
                    }
                    102 -> {
                        view = CustomMessageHelper.customSystem(this, systemData.messageObj, info)
                    }
                    // These types show the message object text, or an empty notice when there is
                    // none.
                    700, 701, 702, 703, 704, 705, 710 -> {
                        view = CustomMessageHelper.customSystem(this, systemData?.messageObj ?: "", info)
                    }
                }
            }
            view?.let { parent?.addMessageContentView(it) }
        }
    }

    private fun getCenText(
        resData: String,
        pattern1: String,
        pattern2: String
    ): String {
        // Returns the text between the first pattern1 and the next pattern2. For example,
        // {"score":4,"remark":""} with "\"score\":" and ",\"remark" gives "4". Both patterns must
        // be present, with pattern2 after pattern1, or an empty string is returned.
        val start = resData.indexOf(pattern1)
        if (start < 0) return ""
        val tp1 = resData.substring(start)
        // replace removes every occurrence of pattern1 after the start, not just the first. For
        // example, "a=1,a=2," with "a=" and "," gives "1".
        val tp2 = tp1.replace(pattern1,"")
        val end = tp2.indexOf(pattern2)
        if (end < 0) return ""
        return tp2.substring(0,end)
    }

    //上传图片
    private fun uploadImage(it: UploadBean) {
        LogUtil.d("===dbg===", "imagesBeanList:" + imagesBeanList)
        if (null != imagesBeanList) {
            imagesBeanList!!.removeFirstOrNull()?.let { bean ->
                if (null != bean) {
                    // imagesBean holds the entry taken for this upload result, so each picked
                    // image is uploaded once.
                    imagesBean = bean
                }
                val file: File = File(bean?.path!!)

                val requestFile: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                FileSizeUtil.getFileOrFilesSize(file, 3)
                mViewModel.uploadFileCallBack(
                    it.data.OSSAccessKeyId,
                    it.data.x_oss_object_acl,
                    it.data.signature,
                    it.data.key,
                    it.data.policy,
                    it.data.success_action_status,
                    body,
                    this
                )
                // Set after the upload starts, so the aLiUplaodInfo observer reads 1 when this
                // upload finishes.
                sendType = 1
            }
        }
    }

    //上传地图
    private fun uploadMap(it: UploadBean) {
        val file: File = File(mapInfo.fileUrl!!)
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        mViewModel.uploadFile(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body
        )
        sendType = 3
    }

    //上传视频
    private fun uploadFile(it: UploadBean) {
        val uri = Uri.parse(filePath)
        val file = uri.asVideoFile(this)!!
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        FileSizeUtil.getFileOrFilesSize(file, 3)
        mViewModel.uploadFileCallBack(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body,
            this
        )
        sendType = 2
    }

    //上传语音
    private fun uploadVoice(it: UploadBean) {
        val requestFile: RequestBody =
            voiceFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", voiceFile.name, requestFile)

        FileSizeUtil.getFileOrFilesSize(voiceFile, 3)
        mViewModel.uploadFileCallBack(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body,
            this
        )
        sendType = 4
    }



    /**
     * EventBus delivers recorder and upload-timeout events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //attention 这个注册一定要加，否则收不到消息
    fun onEventMainThread(mainThreadEvent: MainThreadEvent) {
        // SOUND_FEED_RECORD_FINISH_TWO carries the path of a recorded voice file
        if (mainThreadEvent.what == EventBusConfig.SOUND_FEED_RECORD_FINISH_TWO) {

            if (mainThreadEvent.obj is String) {
                val audioEntity = AudioEntity()
                audioEntity.url = mainThreadEvent.obj as String
                //没有 duration 的消息
                var duration = AudioPlaybackManager.getDuration(mainThreadEvent.obj as String)
                if (duration <= 0) {
                    LogUtil.e("duration <= 0")
                    //无权限
                    PaoPaoTips.showDefault(this, "无权限")
                    var file = File((mainThreadEvent.obj as String))
                    if (file.exists())
                        file.delete()
                    return
                }
                // Converts milliseconds to whole seconds. For example, 4500 becomes 4.
                audioEntity.duration = duration / 1000
                LogUtil.e("soundPath:" + mainThreadEvent.obj)
                voiceFile = File(mainThreadEvent!!.obj as String)
                // Requests credentials of type 4, whose reply reaches uploadVoice through
                // onUploadResult.
                mViewModel.uploadFileInfo(voiceFile, 4, 3, 1)
            }
        } else if (mainThreadEvent.what == EventBusConfig.UPLOAD_FILE_TIMEOUT) {
            // An upload timeout shows a network toast and closes any open load dialog.
            ToastUtils.showShortToast(this, "网络异常")
            if (load != null) {
                load!!.close()
                load = null
            }
        }
    }

    private fun defaultStatusObserver(it: LoadState) {
        when (it) {
            // Shows a toast only when the state equals LoadState.Fail built from its own message.
            // Every other state is ignored.
            LoadState.Fail(it.msg) -> {
                ToastUtils.showShortToast(this, it.msg)
            }
            else -> {}
        }
    }

    private fun defaultStatusObserverFile(it: LoadState) {
        LogUtil.d("===dbg===", "it: " + it.toJson())
        // Matches on the message text. "开始上传" (upload started) opens the load dialog once, "上传失败"
        // (upload failed) closes it, and "上传成功" (upload succeeded) only logs.
        when (it.msg) {
            "上传成功" -> {
                LogUtil.d("===dbg===", "成功")

            }
            "开始上传" -> {
                LogUtil.d("===dbg===", "上传中")
                if (load == null) {
                    load = ProgressDialogUtil(this, "正在发送")
                    load?.show()
                }
            }
            "上传失败" -> {
                ToastUtils.showShortToast(this, it.msg)
                if (load != null) {
                    load!!.close()
                    load = null
                }
            }
        }
    }

    override fun progress(currentLength: Long, contentLength: Long) {
        // Percent of bytes sent. For example, 512 of 2048 gives 25. A contentLength of 0 makes the
        // float division NaN or infinite, which toInt turns into 0 or Int.MAX_VALUE.
        val curren:Int = (currentLength.toFloat() / contentLength.toFloat() * 100).toInt()
        load?.setTitleText("正在发送 $curren%")
    }

    fun hideView() {
        // Changes nothing when the signed-in user is customer service. When the partner is
        // customer service, the text input stays usable and only the extra functions are hidden.
        if (mKeFu != 1) {
            if (uKeFu == 1) {
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            } else {
                mBinding.chatLayout.inputLayout.visibility = View.GONE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            }
        }
    }

    fun showView() {
            // Customer-service partners get the input without the more button or the function row.
            // Other partners get all of them.
            if(KeFuUtils.isKeFu(mChatInfo?.id)){
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            }else{
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.VISIBLE
                mBinding.messageChatInputFunction.visibility = View.VISIBLE
            }
    }




    /**
     * Compresses only .mp4 files larger than 2048 × 1024 bytes whose size per second is above 350
     * KB. For example, 20 MB over 40 s gives 512 and is compressed, while 10 MB over 60 s gives
     * about 170 and is uploaded as it is.
     */
    fun videoCompress( mLocalMedia:LocalMedia) {
        val start = System.currentTimeMillis()
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(mLocalMedia.realPath) //dataSource 为视频地址
        val width =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: 0 //取得视频的宽度（像素）

        val height =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: 0 //取得视频的高度（像素）
        retriever.release()

        val size = mLocalMedia.size

        // LocalMedia duration is in milliseconds, so it becomes whole seconds. A zero is raised to
        // 1 only in the rate check below.
        mVideoDuration = (mLocalMedia.duration / 1000).toInt()

            val isCompress = (mLocalMedia.realPath.lowercase().endsWith(".mp4") && (size > 2048 * 1024) && ((size / mVideoDuration.coerceAtLeast(1)/1024) > 350))
            if (isCompress) {
                LogUtil.d("===dbg===", "体积太大，需要压缩")
            } else {
                LogUtil.d("===dbg===", "不需要压缩:" + size)
                // Message 2 makes mHandler check the 40 MB limit and upload filePath without
                // compression.
                mHandler.sendEmptyMessage(2)
            }

        val source = mLocalMedia.realPath
        if (isCompress) {
            if (load == null) {
                load = ProgressDialogUtil(this, "正在发送")
                load?.show()
            }
            val destPath = FileUtil.getPublickDiskFileDir(
                this,
                "compress"
            ) + "/" + mLocalMedia.fileName
            val scaleRatio: Float
            //大分辨率，按较短的一边缩放到 720
            if (width > 720 && height > 720) {
                if (width > height) {
                    scaleRatio = height.toFloat() / 720f
                } else {
                    scaleRatio = width.toFloat() / 720f
                }
            } else {
                scaleRatio = 1.0f
            }
            val dest_width = (width.toFloat() / scaleRatio).toInt()
            val dest_height = (height.toFloat() / scaleRatio).toInt()
            // Compression runs on the IO dispatcher. The load dialog opened above shows the work.
            CoroutineScope(Dispatchers.IO).launch {
                runVideoCompression(
                    source,
                    destPath,
                    dest_width,
                    dest_height,
                    start
                )
            }
        }


    }

    fun xingJiPingJia() {
            // Reads the last 40 one-to-one messages with the partner and takes the first text that
            // contains "interactionRecordData". Finding one sets isScore4, so later sends skip the
            // scan.
            if(!isScore4){
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo!!.id,40,null,
                    object : V2TIMValueCallback<List<V2TIMMessage>> {
                        override fun onSuccess(messageList: List<V2TIMMessage>?) {
                            messageList?.forEach {
                                val interactionRecordData = it?.textElem?.text
                                if (interactionRecordData!=null && !isScore4) {
                                    if (interactionRecordData?.contains(
                                            "interactionRecordData"
                                        ) == true
                                    ) {
                                        isScore4 = true
                                        val score = getCenText(
                                            interactionRecordData,
                                            "\"score\":",
                                            ",\"remark"
                                        )
                                        // A score of more than 5 characters is ignored. Otherwise
                                        // any score other than "4" or "5" shows the rating hint.
                                        // For example, {"score":3,"remark":""} gives "3" and shows
                                        // it.
                                        if (score.length > 5) {
                                        } else {
                                            if (!score.equals("4") &&
                                                !score.equals("5")
                                            ) {
                                                mBinding!!.chatLayout.xingjiHintView.showXingjiHint()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onError(code: Int, desc: String?) {

                        }
                    })
            }

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    //attention 这个注册一定要加，否则收不到消息
    public fun onMessageEventListener(event: MainThreadEvent) {
        // Sticky subscriber for lock events. Timeout and rejection close the countdown. Acceptance
        // closes it and refreshes the relation. End and forced end only refresh the relation,
        // which updates the lock icon and ids.
        if (event.what == EventBusConfig.LOCK_CHAO_SHI || event.what == EventBusConfig.LOCK_JU_JUE) {
            closeLockDialog()
        } else if (event.what == EventBusConfig.LOCK_JIE_SHOU) {
            closeLockDialog()
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        }else if (event.what == EventBusConfig.LOCK_JIE_SHU) {
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        }else if (event.what == EventBusConfig.LOCK_QIANG_ZHI) {
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        } else if (event.what == 202202) {

            if (null != mPhotoDialog) {
                if (mPhotoDialog!!.isShowing && mDeletePosition > -1) {
                    if(mMessageInfo!=null){
                        photoDialogDismiss(mMessageInfo!!, mMessageInfoView)
                    }
                }
            }
        }

    }


    //消息倒计时
    fun createJobAndShow() {
        // Any earlier countdown is cancelled first, so only one job updates mProgressDialog.
        mJob?.cancel()
        mJob = null
        mJob = CoroutineScope(Dispatchers.IO).launch {
            if (maxTime < 0) {
                return@launch
            } else {
                var max = maxTime
                // Shows the remaining time on the main thread and then sleeps one second.
                // Cancellation takes effect at the next withContext, because Thread.sleep does not
                // check for it. Nothing shows when mProgressDialog is null.
                do {
                    withContext(Dispatchers.Main) {
                        mProgressDialog?.show(
                            getString(R.string.disappear_number,
                                com.obtarel.framework.utils.TimeUtils.minuteFormatChs(max * 1000L)))
                    }
                    max--
                    Thread.sleep(1000)
                } while (max >= 0)
            }

        }
        mJob?.start()
    }

    /**
     * Stops the countdown and closes the shared progress dialog. Later show calls from the job
     * find it null.
     */
    fun closeLockDialog() {
        mJob?.cancel()
        mJob = null
        mProgressDialog?.close()
        mProgressDialog = null
    }


    fun isSend(a: Int): Boolean {

        // 检查聊天对象是否是客服，如果是，则不进行后续处理
        if (KeFuUtils.isKeFu(mChatInfo?.id)) {
            return true
        }

        // Only users whose sex is 2 are limited. With a == 0 (calls) they must be verified. Any
        // other value allows unverified users until the send counter reaches 4, so a counter of 3
        // passes and 4 opens verification.
        if (MiChatApplication.userInfo?.data?.user?.sex == 2) {
            if (a == 0) {
                if (MiChatApplication.userInfo?.data?.user?.isAuth == null || MiChatApplication.userInfo?.data?.user?.isAuth == 2) {
                    ToastUtils.showShortToast(this, "请您先完成自拍认证")
                    openActivity(this, SelfVideoActivity::class.java)
                    return false
                }
            } else {
                if (MiChatApplication.userInfo?.data?.user?.isAuth == null || MiChatApplication.userInfo?.data?.user?.isAuth == 2) {
                    val sendMessageCount = MMKVUtil.getInt("send_message_count")
                    if (sendMessageCount >= 4) {
                        ToastUtils.showShortToast(this, "请您先完成自拍认证")
                        openActivity(this, SelfVideoActivity::class.java)
                        return false
                    } else
                        return true
                }
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A refused storage permission opens the settings dialog. A granted one needs another
        // click on the button.
        if (requestCode == PermissionUtil.WRITE_EXTERNAL_STORAGE) {
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.showPermissionsDialog(this, "读取相册文件权限已被拒绝")
            }

        } else if (requestCode == PermissionUtil.ACCESS_LOCATION) {
            // A granted location permission opens the map with request 99 only when the
            // application already has location info. Otherwise it shows the location hint.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (MiChatApplication.locationInfo != null) {
                    ActivityUtils.startActivityForResult(
                        this,
                        Intent(this, MapActivity::class.java)
                            .putExtra("user_id", mChatInfo?.id)
                            .putExtra("user_info", mChatInfo?.chatName),
                        99)
                } else {
                    ToastUtils.showShortToast(this,
                        getString(R.string.open_location_permissions))
                }
            } else {
                PermissionUtil.showPermissionsDialog(this,
                    getString(R.string.open_location_permissions))
            }
        }
    }

    private fun dispatchTakePictureIntent() {
        // Opens the camera for a single photo. Photos under 500 KB are not compressed, and
        // compressed copies go to the "compress" directory.
        PictureSelector.create(this@MessageChatActivity)
            .openCamera(PictureMimeType.ofImage()).minimumCompressSize(500) //小于500kb的图片不压缩
            .isCompress(true) //是否压缩
            .compressSavePath(FileUtil.getPublickDiskFileDir(this, "compress"))
            .synOrAsy(true).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {

                    LogUtil.d("===mzw===", "result:$result")

                    if (result != null && result.size > 0) {

                        mBinding.messageChatInputFunctionMore.visibility = View.GONE

                        // The compressed path is used when the library compressed the photo.
                        // Otherwise the real path is used.
                        val path: String =
                            if (result[0].isCompressed) result[0].compressPath else result[0].realPath

                        DialogHelper.createPaidPhotoDialog(this@MessageChatActivity,
                            PaidPhotoButtonListener(path, result))
                    } else {
                        LogUtil.d("===mzw===", "未获取到图片信息111")
                    }

                }

                override fun onCancel() {
                    LogUtil.d("===mzw===", "未获取到图片信息222")
                }
            })
    }

    /**
     * On confirm the captured picture is sent as a paid image at the price picked in the dialog,
     * through the same upload and deduction path as pictures from the selector (request 98).
     */
    inner class PaidPhotoButtonListener(private val path: String, result: List<LocalMedia>) :
        PaidPhotoDialog.ButtonListener {
        override fun onButtonListener(v: String, confirm: Boolean) {
            if (!confirm) return
            val file = File(path)
            // Replaces any pending queue with this single picture at the price chosen in the
            // dialog, then requests type 1 credentials. uploadImage removes it from the queue.
            imagesBeanList = mutableListOf(ImagesBean(path, file.name, getFileSize(file), price = v))
            mViewModel.uploadFileInfo(file, 1, 1, 1)
        }
    }

    fun gotoRecharge(msg: String?) {
        // The toast falls back to a fixed low-balance message when the server gave none.
        toast(this, msg ?: "聊币不足,请先充值")
        CoroutineScope(Dispatchers.IO).launch {
            // The first-buy flag is read on the IO dispatcher and cast to Int, so the stored value
            // must be an Int. The screen opens back on the main thread.
            val firstBuy = DataStoreHelper.getFirstBuy() as Int
            withContext(Dispatchers.Main) {
                // With a flag of 0 or 1 and first recharge enabled in the build, the
                // first-recharge screen opens. Otherwise RechargeActivity opens with sign "chat".
                if ((firstBuy == 0 || firstBuy == 1) && BuildConfig.isFirstRecharge) { //第一次充值
                    startActivity(
                        Intent(
                            this@MessageChatActivity,
                            MineRechargeActivity::class.java
                        )
                    )
                } else { //非第一次充值
                    val intent =
                        Intent(this@MessageChatActivity, RechargeActivity::class.java)
                    intent.putExtra("sign", "chat")
                    startActivity(intent)
                }
            }
        }
    }


    //显示新人付费聊天提示信息
    fun showFriendChargePriceinfo() {
        // Skipped for the administrator and whenever either side is customer service.
        if (mChatInfo?.id != null && "administrator" != mChatInfo?.id && uKeFu != 1 && mKeFu != 1) { //非管理员
            if (friendChatCharge == 1
                && friendChargePrice > 0
            ) {

                // Shows twice the partner's price in the tip. For example, 5 shows 10. The
                // security warning appears after 3 s, and the tip is cleared after 3.35 s.
                mBinding.chatLayout.remind(1,
                    getString(R.string.pay_tips, (friendChargePrice * 2).toString()))
                // Handler() without arguments uses the looper of the current thread, here the main
                // thread.
                Handler().postDelayed({
                    showChatSecurityWarning()
                }, 3000)

                Handler().postDelayed({
                    mBinding.chatLayout.remind(0, "")
                }, 3350)

            } else { //展示风险提示信息
                showChatSecurityWarning()
            }
        }
    }


    fun showChatSecurityWarning() {
        // Ignored while the warning is already visible, so calls within its 6 s display do not
        // restart it.
        if (mBinding.chatSecurityWarning.visibility != View.VISIBLE) {
            val topInAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_in)
            mBinding.chatSecurityWarning.animation = topInAnim
            mBinding.chatSecurityWarning.visibility = View.VISIBLE

            // After 6 s the warning slides out and is hidden, which allows the next call to show
            // it again.
            Handler().postDelayed({
                val topOutAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
                mBinding.chatSecurityWarning.animation = topOutAnim
                mBinding.chatSecurityWarning.visibility = View.GONE
            }, 6000)
        }
    }

}

/**
 * Asks the server to lock the chat partner for the hours, price and lock type picked in
 * SuoDingDuiFangDialog. The reply arrives through lockInfo, whose observer runs the countdown in
 * the progress dialog made here (createJobAndShow) until the partner answers.
 */
class SuoDingDuiFangClickListener(private val activity: MessageChatActivity) : SuoDingDuiFangDialog.MyClickListener {
    override fun onClickListener(sdDate: Int, sdChatbi: Int, lockType: Int) {
        // Does nothing when the chat has no id.
        val friendId = activity.mChatInfo?.id ?: return
        // The dialog is only created here. The lockInfo observer's countdown shows it, and
        // closeLockDialog or a failure closes it.
        activity.mProgressDialog = ProgressDialogUtil(activity, "请稍等")
        activity.mViewModel.startLock(MiChatApplication.userId.toString(), friendId, sdDate, sdChatbi, lockType)
    }
}
