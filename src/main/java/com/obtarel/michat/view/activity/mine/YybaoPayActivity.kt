/*
 * Shows a payment screen from two intent extras: the amount is written into the title label, and
 * the QR payload is drawn as a 600x600 code image off the main thread, then set on the image view.
 */
package com.obtarel.michat.view.activity.mine

import androidx.lifecycle.lifecycleScope
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.YybaoPayActivityLayoutBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YybaoPayActivity : BaseVBActivity<YybaoPayActivityLayoutBinding>() {
    var qrcode : String? = null
    var money : String? = null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
    }

    override fun initData() {
        super.initData()
        qrcode = intent?.getStringExtra("qrcode")
        money = intent?.getStringExtra("money")
        // If the "money" extra is missing, the string template prints the word null after the
        // label.
        mBinding.textView6.text = "聊币充值  ￥ $money"
        if (qrcode != null){
            // Encoding runs on the Default dispatcher so the UI thread stays free, and
            // lifecycleScope cancels it if the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Default) {
                val bitmap = CodeUtils.createImage(
                    qrcode,
                    600,
                    600,
                    null,
                )
                // The bitmap has to be set on the main thread because views may only be touched
                // there.
                withContext(Dispatchers.Main){
                    mBinding.qrcodeImageView.setImageBitmap(bitmap)
                }
            }
        }
    }
}
