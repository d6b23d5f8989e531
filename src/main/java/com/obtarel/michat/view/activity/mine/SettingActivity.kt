/*
 * Builds the account settings screen: it reads a user id from the launching intent, creates the
 * confirmation dialogs in initView, and wires each row in initClick to open another screen, show
 * one of those dialogs, or open a policy page in the in-app browser. Deleting the account takes
 * two confirmation dialogs before logout() asks MineViewModel to delete it. initObserver then
 * watches updateUser and, on code 200, calls clearAll. The exit row calls clearAll directly, which
 * clears stored credentials and session fields, signs out of the chat and call services, and
 * restarts on LoginActivity in a fresh task.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivitySettingBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.dialog.UpdateNameDialog
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.obtarel.michat.view.activity.InAppBrowserBarActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.tencent.liteav.model.ITRTCAVCall
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Annotated for Hilt injection; the binding type parameter gives mBinding the views of
 * ActivitySettingBinding.
 */
@AndroidEntryPoint
class SettingActivity : BaseVBActivity<ActivitySettingBinding>() {

    /**
     * Progress dialog shown while the deletion request runs; it is created once in initView and
     * closed when updateUser emits.
     */
    private var load: ProgressDialogUtil? = null
    /**
     * These dialogs are assigned in initView; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClearCacheDialog: SelectSexDialog
    private lateinit var mClearChatLogDialog: SelectSexDialog
    private lateinit var mLogoutDialog: SelectSexDialog
    /**
     * Second, stronger deletion confirmation; it can only be reached from the confirm button of
     * mLogoutDialog.
     */
    private lateinit var mLogoutDialog2: SelectSexDialog
    private var mContext: Activity? = null
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Id sent with the deletion request, read from the "user_id" extra in initView.
     */
    private var userId=""

