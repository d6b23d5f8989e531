/*
 * Lifecycle observer that, on each stop and start, fetches the current user's profile from the IM
 * SDK and passes status 2 or 3 to LoginUtil.updateUserStatus unless the profile's role is 1. The
 * time field holds the timestamp of the last stop or destroy, and the start handler reads it to
 * log when more than ten seconds have passed since then.
 */
package com.obtarel.michat.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.LoginUtil
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack

class CheckObserver : LifecycleObserver {
    /**
     * This stays 0 until the first stop, and the time > 1 check in onAppForegrounded skips that
     * case.
     */
    private var time = 0L


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        time = System.currentTimeMillis()
        LogUtil.d("===mzw===", "后台 $time")

        //应用运行在后台
        getUserInfo(MiChatApplication.userId.toString(), 2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        LogUtil.d("===mzw===", "前台 $time")
        getUserInfo(MiChatApplication.userId.toString(), 3)
        // 判断在后台是否超过 10 秒
        if (time > 1 && System.currentTimeMillis() - time > 10000) {
            LogUtil.d("===mzw===", "check=======");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        time = System.currentTimeMillis()
        Log.d("cxg", "app destroy $time")
        //应用销毁
    }

    fun getUserInfo(userId: String, status: Int) {
        TIMFriendshipManager.getInstance()
            .getUsersProfile(listOf(userId), true, object : TIMValueCallBack<List<TIMUserProfile>> {
                override fun onError(code: Int, desc: String) {
                    LogUtil.e("获取指定用户数据失败 code:" + code + "desc:" + desc)
                }

                override fun onSuccess(timUserProfiles: List<TIMUserProfile>?) {
                    timUserProfiles?.forEach {
                        LogUtil.e("当前用户 " + userId + "  的role： " + it?.role?.toInt())

                        var flag = false
                        if (it != null) {
                            // Role 1 profiles skip the update; a null entry leaves flag false, so
                            // the update still runs.
                            if (it.role.toInt() == 1) {
                                flag = true
                            }
                        }

                        if (!flag) {
                            // This runs once for each qualifying profile returned, and only one id
                            // is requested.
                            LoginUtil.updateUserStatus(status)
                        }

                    }
                }

            })
    }
}
