/*
 * Shows an agreement document whose key arrives in the "agreement_content" extra. initView passes
 * that key to getAgreementContent on LoginViewModel. The observer registered in initObserver then
 * puts the returned title in the title bar and renders the returned HTML content in the WebView. A
 * null or non-200 result shows a toast with the response message instead.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.databinding.ActivityNoticeBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoticeActivity : BaseVBActivity<ActivityNoticeBinding>() {

    //协议
    private val mViewModel: LoginViewModel by viewModels()

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        val agreementInfo = intent.getStringExtra("agreement_content")

        // Without the extra no request is made, so the title bar and the WebView stay empty.
        agreementInfo?.run {
            mViewModel.getAgreementContent(this)
        }

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.agreementContent.observe(this) { result ->
            if (result != null && 200 == result.code) {
                mBinding.titleBar.barTitle.text = result.data.title
                mBinding.webView.loadDataWithBaseURL(null,
                    result.data.content,
                    "text/html",
                    "UTF-8", null);
            } else {
                // result may be null here, so the message passed to the toast can be null.
                ToastUtils.showShortToast(this, result?.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }
}
