/*
 * Receives the result of a WeChat Pay request. onCreate passes the launch intent to the
 * application's shared WeChat API object, which calls onResp. onResp branches on the pay error
 * code, updates the stored first-buy flag in the background, shows a toast and closes the
 * activity.
 */
package com.obtarel.michat.wxapi

import android.os.Bundle
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

    override fun  onCreate( savedInstanceState:Bundle? ) {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_wxpay_entry )
        // The handler argument is this activity, so the parsed result comes back to onReq or
        // onResp below.
        MiChatApplication.mWxApi.handleIntent( this.intent, this)
    }

    /**
     * Requests are ignored; nothing here finishes the activity.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp( resp:BaseResp?) {
        resp?.apply {
            val transaction = this.transaction
        }
        // Only pay responses are handled. Any other type just closes this activity.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes not listed below are reported as a failure.
            when (resp.errCode) {
                //支付成功.
                BaseResp.ErrCode.ERR_OK -> {
                    //更新首充状态
                    CoroutineScope(Dispatchers.IO).launch {
                        // On success a first-buy flag of 1 becomes 2, and other values are left as
                        // they are. This runs in a detached IO scope, so the finish() below does
                        // not wait for it.
                        val firstBuy = DataStoreHelper.getFirstBuy()
                        if (firstBuy==1)DataStoreHelper.setFirstBuy(2)
                     }
                    LogUtil.d("===mzw===",  "微信支付回调: 支付成功")
                    ToastUtils.showShortToast(this,"支付成功")
                    finish()
                }
                //支付失败.
                BaseResp.ErrCode.ERR_COMM -> {
                    //更新首充状态
                    CoroutineScope(Dispatchers.IO).launch {
                        val firstBuy = DataStoreHelper.getFirstBuy()
                        // On failure a flag of 1 is reset to 0, while a flag of 2 stays 2.
                        if (firstBuy==1)DataStoreHelper.setFirstBuy(0)
                    }
                    LogUtil.d("===mzw===",  "微信支付回调: 支付失败")
                    ToastUtils.showShortToast(this,"支付失败")
                    finish()
                }
                //取消支付.
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    //更新首充状态
                    CoroutineScope(Dispatchers.IO).launch {
                        val firstBuy = DataStoreHelper.getFirstBuy()
                        // Cancelling resets a flag of 1 to 0, the same as a failure.
                        if (firstBuy==1)DataStoreHelper.setFirstBuy(0)
                    }
                    LogUtil.d("===mzw===",  "微信支付回调: 支付取消")
                    ToastUtils.showShortToast(this,"支付取消")
                    finish()
                }
                else -> {
                    // Unlisted codes leave the first-buy flag unchanged and append the numeric
                    // code to the log.
                    LogUtil.d("===mzw===",  "微信支付回调: 支付失败 " + resp.errCode)
                    ToastUtils.showShortToast(this,"支付失败")
                    finish()
                }
            }
        } else {
            finish()
        }
    }
}
