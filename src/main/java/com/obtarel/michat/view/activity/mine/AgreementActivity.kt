/*
 * Renders an agreement passed as JSON in the "agreement_content" extra. The JSON is parsed into
 * AgreementBean, and its HTML content is loaded into a WebView. onDestroy detaches and destroys
 * the WebView.
 */
package com.obtarel.michat.view.activity.mine

import android.view.ViewGroup
import com.obtarel.michat.base.BaseVBActivity
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.databinding.ActivityArgeementBinding
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description:ArgeementActivity
 */
@AndroidEntryPoint
class AgreementActivity:BaseVBActivity<ActivityArgeementBinding>() {
    private var data:AgreementBean?=null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
       val content= intent.getStringExtra("agreement_content")
        // When the extra is missing, Gson returns null for a null string and the data!! below
        // throws.
        data = mGson.fromJson(content, AgreementBean::class.java)
        // Scales the page text to 180 percent.
        mBinding.webView.settings.setTextZoom(180)
        mBinding.webView.loadDataWithBaseURL(null, data!!.data.content, "text/html", "UTF-8", null)
    }

    override fun onDestroy() {
        (mBinding.webView.parent as? ViewGroup)?.removeView(mBinding.webView)
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
