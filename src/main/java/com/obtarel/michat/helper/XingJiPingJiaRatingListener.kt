/*
 * Submits the user's star rating. It first dismisses and clears the shared
 * DialogHelper.mXingJiPingJiaDialog, then sends goToEvaluate on an IO coroutine with the score
 * widened to Double, and thanks the user on the main thread.
 */
package com.obtarel.michat.helper

import android.content.Context
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.XingJiPingJiaDialog
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XingJiPingJiaRatingListener(
    private val id: Any?,
    private val context: Context
) : XingJiPingJiaDialog.RatingListener {
    override fun onSourceListener(source: Float) {
        LogUtil.d("===mzw===","source: $source")
        DialogHelper.mXingJiPingJiaDialog?.dismiss()
        DialogHelper.mXingJiPingJiaDialog = null
        // A thrown error, including one from a null token, is only logged by this handler and
        // skips the thank-you toast; a reply that returns normally is not inspected.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
            LogUtil.d("===mzw===", "evaluate failed: ${e.message}")
        }) {
            val service = RetrofitFactory.instance.getService(
                HomeService::class.java
            )
            service.goToEvaluate(MiChatApplication.userToken!!,id,source.toDouble())
            withContext(Dispatchers.Main) {
                ToastUtils.showShortToast(context,"感谢您的评价")
            }
        }
    }
}
