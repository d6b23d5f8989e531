/*
 * Screen for applying to become a 女神. It fills two text sections from config requests 1001 and
 * 1002, and it gets the user either from a JSON "userInfo" extra or from the server. It then asks
 * the view model for the selfie-verification status (checkApply) and the goddess-application
 * status (checkGodApply). Observers store these results in mApplyInfo and mGodApplyInfo. The apply
 * button reads both fields to decide whether to send the user to selfie verification, refuse a
 * repeat, update an earlier application or submit a new one.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivityGodApplyBinding
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.mine.CheckApplyInfo
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GodApplyActivity : BaseVBActivity<ActivityGodApplyBinding>() {
    /**
     * Each request below returns its result through a LiveData on this view model, and
     * initObserver is where those results are handled.
     */
    private val mViewModel: MineViewModel by viewModels()

    /**
     * Holds the selfie-verification result. It stays null until a code-200 response arrives, so a
     * tap before then is treated as unverified.
     */
    private var mApplyInfo: CheckApplyInfo? = null
    /**
     * Holds the application result. The apply button reads status 1 to refuse a repeat and 3 to
     * update; any other status, or null, submits a new application.
     */
    private var mGodApplyInfo: CheckApplyInfo? = null
    private var mUserInfo: UserData? = null

    /**
     * This runs again after the user is known, from initData or the userInfo observer, so it must
     * stay safe to repeat.
     */
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "成为女神"
        mBinding.apply.text = "申请成为女神"
        mBinding.apply.setBackgroundColor(ContextCompat.getColor(this@GodApplyActivity, R.color.color_god_woman))
    }

    override fun initData() {
        super.initData()
        // The two config results come back through otherConfigBeanA and otherConfigBeanB.
        mViewModel.getOtherCfgById(1001)
        mViewModel.getOtherCfgById(1002)
        // The extra is a JSON string. If it is missing or empty, mUserInfo stays null and the
        // profile is fetched below instead.
        intent.extras?.getString("userInfo")?.let {
            if (it!=""){
                mUserInfo = mGson.fromJson(it, UserData::class.java)
            }
        }
        // A parsed user with both sex and id goes straight to checkApply. Otherwise loadUserInfo
        // runs, and its observer calls checkApply and initView, so both paths end in the same
        // place.
        if (mUserInfo != null && mUserInfo!!.sex != null) {
            if (mUserInfo!!.id != null) {
                mViewModel.checkApply()
                initView()
            } else {
                mViewModel.loadUserInfo()
            }
        } else {
            mViewModel.loadUserInfo()
        }
        // This runs on every path, whether or not the user is known yet.
        mViewModel.checkGodApply()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.otherConfigBeanA.observe(this) {
            if (it!=null && it.code==200) {
                if (it?.code==200) {
                    mBinding.titleA.text = it.data.title
                    mBinding.contentA.text = it.data.content
                }
            }
        }
        mViewModel.otherConfigBeanB.observe(this) {
            if (it!=null && it.code==200) {
                mBinding.titleB.text = it.data.title
                // A trailing newline is appended only to the B section's content.
                mBinding.contentB.text = it.data.content + "\n"
            }
        }
        mViewModel.checkGodApplyInfo.observe(this) {
            if (it!=null && it.code==200) {
                mGodApplyInfo = it.data
                if (it.data != null) {
                    // A status of 2 means the application was already approved, so the screen
                    // shows a toast and closes.
                    if (mGodApplyInfo!!.status == 2) {
                        ToastUtils.showShortToast(this, "你已通过申请啦，无需重复申请")
                        finish()
                    }
                }
            }
        }
        mViewModel.checkApplyInfo.observe(this) {
            if (it!=null && it.code==200) {
                // A non-200 response leaves the earlier value in place.
                mApplyInfo = it.data
            }
        }
        mViewModel.userInfo.observe(this) {
            if (it!=null && it.code==200) {
                mUserInfo = it.data
                mViewModel.checkApply()
                initView()
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
        // Submit and update handle responses the same way: on success they toast and close,
        // otherwise they toast the server message.
        mViewModel.submitGodApplyInfo.observe(this) {
            if (it!=null && it.code==200) {
                ToastUtils.showShortToast(this, "提交成功")
                finish()
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
        mViewModel.updateGodApplyInfo.observe(this) {
            if (it != null && it.code == 200) {
                ToastUtils.showShortToast(this, "提交成功")
                finish()
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mBinding.apply.singleClick {
            // For example, with mApplyInfo.status 2 and mGodApplyInfo null, the tap calls
            // submitGodApply. With mApplyInfo null or its status not 2, the tap opens
            // SelfVideoActivity instead.
            if (mApplyInfo != null) {
                if (mApplyInfo!!.status == 2) {
                    if (mGodApplyInfo?.status == 1) {
                        ToastUtils.showShortToast(this, "你已提交申请，请勿重复提交")
                    } else if (mGodApplyInfo?.status == 3) {
                        mViewModel.updateGodApply()
                    } else {
                        mViewModel.submitGodApply()
                    }
                } else {
                    ToastUtils.showShortToast(this, "请先进行自拍验证")
                    openActivity(this, SelfVideoActivity::class.java)
                }
            } else {
                ToastUtils.showShortToast(this, "请先进行自拍验证")
                openActivity(this, SelfVideoActivity::class.java)
            }
        }
    }
}
