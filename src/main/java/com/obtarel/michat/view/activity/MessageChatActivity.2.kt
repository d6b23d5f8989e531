package com.obtarel.michat.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.widget.audio_player.AudioPlayer
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.dialog.DefaultMiniDialog
import com.obtarel.michat.dialog.PhotoDialog
import com.obtarel.michat.helper.CustomMessageHelper
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomSystemBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.model.data.bean.message.LocalCustomDataBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MimeTypesTools
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageChatActivity : InputBaseActivity<ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {

    private var info: String? = null
    private var mDeletePosition: Int = 0
    private var mPhotoDialog: PhotoDialog? = null
    private var mMessageInfo: MessageInfo? = null
    private var mMessageInfoView: View? = null
    private var mAnimation: AnimationDrawable? = null
    private var mVoiceUrl: String? = null

    var mProgressDialog: ProgressDialogUtil? = null

    private var adminSig: String? = null

    private lateinit var mContext: Context

    var mChatInfo: ChatInfo? = null

    /**
     * Stores the message and its view before any check, so the dismiss path can use them even when
     * this returns false.
     */
    fun checkData(action: Int, messageInfo: MessageInfo?, view: View?): Boolean {
        mMessageInfo = messageInfo
        mMessageInfoView = view

        val timMessage = messageInfo?.timMessage ?: return false

        // 2 is the element type of custom messages
        if (timMessage.elemType != 2) {
            return false
        }

        val customElem = timMessage.customElem

        LogUtil.e("custom data -> ${timMessage.customElem}")

        // Unparsable or empty custom data counts as not handled, so the caller falls back to its
        // own handling.
        val customBean = try {
            mGson.fromJson<CustomBean>(
                String(customElem.data, Charsets.UTF_8), CustomBean::class.java
            ) ?: return false
        } catch (e: Exception) {
            return false
        }

        if (customBean.version == 4) {
            if (customBean.businessID == "app:image") {
                // Round-trips the generic bean through JSON to read it as the image type.
                val imageBean = mGson.fromJson(
                    mGson.toJson(customBean),
                    CustomImageBean::class.java
                )

                LogUtil.d("===chat===", "imageBean1:${imageBean.toString()}")

                // Another user's image with a price other than empty or "0" is paid: it opens only
                // once bought, which is what a localCustomInt of 1 marks.
                if (messageInfo?.fromUser != MiChatApplication.userId.toString() && imageBean.imgPrice.isNotEmpty() && imageBean.imgPrice != "0") {
                    if (messageInfo?.timMessage?.localCustomInt == 1) {
                        val localCustomData = messageInfo?.timMessage?.localCustomData
                        if (TextUtils.isEmpty(localCustomData)) {
                            // With no local data yet, a new bean is written with the read flag
                            // already set.
                            messageInfo?.timMessage?.localCustomData =
                                LocalCustomDataBean(-10f, true).toJson()
                        } else {
                            // Keeps the stored local fields and only flips the read flag.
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
                        // From here the message list swallows touches until the finger lifts and
                        // the dialog is dismissed.
                        isMessageLayoutTouch(true, messageInfo, view)
                        return true
                    } else {
                        // Not bought yet, so the picture stays closed and the tap is reported as
                        // not handled.
                        ToastUtils.showShortToast(this, "打赏后可查看")
                        return false
                    }
                }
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


    fun isMessageLayoutTouch(isTouch: Boolean, messageInfo: MessageInfo?, view: View?) {
        mBinding.chatLayout.messageLayout.setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // lifting the finger closes the photo that is held open
                    if (isTouch && event?.action == MotionEvent.ACTION_UP) {
                        photoDialogDismiss(messageInfo, view)
                    }
                    // While isTouch is true every event is consumed, so the list cannot scroll
                    // under the open photo.
                    return isTouch
                }
            }
        )
    }

    fun photoDialogDismiss(messageInfo: MessageInfo?, view: View?) {
        if (mPhotoDialog == null) return
        mPhotoDialog?.let {
            // A position of -1 means nothing is pending, so repeat calls after a dismissal do
            // nothing.
            if (it.isShowing && mDeletePosition > -1) {
                // Removes the touch-blocking listener first so the list responds again even if the
                // parsing below fails.
                mBinding.chatLayout.messageLayout.setOnTouchListener(null)
                var customImageBean: CustomImageBean? = null
                try {
                    val data = messageInfo?.timMessage?.customElem?.data
                    customImageBean = if (data != null) {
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
                    // A parse failure leads to the delete branch below, as for a free image.
                    customImageBean = null
                }
                // Here only "0" counts as free, so an empty price also takes the placeholder
                // branch.
                if (messageInfo?.fromUser != MiChatApplication.userId.toString() && customImageBean != null && view != null && customImageBean.imgPrice != "0") {
                    // A viewed paid image from another user is swapped for a placeholder instead
                    // of being deleted.
                    view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.invalid_img)
                    view.findViewById<View>(R.id.rating_layout).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.id_tag).visibility = View.GONE
                } else {
                    val mPopActionCLickListener = mBinding.chatLayout.messageLayout.popActionCLickListener
                    // Own or free images are deleted after viewing, through the same path as the
                    // delete action.
                    mPopActionCLickListener?.onDeleteMessageClick(mDeletePosition, messageInfo)
                }
                mPhotoDialog?.dismiss()
                mPhotoDialog = null
                // Clears all held state so the next press starts fresh.
                mDeletePosition = -1
                mMessageInfo = null
                mMessageInfoView = null
            }
        }
    }

    private fun customClick(messageInfo: MessageInfo?, view: View?, position: Int) {
        val timMessage = messageInfo?.timMessage ?: return

        // 2 is the element type of custom messages
        if (timMessage.elemType != 2) {
            return
        }

        val customElem = timMessage.customElem

        LogUtil.e("custom data -> ${timMessage.customElem}")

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
                    // Stops and rewinds any running voice animation first, so only one voice icon
                    // animates at a time.
                    mAnimation?.apply {
                        selectDrawable(0)
                        stop()
                    }
                    val customVoiceBean = mGson.fromJson(
                        mGson.toJson(customBean),
                        CustomVoiceBean::class.java
                    )
                    // Tells the helper whether the same clip was tapped again or a new one was
                    // chosen.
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

                    if(messageInfo?.fromUser != MiChatApplication.userId.toString()){
                       if (customImageBean.imgPrice.isNotEmpty() && customImageBean.imgPrice != "0") {
                           if (!(messageInfo?.timMessage?.localCustomInt == 1)) {
                               // The charge shown and sent is twice imgPrice, e.g. "5" becomes
                               // "10"; imgPrice must be a whole number or toLong throws.
                               DialogHelper.createDefaultMiniDialog(this,(customBean.imgPrice.toLong()*2).toString(),object : DefaultMiniDialog.OnCloseListener {
                                       override fun onClick(isCommit: Boolean) {
                                           if (isCommit) {
                                               // Creates and shows the progress dialog only when
                                               // none exists, so repeated confirms don't stack
                                               // dialogs.
                                               if (mProgressDialog==null){
                                                   mProgressDialog = ProgressDialogUtil(this@MessageChatActivity, "请稍等")
                                                   mProgressDialog?.show()
                                               }
                                               mViewModel.buyPicture(
                                                   mChatInfo?.id.toString(),
                                                   (customBean.imgPrice.toLong() * 2).toString()
                                               ) {
                                                   // the picture is paid for and can be opened now
                                                   messageInfo?.timMessage?.localCustomInt = 1
                                                   // Hides the tag so the bought picture no longer
                                                   // shows as paid.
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
            // system message; type 202201 carries an image address in its message object
            val customSystemBean = mGson.fromJson(mGson.toJson(customBean), CustomSystemBean::class.java)
            if (customBean.type == 202201) {
                // Takes the text between "msg_image=" and the next comma, e.g.
                // "a=1,msg_image=p.png,b=2" gives "p.png".
                val picUrl = getCenText(customSystemBean.messageObj, "msg_image=", ",")
                // A system message without an image address is ignored.
                if (TextUtils.isEmpty(picUrl)) {
                    return
                }
                DialogHelper.createPhotoDialog(this, picUrl!!, false, null, null, position, false).show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Reads the admin signature off the main thread, so adminSig stays null until the read
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            // A missing signature is stored as an empty string rather than null.
            adminSig = DataStoreHelper.getAdminUserSig() ?: ""
        }
    }




}
