/*
 * Shows whether youth mode is on and lets the user switch it. The state is requested in initData
 * and arrives through the youthModeState observer, which sets the local flag and reruns initView
 * to refresh the labels, the button and MiChatApplication.appLock. Turning the mode on goes
 * through the password dialog, and turning it off goes through a confirmation dialog. Both paths
 * call youthMode and saveAppLock, update the flag at once, and after 1500 ms close the progress
 * dialog, finish, and open AppStartPagerActivity. mPwdDialog is lateinit, so initDialog must have
 * run before the button is clicked.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityYouthModeBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.dialog.YouthModeDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.AppStartPagerActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouthModeActivity : BaseVBActivity<ActivityYouthModeBinding>() {
    private val mViewModel: MineViewModel by viewModels()
    private lateinit var mPwdDialog: YouthModeDialog
    /**
     * Written by the observer and by both dialog callbacks, and read by initView to choose the
     * texts and the appLock value.
     */
    var isYouthModeState = false
    /**
     * Stays false until youthModeState first emits, and never goes back to false.
     */
    private var isStateLoaded = false
    /**
     * Created in initDialog, so the null-safe calls are no-ops until then.
     */
    var load: ProgressDialogUtil? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        //亮色
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "青少年模式"
        if (isYouthModeState) {
            mBinding.textView49.text = "青少年模式已开启"
            mBinding.button.text = "关闭青少年模式"
        } else {
            mBinding.textView49.text = "青少年模式未开启"
            mBinding.button.text = "开启青少年模式"
        }
        // initView reruns on every state change, so the app lock flag always follows the current
        // isYouthModeState. Before the observer first delivers, the flag is only ever turned on here.
        if (isStateLoaded || isYouthModeState) {
            MiChatApplication.appLock = isYouthModeState
        }
        // A missing "sign" extra defaults to 0, so the button shows. INVISIBLE, unlike GONE, keeps
        // the button's space in the layout.
        if (intent.getIntExtra("sign",0) ==1){
            mBinding.button.visibility = View.INVISIBLE
        }else{
            mBinding.button.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getAppLock()
    }

    override fun initObserver() {
        super.initObserver()
        // For example, an emission of true sets both flags and redraws with the "on" texts, and
        // initView then writes appLock = true.
        mViewModel.youthModeState.observe(this) {
            isYouthModeState = it
            isStateLoaded = true
            initView()
        }

    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mBinding.button.singleClick {
            // When this check returns false, the click does nothing.
            if(VerifyHelper.isSend(2)) {
                if (isYouthModeState) {
                    DialogHelper.createLockDialog3(object : PictureFeeDialog.DialogListener {
                        override fun onClickListener(filterMap: Map<String, Boolean>?) {
                            load?.show()
                            // Also updates the local flag and redraws, so the labels and appLock
                            // show "off" before the observer reports back.
                            mViewModel.youthMode(0)
                            mViewModel.saveAppLock(false)
                            isYouthModeState = false
                            initView()
                            // The 1500 ms delay keeps the progress dialog up; then this screen is
                            // finished and the app restarts at AppStartPagerActivity.
                            Handler().postDelayed({
                                this@YouthModeActivity.load?.close()
                                this@YouthModeActivity.finish()
                                openActivity(this@YouthModeActivity, AppStartPagerActivity::class.java)
                            }, 1500)
                        }
                    }).show(supportFragmentManager)
                } else {
                    mPwdDialog.show(supportFragmentManager)
                }
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        load = ProgressDialogUtil(this, "请稍等")
        mPwdDialog = DialogHelper.createYouthModeDialog(object : YouthModeDialog.YouthModeListener {
            override fun onSelectListener(pwd: String) {
                load?.show()
                mViewModel.youthMode(1)
                isYouthModeState = true
                // Only the enable path passes the password the user entered.
                mViewModel.saveAppLock(true, pwd)
                Handler().postDelayed({
                    this@YouthModeActivity.load?.close()
                    this@YouthModeActivity.finish()
                    openActivity(this@YouthModeActivity, AppStartPagerActivity::class.java)
                }, 1500)
                // This runs right away, before the delayed block. Because the flag is now true, it
                // also sets appLock to true.
                initView()
            }

            // This dialog only opens when the mode is off, so cancelling restores that state and
            // redraws.
            override fun onCancelListener() {
                isYouthModeState = false
                initView()
            }
        })
    }
}
