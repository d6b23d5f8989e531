/*
 * Screen shown once real-name authentication is complete. It makes the status bar transparent with
 * dark text and moves the layout below the status bar. The back button and the iSee button both
 * just finish the activity, while deleteRealAuth only opens a notice dialog.
 */
package com.obtarel.michat.view.activity.mine

import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityRealAuthOkLayoutBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick

/**
 * 实名认证完成页面
 */
class RealAuthOkActivity: BaseVBActivity<ActivityRealAuthOkLayoutBinding>() {
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        mBinding.run {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
            mBinding.titleBar.barTitle.text = "实名认证"
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.run {
            titleBar.barBack.singleClick {
                finish()
            }
            // Only an informational dialog opens here, explaining that deleting the real-name
            // record is self-service only by cancelling the account; no data is deleted on this
            // screen.
            deleteRealAuth.singleClick {
                DialogHelper.createTongYongTongZhiDialog(this@RealAuthOkActivity,"删除实名","目前仅支持通过注销当前账户的方式进行自助删除实名认证信息，如有其他需要，请联系客服处理。").show()
            }
            iSee.singleClick {
                finish()
            }
        }
    }
}
