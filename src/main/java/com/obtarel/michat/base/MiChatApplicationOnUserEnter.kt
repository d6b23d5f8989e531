/*
 * Handles the remote user joining a call. It fetches that user's profile, stores it in friendInfo
 * and puts it into an intent extra as JSON. It then opens the voice or video screen depending on
 * mCallType. Both screens are started from the application context, which is why
 * FLAG_ACTIVITY_NEW_TASK is needed.
 */
package com.obtarel.michat.base

import android.content.Intent

import com.obtarel.michat.api.LoginService
import com.obtarel.michat.base.MiChatApplication.Companion.friendInfo
import com.obtarel.michat.base.MiChatApplication.Companion.mCallType
import com.obtarel.michat.base.MiChatApplication.Companion.userToken
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.google.gson.Gson

suspend fun MiChatApplication.onUserEnter(
    userId: String?
) {
    // A null userId skips the request and leaves fetchedInfo null.
    val fetchedInfo = if (userId!=null) {
        val loginService =
            RetrofitFactory.instance.getService(LoginService::class.java)
        loginService.getUserInfoWithId(userToken!!, userId, 0)
    } else {
        //未知用户错误
        null
    }
    LogUtil.d("===mzw===","friendInfo222: ${fetchedInfo}")
    // A null fetchedInfo throws here, so everything below runs only with a fetched profile.
    friendInfo = fetchedInfo!!
    //账户信息初始化完成
    val intent = Intent()
    intent.putExtra("user_info", Gson().toJson(friendInfo))
        .flags = Intent.FLAG_ACTIVITY_NEW_TASK

    if ( userId!=null) {
        // parseInt throws NumberFormatException for a non-numeric userId.
        MessageRepository().addRelation(71, Integer.parseInt(userId))
    }
    // mCallType 1 selects the voice screen; any other value, including 0, opens the video screen.
    if (mCallType == 1) {
        //音频拨号
        DialogHelper.dismissCallDialog()
        startActivity(
            intent
                .setClass(
                    this,
                    VoiceActivity::class.java
                )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } else {
        //视频拨号
        LogUtil.d("===mzw===","======开启视频页面=========")
        // setFlags replaces every flag set earlier, so NEW_TASK is repeated here alongside
        // EXCLUDE_FROM_RECENTS, which keeps the video screen out of the recents list.
        startActivity(
            intent.setClass(
                this,
                VideoMessageActivity::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        )
        // The voice branch dismisses the call dialog before starting its activity, while this
        // branch dismisses it afterwards.
        DialogHelper.dismissCallDialog()
    }

}
