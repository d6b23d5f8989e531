package com.obtarel.michat.wallet

import android.os.Bundle
import com.obtarel.michat.Phone
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp

/**
 * Plays the WeChat app (absent here) answering the app's pay request (errCode 0 paid, -1 failed, -2 cancelled):
 * the answer goes to the app's WXPayEntryActivity through the SDK's own channel, as the WeChat app sends it.
 */
fun Phone.weChatPayAnswers(errCode: Int): Phone {
    val reply = Bundle().apply {
        PayResp().also { it.errCode = errCode }.toBundle(this)
        putString("wx_token_key", "com.tencent.mm.openapi.token")
    }
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName; targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
        bundle = reply; content = "weixin://sendresp"; launchMode = 0
    })
    return settle()
}
