/*
 * Decides whether a new call screen may be opened by checking the remote users in the current call
 * room; a non-empty set blocks it.
 */
package com.obtarel.michat.utils

import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.base.MiChatApplication

object ActivityUtils {
    /**
     * 检测是否能跳到语音页面
     */
    fun phoneIsVis(): Boolean {
        // A null set and an empty set both count as no call in progress; only a non-empty set
        // shows the toast and returns false.
        val curRoomRemoteUserSet = MiChatApplication.sCall.curRoomRemoteUserSet
        if (curRoomRemoteUserSet != null) {
            if (curRoomRemoteUserSet.size > 0) {
                ToastUtils.showShort("当前正在通话中")
                return false
            }
        }
        return true
    }

    /**
     * 检测是否能跳到语音页面
     */
    fun phoneIsVis2(): Boolean {
        // Same rule as phoneIsVis but without the toast.
        val curRoomRemoteUserSet = MiChatApplication.sCall.curRoomRemoteUserSet
        if (curRoomRemoteUserSet != null) {
            if (curRoomRemoteUserSet.size > 0) {
                return false
            }
        }
        return true
    }
}
