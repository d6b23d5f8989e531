package com.obtarel.michat.audio.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.audio.ui.view.LineWaveVoiceView
import com.obtarel.michat.audio.ui.view.RecordAudioView
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivitySoundFeedBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Hold-to-record: the wave runs while the button is held; a kept clip goes out as
 * MainThreadEvent(SOUND_FEED_RECORD_FINISH_TWO, path) to MessageChatActivity and the screen closes; a too-short clip only says so.
 */
internal fun Activity.recordVoice(
    button: RecordAudioView, wave: LineWaveVoiceView, tips: TextView, close: View, empty: View, bar: View
) {
    bar.visibility = View.GONE
    tips.text = "按住 说话"
    close.setOnClickListener { finish() }
    button.setRecordAudioListener(object : RecordAudioView.IRecordAudioListener {
        override fun onRecordStart() {
            empty.visibility = View.GONE
            tips.text = "松开 发送"
            wave.startRecord()
        }

        override fun onRecordFinish(path: String, durationMs: Long) {
            wave.stopRecord()
            EventBus.getDefault().post(MainThreadEvent(EventBusConfig.SOUND_FEED_RECORD_FINISH_TWO, path))
            finish()
        }

        override fun onRecordCancel() {
            wave.stopRecord()
            empty.visibility = View.VISIBLE
            tips.text = "录音时间太短"
        }
    })
}

/** 录音 (opened by AudioRecordJumpUtil from a chat). */
@AndroidEntryPoint
class AudioRecordActivity : BaseVBActivity<ActivitySoundFeedBinding>() {
    override fun initView() {
        super.initView()
        mBinding.run {
            recordVoice(ivRecording, horvoiceview, recordTips, closeRecord, audioEmptyLayout, audioBar)
        }
    }
}
