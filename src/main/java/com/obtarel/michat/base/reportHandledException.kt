/*
 * Reports a handled error and the top activity's class name to the server, skipped when friend
 * info already has a username.
 */
package com.obtarel.michat.base

import com.obtarel.framework.getTopActivity
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.model.data.RetrofitFactory

suspend fun reportHandledException(application: MiChatApplication, throwable: String){
    if (MiChatApplication.friendInfo?.data?.username != null) return
    application.activitPpage = getTopActivity()?.javaClass?.toString() ?: ""
    // A missing token or activity is sent as an empty string.
    RetrofitFactory.instance.getService(HomeService::class.java)
        .appThrowableAdd(MiChatApplication.userToken ?: "",throwable,getTopActivity()?.javaClass?.toString() ?: "")
}
