/*
 * Gates entry to the god or goddess application. It loads the user profile first, and only after a
 * 200 reply does it request the selfie status and fill the sex-dependent texts and icon. Submit
 * requires selfie status 2. After that, the god-application record decides the outcome: status 1
 * blocks, status 3 warns and sends res_code 3, and anything else sends 0. A god record with status
 * 2 closes the screen as soon as it is delivered.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivitySubmitApplyBinding
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.mine.CheckApplyInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc : 男神/女神申请
 */
@AndroidEntryPoint
class SubmitApplyActivity : BaseVBActivity<ActivitySubmitApplyBinding>() {

    /**
     * Profile from the last 200 user-info response.
     */
    private var mUserInfo: UserData? = null
    private val mViewModel: MineViewModel by viewModels()

    // 自拍认证状态
    private var mApplyInfo: CheckApplyInfo? = null
    // 男神申请状态
    private var mGodApplyInfo: CheckApplyInfo? = null

    private lateinit var mLoadingDialog: Dialog

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
    }

    override fun initData() {
        super.initData()
        // Built during setup so that it exists before any later use of the lateinit field.
        mLoadingDialog = DialogUtil.loadingDialog(this)

        // Starts the chain. checkApply runs only from the user-info observer, so a failed profile
        // load leaves mApplyInfo null and submit keeps asking for a selfie.
        mViewModel.loadUserInfo()
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }

        mBinding.submit.singleClick {
            // A null record or any status except 2 is refused; for example, a pending status of 1
            // still shows the selfie prompt.
            if (null == mApplyInfo || mApplyInfo?.status != 2) {
                ToastUtils.showShortToast(this, "请先进行自拍验证")
            } else {
                // No god record means no earlier application, so the flow falls through to
                // res_code 0.
                if (null != mGodApplyInfo) {
                    when (mGodApplyInfo?.status) {
                        1 -> {
                            ToastUtils.showShortToast(this, "你已提交申请，请勿重复提交")
                            // Leaves only the click lambda, so there is no navigation and the
                            // screen stays open.
                            return@singleClick
                        }
                        3 -> {
                            // Status 3 only shows a notice and then continues to the application
                            // screen.
                            ToastUtils.showShortToast(this, "你的申请已被拒绝，请重新提交")
                        }
                    }
                }

                // res_code is 3 for a rejected record and 0 otherwise, including when the record
                // is null.
                startActivity(Intent(this, GodApplyActivity::class.java).putExtra("res_code", if (mGodApplyInfo?.status == 3) 3 else 0))
                finish()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this) {
            if (null != it && 200 == it.code) {
                mUserInfo = it.data
                mViewModel.checkApply()

                // Only sex 1 selects 男神. Every other value, including 0, selects 女神.
                val roleType = if (it.data.sex == 1) {
                    "男神"
                } else {
                    "女神"
                }
                mBinding.titleBar.barTitle.text = "${roleType}申请"
                mBinding.tvTitle1.text = "成为${roleType}后，你将享受以下权利"
                mBinding.tvTitle2.text = "作为一名${roleType},你需要具备以下条件"

                // The load is tied to applicationContext rather than to this activity.
                Glide.with(applicationContext).load(if (it.data.sex == 1) R.drawable.icon_god_man else R.drawable.icon_god_woman).into(mBinding.ivHead)
            } else {
                // When the response itself is null, it?.msg passes null to the toast.
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

        mViewModel.checkApplyInfo.observe(this) {
            // A non-200 reply leaves mApplyInfo null, which submit treats as not verified.
            if (null != it && 200 == it.code) {
                mApplyInfo = it.data
            }
        }

        mViewModel.checkGodApplyInfo.observe(this) {
            if (null != it && 200 == it.code) {
                mGodApplyInfo = it.data
                if (null != mGodApplyInfo) {
                    // Only status 2 acts here; other statuses are kept for the submit check.
                    when (it.data?.status) {
                        2 -> {
                            ToastUtils.showShortToast(this, "你已通过申请啦，无需重复申请")
                            finish()
                        }
                    }
                }
            }
        }
    }

}
