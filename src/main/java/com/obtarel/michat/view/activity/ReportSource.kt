/*
 * Reports a chat score as a Double with the fixed value 4, then on the main thread sets isScore4
 * and shows a thank-you toast.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.api.MessageService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.RetrofitFactory
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageChatActivity.reportSource(source: Float) {
    val service = RetrofitFactory.instance.getService(MessageService::class.java)
    // Both userToken and mChatInfo must be non-null, or !! throws before the request; if the call
    // throws, no flag or toast follows.
    service.messageSource(MiChatApplication.userToken!!, mChatInfo!!.id, source.toDouble(), 4)
    withContext(Dispatchers.Main) {
        isScore4 = true
        ToastUtils.showShortToast(this@reportSource, "感谢您的评价")
    }
}
