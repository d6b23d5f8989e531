/*
 * Loads the saved session from DataStoreHelper into the MiChatApplication companion fields: token,
 * user id, user signature, app lock status and lock password. Code elsewhere reads userToken with
 * !!, so this must run before that code.
 */
package com.obtarel.michat.base

import com.obtarel.michat.base.MiChatApplication.Companion.appLock
import com.obtarel.michat.base.MiChatApplication.Companion.lockPwd
import com.obtarel.michat.base.MiChatApplication.Companion.userId
import com.obtarel.michat.base.MiChatApplication.Companion.userSig
import com.obtarel.michat.base.MiChatApplication.Companion.userToken
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.LogUtil

suspend fun initAppData() {
    userToken = DataStoreHelper.getUserToken()
    userId = DataStoreHelper.getUserId()
    userSig = DataStoreHelper.getUserSig()
    appLock = DataStoreHelper.getLockStatus()
    lockPwd = DataStoreHelper.getLockPwd()
    // Only the user id is logged, not the token or password.
    LogUtil.e("userId --> $userId")
}
