/*
 * Fetches the current user's pending lock invitation with the stored token and shows an invitation
 * dialog over the top activity. The dialog is shown only when the server answers with code 200 and
 * non-null data.
 */
package com.obtarel.michat.base

import com.obtarel.framework.topActivity
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.MiChatApplication.Companion.userToken
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.RetrofitFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MiChatApplication.getLockUntreated() {
    //更新等待邀请排队
    val mineService =
        RetrofitFactory.instance.getService(MineService::class.java)
    // userToken!! throws when the token is null, for example before initAppData has set it.
    val lockUntreatedByUserId = mineService.getLockUntreatedByLockUserId(userToken!!)
    withContext(Dispatchers.Main) {
        if (lockUntreatedByUserId != null&&200== lockUntreatedByUserId.code &&lockUntreatedByUserId.data!=null) {
            val activity = topActivity
            // With no activity in front, the result is dropped and no dialog appears.
            if (activity != null) {
                DialogHelper.createLockYaoQingDialog(activity,lockUntreatedByUserId.data)
            }
        }
    }
}
