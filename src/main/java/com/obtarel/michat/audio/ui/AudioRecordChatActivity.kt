package com.obtarel.michat.audio.ui

import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivitySoundFeedChatBinding
import dagger.hilt.android.AndroidEntryPoint

/** 录音 on the chat's own layout; the same recorder as AudioRecordActivity. */
@AndroidEntryPoint
class AudioRecordChatActivity : BaseVBActivity<ActivitySoundFeedChatBinding>() {
    override fun initView() {
        super.initView()
        mBinding.run {
            recordVoice(ivRecording, horvoiceview, recordTips, closeRecord, audioEmptyLayout, audioBar)
        }
    }
}
