/*
 * Restores the saved session at startup by copying the token, user id, IM signature and lock
 * password from DataStoreHelper into shared MiChatApplication fields. Because it suspends, it must
 * run inside a coroutine and finish before other code reads those fields.
 */
package com.obtarel.michat.base

import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * app启动是初始化用户数据 userId、userToken、userSig、lockPwd
 */
suspend fun CoroutineScope.reLoginAction() {
    //网络请求用到的身份Token
    MiChatApplication.userToken = DataStoreHelper.getUserToken()
    //网络请求用到的用户id
    MiChatApplication.userId = DataStoreHelper.getUserId()
    //腾讯云IM通信用户签名
    MiChatApplication.userSig = DataStoreHelper.getUserSig()
    //锁屏密码
    MiChatApplication.lockPwd = DataStoreHelper.getLockPwd()
    //敏感数据只记录是否存在，不输出内容
    LogUtil.e("===mzw===","userToken --> ${if (MiChatApplication.userToken.isNullOrEmpty()) "empty" else "***"}")
    // Only the user id is logged in plain form; the other three values print as either empty or
    // masked.
    LogUtil.e("===mzw===","userId --> ${MiChatApplication.userId}")
    LogUtil.e("===mzw===","userSig -> ${if (MiChatApplication.userSig.isNullOrEmpty()) "empty" else "***"}")
    LogUtil.e("===mzw===","lockPwd -> ${if (MiChatApplication.lockPwd.isNullOrEmpty()) "empty" else "***"}")
}
