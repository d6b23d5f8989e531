package com.obtarel.michat.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.michat.BuildConfig
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.TimeUtils
import com.obtarel.michat.view.activity.mine.SelfVideoActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MessageChatActivity : BaseActivity<ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener, MessageRepository.ProgressCallBack {

    var mChatInfo: ChatInfo? = null
    var mProgressDialog: ProgressDialogUtil? = null

    //消息倒计时
    fun createJobAndShow() {
        mJob?.cancel()
        mJob = null
        // Each call cancels the previous countdown first, so only one job ever updates
        // mProgressDialog. Cancellation takes effect when the next withContext is entered, because
        // Thread.sleep does not check for it.
        mJob = CoroutineScope(Dispatchers.IO).launch {
            // A negative maxTime shows nothing. Zero still shows the dialog once.
            if (maxTime < 0) {
                return@launch
            } else {
                var max = maxTime
                // Counts down from maxTime to 0 inclusive, one update per second. For example,
                // maxTime 3 shows 3, 2, 1 and 0 seconds, which is four updates.
                do {
                    withContext(Dispatchers.Main) {
                        mProgressDialog?.show(
                            getString(R.string.disappear_number,
                                TimeUtils.getStringTime(max * 1000)))
                    }
                    max--
                    Thread.sleep(1000)
                } while (max >= 0)
            }

        }
        mJob?.start()
    }

    /**
     * Stops the countdown before closing, so a pending update cannot reopen the dialog after
     * close.
     */
    fun closeLockDialog() {
        mJob?.cancel()
        mJob = null
        mProgressDialog?.close()
        mProgressDialog = null
    }

    private var maxTime: Int = 0
    var mJob: Job? = null

    fun isSend(a: Int): Boolean {

        // 检查聊天对象是否是客服，如果是，则不进行后续处理
        if (KeFuUtils.isKeFu(mChatInfo?.id)) {
            return true
        }

        // Only users with sex 2 are limited, and only while isAuth() is null or 2.
        if (MiChatApplication.userInfo?.data?.user?.sex == 2) {
            // With a == 0, an unverified user is blocked at once.
            if (a == 0) {
                if (MiChatApplication.userInfo?.data?.user?.isAuth() == null || MiChatApplication.userInfo?.data?.user?.isAuth() == 2) {
                    ToastUtils.showShortToast(this, "请您先完成自拍认证")
                    openActivity(this, SelfVideoActivity::class.java)
                    return false
                }
            } else {
                if (MiChatApplication.userInfo?.data?.user?.isAuth() == null || MiChatApplication.userInfo?.data?.user?.isAuth() == 2) {
                    // In any other case, an unverified user may send until the stored count
                    // reaches 4. From then on, each attempt sends the user to selfie verification.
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
        if (requestCode == PermissionUtil.WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array is treated as a denial.
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.showPermissionsDialog(this, "读取相册文件权限已被拒绝")
            }

        } else if (requestCode == PermissionUtil.ACCESS_LOCATION) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission alone is not enough: the map opens only once a location is already
                // known. It returns with request code 99.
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
        PictureSelector.create(this@MessageChatActivity)
            .openCamera(PictureMimeType.ofImage()).minimumCompressSize(500) //小于500kb的图片不压缩
            .isCompress(true) //是否压缩
            .compressSavePath(FileUtil.getPublickDiskFileDir(this, "compress"))
            .synOrAsy(true).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {

                    LogUtil.d("===mzw===", "result:$result")

                    if (result != null && result.size > 0) {

                        mBinding.messageChatInputFunctionMore.visibility = View.GONE

                        // Images under 500 KB are not compressed, so their real path is used. Only
                        // the first result is used.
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

    fun gotoRecharge(msg: String?) {
        toast(this, msg ?: "聊币不足,请先充值")
        CoroutineScope(Dispatchers.IO).launch {
            // Read on the IO dispatcher, then the screen is started on Main. The cast throws if
            // the stored value is not an Int.
            val firstBuy = DataStoreHelper.getFirstBuy() as Int
            withContext(Dispatchers.Main) {
                // A firstBuy value of 0 or 1 counts as no purchase yet, but only when the build
                // enables first recharge.
                if ((firstBuy == 0 || firstBuy == 1) && BuildConfig.isFirstRecharge) { //第一次充值
                    startActivity(
                        Intent(
                            this@MessageChatActivity,
                            StartBuyMeidbeanActivity::class.java
                        )
                    )
                } else { //非第一次充值
                    val intent =
                        Intent(this@MessageChatActivity, RechageActivity::class.java)
                    intent.putExtra("sign", "chat")
                    startActivity(intent)
                }
            }
        }
    }

    var friendChatCharge = 0 //是否开启了聊天收费
    var friendChargePrice = 0 //聊天收费价格
    private var mKeFu: Int = 0 // 是否为客服
    private var uKeFu: Int = 0 // 是否为客服


    //显示新人付费聊天提示信息
    fun showFriendChargePriceinfo() {
        // Administrator and customer-service chats never show the price tip or the security
        // warning.
        if (mChatInfo?.id != null && "administrator" != mChatInfo?.id && uKeFu != 1 && mKeFu != 1) { //非管理员
            if (friendChatCharge == 1
                && friendChargePrice > 0
            ) {

                // The tip shows twice the stored price, so a price of 5 appears as 10.
                mBinding.chatLayout.remind(1,
                    getString(R.string.pay_tips, (friendChargePrice * 2).toString()))
                // The warning appears at 3000 ms, and the tip is cleared 350 ms later.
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
        // While the warning is visible, calls do nothing. This keeps a second hide timer from
        // starting. The warning hides itself after 6000 ms.
        if (mBinding.chatSecurityWarning.visibility != View.VISIBLE) {
            val topInAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_in)
            mBinding.chatSecurityWarning.animation = topInAnim
            mBinding.chatSecurityWarning.visibility = View.VISIBLE

            Handler().postDelayed({
                val topOutAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
                mBinding.chatSecurityWarning.animation = topOutAnim
                mBinding.chatSecurityWarning.visibility = View.GONE
            }, 6000)
        }
    }


}
