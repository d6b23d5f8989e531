/*
 * A smaller script bridge for a chat WebView. It opens a private chat for a JSON user object on
 * the UI thread, and closes the activity when the page asks to go back.
 */
package com.obtarel.michat.view.h5

import android.app.Activity
import android.webkit.JavascriptInterface
import com.obtarel.michat.model.data.bean.User
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.google.gson.Gson

class MessageChatFunction(private val activity: Activity) {

    @JavascriptInterface
    fun privateChat(userInfo: Any) {
        LogUtil.e("js 调用了 Android --》 privateChat()")
        val user = Gson().fromJson(userInfo.toString(), User::class.java)
        activity.runOnUiThread { TXIMUtil.startChat(activity, user.id.toString(), user.username) }
    }

    @JavascriptInterface
    fun goBack(a: Any) {
        activity.finish()
    }

}
