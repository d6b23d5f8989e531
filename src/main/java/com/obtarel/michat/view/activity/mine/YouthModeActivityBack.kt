/*
 * Shows a switch for the software lock. Its position is loaded through getAppLock and the
 * youthModeState observer. Turning the switch on opens the password dialog, whose confirm saves
 * the lock with the password and whose cancel turns the switch back off. Turning it off saves the
 * lock as disabled at once and shows a toast. mPwdDialog is lateinit, so initDialog must run
 * before the switch is clicked.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.databinding.ActivityYouthModeBackBinding
import com.obtarel.michat.dialog.YouthModeDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouthModeActivityBack : BaseVBActivity<ActivityYouthModeBackBinding>() {
    private val mViewModel: MineViewModel by viewModels()
    private lateinit var mPwdDialog: YouthModeDialog

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        //亮色
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "软件锁"
    }
    override fun initData() {
        super.initData()
        mViewModel.getAppLock()
    }
    override fun initObserver() {
        super.initObserver()
        mViewModel.youthModeState.observe(this) {
            // Null emissions are skipped, so the switch keeps its current position.
            it?.let { mBinding.switcher.isChecked = it }
        }
    }



    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mBinding.switcher.singleClick {
            // A checked switch means the user wants the lock on, and nothing is saved until the
            // password dialog confirms.
            val checked = it.isChecked
            if (checked) {
                mPwdDialog.show(supportFragmentManager)
            }else{
                mViewModel.saveAppLock(false)
                ToastUtils.showShortToast(this,"关闭成功")
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        mPwdDialog = DialogHelper.createYouthModeDialog(object : YouthModeDialog.YouthModeListener{
            override fun onSelectListener(pwd: String) {
                mViewModel.saveAppLock(true, pwd)
                ToastUtils.showShortToast(this@YouthModeActivityBack,"设置成功")
            }

            override fun onCancelListener() {
                // Without this, the switch would stay on even though no password or enabled lock
                // was saved.
                mBinding.switcher.isChecked = false
            }

        })
    }
}
