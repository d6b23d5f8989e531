/*
 * Swaps which view shows the friend's stream and which shows the local camera. It stops the remote
 * view and closes the camera, pauses 200 ms, then on the main thread reopens both on swapped
 * views. It also flips the activity's isAmBig flag, so each call toggles the layout.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityVideoMessageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteViewSwapRoutine (private val activity: VideoMessageActivity) {

    suspend fun execute() {
        MiChatApplication.sCall.stopRemoteView(activity.mChatInfo?.data?.id.toString())
        MiChatApplication.sCall.closeCamera()
        Thread.sleep(200)
        // 调整显示位置
        withContext(Dispatchers.Main) {
            val binding = activity.mBinding as ActivityVideoMessageBinding
            // When isAmBig is true the friend moves to friendFragment and the camera to
            // mineFragment; otherwise the reverse.
            if (activity.isAmBig) {
                activity.isAmBig = false
                // 让好友显示大视频
                MiChatApplication.sCall.startRemoteView(activity.mChatInfo?.data?.id.toString(), binding.friendFragment)
                MiChatApplication.sCall.openCamera(binding.videoReverse.isChecked, binding.mineFragment)
            } else {
                activity.isAmBig = true
                // 让自己显示大视频
                MiChatApplication.sCall.startRemoteView(activity.mChatInfo?.data?.id.toString(), binding.mineFragment)
                MiChatApplication.sCall.openCamera(binding.videoReverse.isChecked, binding.friendFragment)
            }
        }
    }
}
