/*
 * Shows the app version, agreement pages, a feedback entry and a checkbox mirroring whether the
 * user has accepted the login agreement. Unchecking the box opens a confirmation dialog:
 * confirming records the withdrawal through MineViewModel and runs clearAll, while cancelling
 * re-checks the box. clearAll wipes stored and in-memory session data, logs out of IM and the call
 * service, stops the floating voice service and restarts the task at LoginActivity. initView must
 * build agreementDialog before the checkbox listener set in initClick can show it.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityAboutBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.view.activity.AppFeedbackActivity
import com.obtarel.michat.view.activity.InAppHtmlActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.tencent.liteav.model.ITRTCAVCall
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**设置
 ***/
@AndroidEntryPoint
class AboutActivity : BaseVBActivity<ActivityAboutBinding>() {
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Built in initView and shown whenever the checkbox becomes unchecked.
     */
    private lateinit var agreementDialog: SelectSexDialog // 协议dialog提示

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.version.text = AppUtils.getAppVersionName()

        agreementDialog = DialogHelper.createContentDialog(
            this,
            "撤销同意协议与隐私将无法使用",
            object : SelectSexDialog.OnCloseListener {
                override fun onClick(confirm: Boolean) {
                    if (confirm) { // 撤销
                        mViewModel.setLoginArgumentStatus(false)
                        clearAll()
                    } else {
                        // Re-checking fires the change listener again with true, so the dialog is
                        // not reopened.
                        mBinding.agreementChecBox.isChecked = true
                    }
                }
            }, "撤销操作", "撤销", "关闭", 3
        )
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.loginCheckStatus.observe(this){
            // A null status leaves the checkbox as it is.
            it?.let {
                mBinding.agreementChecBox.isChecked=it
            }
            LogUtil.e(it)
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.back.singleClick { finish() }
        mBinding.arguments1.singleClick {
            val agreementIntent = Intent(this, InAppHtmlActivity::class.java)
            // InAppHtmlActivity chooses the agreement by this id, "1" here and "2" for arguments2.
            agreementIntent.putExtra("agreement_id","1")
            startActivity(agreementIntent)
        }
        mBinding.arguments2.singleClick {
            val agreementIntent = Intent(this, InAppHtmlActivity::class.java)
            agreementIntent.putExtra("agreement_id","2")
            startActivity(agreementIntent)
        }
        mBinding.appyjfk.singleClick {
            startActivity(Intent(this, AppFeedbackActivity::class.java))
        }
        mBinding.agreementChecBox.setOnCheckedChangeListener { _, isChecked ->
            println("isChecked : $isChecked")
            // Only a change to unchecked asks for confirmation; checking again does nothing here.
            if (isChecked.not()) {
                agreementDialog.show()
            }
        }
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        //清除sp
        lifecycleScope.launch {

            // Token and uid are captured before the session fields are nulled below, so the
            // request uses the outgoing session's values.
            val token = MiChatApplication.userToken
            // Falls back to 0 when any link of the user info chain is null.
            val uid = MiChatApplication.userInfo?.data?.user?.id ?: 0
            // This scope is not tied to the activity lifecycle, so the request can keep running
            // after the activity is gone.
            CoroutineScope(Dispatchers.IO).launch {
                // With no token the request is skipped.
                token?.let {
                    RetrofitFactory.instance.getService(HomeService::class.java).addFacility(
                        it,
                        "1",
                        uid,
                        1
                    )
                }
            }
            // Clears persisted storage and overwrites every stored credential with an empty or
            // default value.
            MMKVUtil.clean()
            DataStoreHelper.setUserId(0)
            DataStoreHelper.setUserSig("")
            DataStoreHelper.setUserToken("")
            DataStoreHelper.setUserPwd("")
            DataStoreHelper.setUserPhone("")
            DataStoreHelper.setLockStatus(false)
            LoginUtil.loginOut()
            // Resets the in-memory session held on MiChatApplication.
            MiChatApplication.userId = null
            MiChatApplication.userSig = null
            MiChatApplication.userToken = null
            MiChatApplication.userInfo = null
            MiChatApplication.appLock = false

            // 退出 TRTC
            MiChatApplication.sCall.logout(object : ITRTCAVCall.ActionCallBack {
                override fun onError(code: Int, msg: String?) {
                    LogUtil.e("code:${code},msg:${msg}")
                }

                override fun onSuccess() {
                    //退出成功，销毁call
                    MiChatApplication.sCall.destroy()
                }
            })
            VoiceFloatingService.stopSelf() // 停止服务
            LogUtil.d("===mzw===","未登录 - 006")
            // CLEAR_TASK with NEW_TASK removes every existing activity, so back cannot return to
            // the logged-in screens.
            startActivity(
                Intent(
                    this@AboutActivity,
                    LoginActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }
}
