/*
 * Shows an agreement page as HTML in a WebView, using the id passed in the "agreement_id" extra.
 * initView opens a progress dialog, asks LoginViewModel for the content and installs a
 * WebViewClient. The observer in initObserver loads the returned HTML, or reports the failure. The
 * dialog is closed when the page finishes, when the request fails or when the activity is
 * destroyed.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.obtarel.michat.databinding.ActivityInAppBrowserBarBinding
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppHtmlActivity : BaseVBActivity<ActivityInAppBrowserBarBinding>() {
    /**
     * Supplies the agreementContent LiveData; initView requests the content and initObserver
     * consumes the result.
     */
    private val mLoginViewModel by viewModels<LoginViewModel>()
    private var agreementId: String? = null
    private var load: ProgressDialogUtil? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        load = ProgressDialogUtil(this, "请稍等")
        agreementId = intent.getStringExtra("agreement_id")
        // The dialog appears only for a non-empty id, but the fetch below runs for any non-null
        // id, including an empty string.
        if (!StringUtils.isEmpty(agreementId)) {
            load?.show()
        }

        agreementId?.let { mLoginViewModel.getAgreementContent(it) }

        // Closing the dialog in onPageFinished keeps it visible through both the network fetch and
        // the HTML rendering.
        mBinding.webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                load?.close()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        mLoginViewModel.agreementContent.observe(this) {
            // Only code 200 counts as success; a null result or any other code closes the dialog
            // and toasts msg, which is null when the result is null.
            if (it != null && 200 == it.code) {
                // No base URL is given, so relative links in the HTML have nothing to resolve
                // against.
                mBinding.webView.loadDataWithBaseURL(null, it.data.content, "text/html", "UTF-8", null)

            } else {
                load?.close()
                ToastUtils.showShortToast(this,it?.msg)
            }
        }
    }

    override fun onDestroy() {
        // The dialog is closed before super.onDestroy so that its window does not outlive the
        // activity.
        load?.close()
        super.onDestroy()
    }
}
