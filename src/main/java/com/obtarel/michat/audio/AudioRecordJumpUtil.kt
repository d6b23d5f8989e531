package com.obtarel.michat.audio

import android.app.Activity
import android.content.Intent
import com.obtarel.michat.audio.ui.AudioRecordActivity

/**
 * Opens the voice recording screen. The recorded file comes back as a MainThreadEvent.
 */
object AudioRecordJumpUtil {
    fun startRecordAudio(activity: Activity) {
        activity.startActivity(Intent(activity, AudioRecordActivity::class.java))
    }
}