    override fun initView() {
        super.initView()
        mContext = this
         userId  =intent.getStringExtra("user_id").toString()
        // The guard keeps a single progress dialog even if initView runs again.
        if (load==null){
            load = ProgressDialogUtil(this,"请稍等")
        }
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        mClearCacheDialog = DialogHelper.createContentDialog(this,"确认清除本地缓存吗？",object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    // Once the cache is cleared, the callback reruns initData so the cache size
                    // label is refreshed.
                    CacheUtil.getInstance().clearAllCache(this@SettingActivity) {
                        initData()
                    }
                }
            }

        })
        mClearChatLogDialog = DialogHelper.createContentDialog(this,"确认清除所有的记录？",object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    TXIMMessageUtil.clearLocalChatInfoAll()
                }
            }

        })
        // Pushes the layout down by the status bar height, since the status bar was made
        // transparent above.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "设置"
        //消息铃声
        lifecycleScope.launch {
            val sound = DataStoreHelper.getSound()
            withContext(Dispatchers.Main){

                mBinding.select.isChecked = sound
            }
        }
        // Builds the multi-line deletion notice; the spans carry no styling, and toString()
        // flattens it to plain text for the dialog.
        val builder = SpannableStringBuilder()
        builder.append(SpannableString("注销账号后:"))
        builder.append("\n")
        builder.append(SpannableString("1.账号相关资料信息将被清除，且您的好友将无法与您取得联系(包括关注、好友、粉丝等);"))
        builder.append("\n")
        builder.append(SpannableString("2.账户收益等相关数据在注销后将被清空，如产生利益损失由账号注销发起者承担;"))

        builder.append("\n")
        builder.append(SpannableString("3.绑定手机、微信、支付宝将被解绑，解绑一周后可再次注册账号;"))
        builder.append("\n")
        val logoutNotice = builder.toString()
        // The trailing arguments are a title and the number 3, both passed through to
        // DialogHelper; confirming here deletes nothing and only opens mLogoutDialog2.
        mLogoutDialog = DialogHelper.createContentDialog(this,logoutNotice,object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    mLogoutDialog2.show()
                }
            }

        },"是否注销咪聊账号？",3)
        // Assigned after mLogoutDialog even though that dialog's callback refers to it; this works
        // because the callback only runs on a later click.
        mLogoutDialog2 = DialogHelper.createContentDialog(this,"本操作将清除账号所有数据不可撤销,是否确认注销该账号！！",object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    logout()
                }
            }

        },"再次确认！！",3)
    }

    override fun initData() {
        super.initData()
        // Shows the cache size text computed by CacheUtil; the clear-cache callback reuses this
        // method as its refresh step.
        mBinding.cache.text = CacheUtil.getInstance().getTotalCacheSize(this)
    }


    override fun initDialog() {
        super.initDialog()
        // One update dialog is shared by the password rows; the callback checks sign, so only mode
        // 4 changes the password.
        mUpdateNameDialog = DialogHelper.createUpdateNameDialog(object : UpdateNameDialog.UpdateNameListener {
                override fun onClickListener(isConfirm: Boolean, name: String) {
                    if (isConfirm){
                        if (sign==4){

                            // Blank or whitespace-only input is ignored; the label shows the raw
                            // text while the view model receives the trimmed value.
                            if (!TextUtils.isEmpty(name.trim())){
                                mBinding.textPassword.text = name
                                mViewModel.modifyPwd(name.trim())
                            }

                        }
                    }
                }

            })
    }

    override fun initClick() {
        super.initClick()

        // In youth mode several rows are hidden, and the deletion row stays visible only for a
        // real-name verified user under 18.
        if (VerifyHelper.youthModeStatus){
            mBinding.layoutPassword.visibility=View.GONE
            mBinding.blackList.visibility=View.GONE
            mBinding.clearChatlog.visibility=View.GONE
            mBinding.messageVolume.visibility=View.GONE
            mBinding.realNameAuth.visibility=View.GONE
            mBinding.etysbhzy.visibility=View.GONE
            if (MiChatApplication.userInfo!!.data!!.user!!.realAuth ==1){
                if (MiChatApplication.userInfo!!.data!!.user!!.age<18){
                    mBinding.logout.visibility=View.VISIBLE
                }else{
                    mBinding.logout.visibility=View.GONE
                }


            }else{
                mBinding.logout.visibility=View.GONE
            }
        }

        //返回
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        //黑名单
        mBinding.blackList.singleClick {
            openActivity(this@SettingActivity,BlackListActivity::class.java)
        }
        //隐身
        mBinding.hide.singleClick {
            openActivity(this@SettingActivity,HideActivity::class.java)
        }
        //清除缓存
        mBinding.clearCache.singleClick {
            mClearCacheDialog.show()
        }
        //聊天记录
        mBinding.clearChatlog.singleClick {
            mClearChatLogDialog.show()
        }
        //声音
        mBinding.select.singleClick {
            lifecycleScope.launch {
                DataStoreHelper.setSound(it.isChecked)
            }
        }
        //关于我们
        mBinding.about.singleClick {
            openActivity(this@SettingActivity,AboutActivity::class.java)
        }
        //注销
        mBinding.logout.singleClick {
            mLogoutDialog.show()
        }
        //退出
        mBinding.exit.singleClick {
            clearAll()
        }

        //修改密码
        mBinding.selectPassword.singleClick {
            sign = 4
            mUpdateNameDialog.setLayoutId(R.layout.dialog_reset_password)
            mUpdateNameDialog.setSign(sign)
            mUpdateNameDialog.show(supportFragmentManager)
        }
        mBinding.layoutPassword.singleClick {
            sign = 4
            mUpdateNameDialog.setLayoutId(R.layout.dialog_reset_password)
            mUpdateNameDialog.setSign(sign)
            mUpdateNameDialog.show(supportFragmentManager)
        }
        //实名认证
        mBinding.realNameAuth.singleClick {
            // If any link in the chain is null, the user counts as not verified and the
            // verification screen opens.
            if (MiChatApplication.userInfo?.data?.user?.realAuth==1){
                openActivity(this@SettingActivity, RealAuthOkActivity::class.java)
            }else{
                openActivity(this@SettingActivity, RealNameAuthActivity::class.java)
            }
        }
        // Each policy row opens the in-app browser with a fixed page address passed as the "url"
        // extra.
        mBinding.grxxbhzc.singleClick {
            startActivity(Intent(this, InAppBrowserBarActivity::class.java).putExtra("url", "http://www.app-docs.example/grxxbhzc.html"))
        }
        mBinding.sjgrxxqd.singleClick {
            startActivity(Intent(this, InAppBrowserBarActivity::class.java).putExtra("url", "http://www.app-docs.example/sjgrxxqd.html"))
        }
        mBinding.grxxgxqd.singleClick {
            startActivity(Intent(this, InAppBrowserBarActivity::class.java).putExtra("url", "http://www.app-docs.example/grxxgxqd.html"))
        }
        mBinding.etysbhzy.singleClick {
            startActivity(Intent(this, InAppBrowserBarActivity::class.java).putExtra("url", "http://www.app-docs.example/etysbhzy.html"))
        }
        mBinding.yhxwgf.singleClick {
            startActivity(Intent(this, InAppBrowserBarActivity::class.java).putExtra("url", "http://www.app-docs.example/yhxwgf.html"))
        }
    }
    private lateinit var mUpdateNameDialog : UpdateNameDialog
    //注销账号
    private fun logout(){
       // Shows progress before the request; the updateUser observer closes it whatever the result.
       load?.show()
        mViewModel.logout(userId)
    }
    /**
     * Mode marker shared with the update dialog; every assignment in this class sets it to 4.
     */
    private var sign = 4
    override fun initObserver() {
        super.initObserver()
        // A null emission only closes the progress dialog. A non-200 code shows the server
        // message, and code 200 runs the same cleanup as the exit row.
        mViewModel.updateUser.observe(this){
            load?.close()
            if (it!=null){
                if (it.code!=200){
                    ToastUtils.showShort(it.msg)
                }else{
                    ToastUtils.showShort("账号注销成功")
                    clearAll()
                }
            }
        }
    }


    /**
     * Ends the session on this device. A device request is sent in the background, then local
     * storage and the in-memory session are cleared, the call service is signed out, and
     * LoginActivity starts.
     */
    fun clearAll() {
        lifecycleScope.launch {
            //注销
            val token = MiChatApplication.userToken
            // If no user is loaded, the request is sent with uid 0.
            val uid = MiChatApplication.userInfo?.data?.user?.id ?: 0
            // Runs on its own IO scope rather than lifecycleScope, so the request is not cancelled
            // when this activity finishes; the local cleanup below does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                // The request is sent only when a token exists; token was captured before
                // userToken is set to null below, so it still holds the old value.
                token?.let {
                    val homeService = RetrofitFactory.instance.getService(HomeService::class.java)
                    homeService.addFacility(
                        token = it,
                        registrationId = "1",
                        uid,
                        sign = 1
                    )

                }
            }
            // Local storage is wiped: MMKV is cleaned, then the DataStore entries are reset to 0,
            // empty strings and false.
            MMKVUtil.clean()
            DataStoreHelper.setUserId(0)
            DataStoreHelper.setUserSig("")
            DataStoreHelper.setUserToken("")
            DataStoreHelper.setUserPwd("")
            DataStoreHelper.setUserPhone("")
            DataStoreHelper.setLockStatus(false)
            LoginUtil.loginOut()
            // In-memory session fields are cleared after the chat logout, so later code sees no
            // signed-in user.
            MiChatApplication.userId = null
            MiChatApplication.userSig = null
            MiChatApplication.userToken = null
            MiChatApplication.userInfo = null
            MiChatApplication.appLock = false
            //退出TRTC登录
            MiChatApplication.sCall.logout(object : ITRTCAVCall.ActionCallBack {
                override fun onError(code: Int, msg: String?) {
                    LogUtil.e("code:"+code+",msg:"+msg)
                }
                override fun onSuccess() {
                    MiChatApplication.sCall.destroy()
                }
            })
            VoiceFloatingService.stopSelf()
            LogUtil.d("===xyz===","未登录 - 006")
            // NEW_TASK with CLEAR_TASK removes this activity and the rest of the back stack, so
            // Back cannot return to signed-in screens.
            startActivity(Intent(this@SettingActivity, LoginActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

}
