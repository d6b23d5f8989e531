/*
 * Screen that switches the user's invisibility on or off, for VIP users only. It loads the
 * profile, and the observer checks the box when isInvisible is 3. For a VIP, a tap on the box
 * sends getHide with "3" if checked or "1" if not, and the reply message is toasted. For a
 * non-VIP, the tap clears the box and shows a dialog whose confirm button opens VipActivity.
 * getUserInfo is a separate helper: it asks the Tencent IM SDK for one user's profile and sets a
 * given CheckBox from that profile's role.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.widget.CheckBox
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.databinding.ActivityHideBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一键隐身
 */
@AndroidEntryPoint
class HideActivity:BaseVBActivity<ActivityHideBinding>() {
    private val mViewModel: MineViewModel by viewModels()
    /**
     * This stays null until loadUserInfo returns code 200, so any tap before that is handled as a
     * non-VIP tap.
     */
    private var mUserInfo : UserData?=null
    /**
     * Assigned in initDialog. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mVipDialog : SelectSexDialog


    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text="一键隐身"
        mBinding.select.isClickable=false
    }
    override fun initData() {
        super.initData()
        mViewModel.loadUserInfo()
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        // The box's current checked state decides which value is sent, so the request follows what
        // the user now sees.
        mBinding.select.singleClick{
            if (mUserInfo!=null && mUserInfo!!.vip){
                if (it.isChecked){
                    ToastUtils.showShortToast(this,"设置中...")
                    mViewModel.getHide("3")
                }else{
                    ToastUtils.showShortToast(this,"设置中...")
                    mViewModel.getHide("1")
                }
            }else{
                // The box is cleared so that a non-VIP never appears invisible.
                it.isChecked=false
                mVipDialog.show()
            }
        }
        // The reply's message is toasted whatever code it carries, and the box is not changed
        // here.
        mViewModel.hideInfo.observe(this) {
            ToastUtils.showShortToast(this,it.msg)
        }
    }
    override fun initDialog() {
        super.initDialog()
        mVipDialog = DialogHelper.createOpenVIPDialog(this, object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                if (confirm) {
                    openActivity(this@HideActivity, VipActivity::class.java)
                }
            }
        })
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this) {
            if (it!=null && it.code==200) {
                mUserInfo=it.data
                // Only the value 3 checks the box. Any other value leaves the box in its current
                // state.
                if (mUserInfo!!.isInvisible==3){
                    mBinding.select.isChecked=true
                }
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
    }

    /**
     * The CheckBox is passed in by the caller rather than taken from mBinding, so any box can be
     * updated from a user's IM profile.
     */
    fun getUserInfo(userId: String, loginStatus: CheckBox) {
        TIMFriendshipManager.getInstance().getUsersProfile(
            listOf(userId),
            true,
            object : TIMValueCallBack<List<TIMUserProfile?>?> {
                // On failure the error is only logged, and the box keeps its state.
                override fun onError(code: Int, desc: String) {
                    LogUtil.e("获取指定用户数据失败 code:" + code + "desc:" + desc)
                }

                override fun onSuccess(timUserProfiles: List<TIMUserProfile?>?) {
                    if (timUserProfiles != null) {
                        // Each usable entry overwrites the box, so if several profiles come back,
                        // the last one decides.
                        for (timUserProfile in timUserProfiles) {
                            LogUtil.e("当前用户 " + userId + "  的role： " + timUserProfile?.role?.toInt())
                            val role: Int? =
                                timUserProfile?.role?.toInt()
                            // A null profile or a null role is skipped, so it does not change the
                            // box.
                            if (role == null) {
                                continue
                            }
                            // Role 1 checks the box, and roles 2 and 3 clear it. Any other role
                            // leaves the box unchanged.
                            if (role == 1) {
                                LogUtil.e("用户id $userId 隐身")
                                loginStatus.isChecked = true
                            } else if (role == 2) {
                                LogUtil.e("用户id $userId 离线")
                                loginStatus.isChecked = false
                            } else if (role == 3) {
                                LogUtil.e("用户id $userId 在线")
                                loginStatus.isChecked = false
                            }
                        }
                    }
                }
            })
    }
}
