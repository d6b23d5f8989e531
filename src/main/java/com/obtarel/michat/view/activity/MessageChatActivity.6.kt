package com.obtarel.michat.view.activity

import android.view.View
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageChatActivity : ChatBaseActivity<ActivityMessageChatBinding>(), IOnCustomMessageDrawListener,
    MessageRepository.ProgressCallBack {

    private var lockHeUserId = 0

    private var lockMyUserId = 0

    private var isSendFile = false

    private var mUploadBean: UploadBean? = null

    var isScore4 = false

    var friendUserData: UserData? = null

    var mChatInfo: ChatInfo? = null

    private var mKeFu = 0

    private var uKeFu = 0

    private fun onRelationResult(it: RelationBean?) {
        // Both flags stay false when the request fails, so the lock icon below is still decided
        // from the keFu flags and chat name alone.
        var hasLockHe = false
        var hasLockMy = false
        if (it != null && 200 == it.code) {
            LogUtil.d("===mzw===", "与对方的关系:" + it.data)
            if (it.data?.t1 == 2) {
                initMoreDialog(2)
            } else {
                initMoreDialog(1)
            }
            hasLockHe = if (it.data?.t3 != null) {
                // A present t3 counts as a lock even if its userId is null, in which case the id
                // stays 0.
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
            if (it.data?.t5 == 1) {
                if (it.data?.t6 == 1) {
                    if (friendUserData?.createTime != null) {
                        try {
                            // The first 10 characters are read as a yyyy-MM-dd date: "2021-03-05
                            // 10:00:00" becomes "2021年03月05日". A shorter createTime throws, and
                            // the catch hides the view.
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
                    // isSendFile is only switched on here, so a later relation result with t7 not
                    // 1 leaves it true.
                    isSendFile = true
                }
            }
            // isScore4 is only ever set to true here, never reset. It is true when t8 is 1, or
            // when the own user's sex is not 1, or when either side has a keFu flag of 1.
            if (it.data != null && it.data?.t8 == 1) {
                isScore4 = true
            } else {
                val mSex = MiChatApplication.userInfo?.data?.user?.sex == 1
                if (!mSex || uKeFu == 1 || mKeFu == 1) {
                    isScore4 = true
                }
            }
            //是否可以发送超送消息
            if (it.data != null && it.data?.t9 == 1) {
                mBinding.messageChatSendSuperMessage.setClickable(false)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message_b)
            } else if (friendUserData?.isSuperMessage() == 1) {
                mBinding.messageChatSendSuperMessage.setClickable(true)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message)
            } else {
                mBinding.messageChatSendSuperMessage.setClickable(false)
                mBinding.messageChatSendSuperMessageImg.setImageResource(R.drawable.icon_chat_send_super_message_b)
            }
        } else {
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

    private fun onDefaultStatus(status: LoadState) {
        defaultStatusObserver(status)
    }

    private fun onFileStatus(status: LoadState) {
        defaultStatusObserverFile(status)
    }

    private fun onUploadResult(it: UploadBean?) {
        if (it != null && it.code == 200) {
            mUploadBean = it
            // Any type other than 1 to 4 still replaces mUploadBean but sends nothing.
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

    private fun onRelationChanged(it: DefaultBean?) {
        if (it != null) {
            // The relation is fetched again so the dialog and lock icon follow the change. The
            // toast shows even on success, unlike onRelationUpdated.
            mChatInfo?.id?.let { id ->
                mViewModel.getRelation(id.toInt())
            }
            ToastUtils.showShortToast(this, it.msg)
        }
    }

    private fun onBlockResult(it: DefaultBean) {
        // Only an exact "ok" switches the dialog variant. The message is shown either way.
        if (it.msg == "ok") {
            initMoreDialog(2)
        }
        ToastUtils.showShortToast(this, it.msg)
    }

    private fun onUnblockResult(it: DefaultBean) {
        if (it.msg == "ok") {
            initMoreDialog(1)
        }
        ToastUtils.showShortToast(this, it.msg)
    }

    private fun onDefaultStatusAgain(it: LoadState) {
        defaultStatusObserver(it)
    }

    private fun onRelationUpdated(it: DefaultBean?) {
        if (it != null) {
            mChatInfo?.id?.let { id ->
                mViewModel.getRelation(id.toInt())
            }
            if (it.msg != "ok") {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

}
