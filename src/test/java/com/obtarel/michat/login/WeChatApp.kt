package com.obtarel.michat.login

import android.os.Bundle
import backend.Backend
import backend.wxAuthorize
import com.obtarel.michat.Phone
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Plays the WeChat app (absent here) answering the app's sign-in request for the WeChat account
 * [openid]: WeChat issues an auth code and sends it to the app's WXEntryActivity through the SDK's
 * own channel, as the WeChat app does.
 */
fun Phone.weChatAuthorizes(openid: String): Phone {
    val reply = Bundle().apply {
        SendAuth.Resp().apply { errCode = 0; code = Backend.wxAuthorize(openid) }.toBundle(this)
        putString("wx_token_key", "com.tencent.mm.openapi.token")
    }
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName; bundle = reply; content = "weixin://sendresp"; launchMode = 0
    })
    return settle()
}
