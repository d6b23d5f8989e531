/*
 * Records a voice clip while the user holds the button and passes the saved MP3 file to a
 * VoiceListener when send is tapped. Pressing down starts the shared RecordManager, and lifting or
 * cancelling stops it and shows the send button. The FFT callback feeds the waveform to the
 * AudioView, and the result callback stores the saved file in mVoiceFile. onDestroyView stops
 * recording and clears both callbacks.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.obtarel.michat.R
import com.obtarel.michat.custom.AudioView
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import java.io.File

class VoiceDialog : BaseDralogFragment() {
    private var mListener: VoiceListener? = null
    /**
     * Only the result callback sets this, so a second hold replaces the earlier file.
     */
    private var mVoiceFile: File? = null


    /**
     * Set this before send is tapped; if it is null, send only dismisses.
     */
    fun setSendVoiceListener(listener: VoiceListener) {
        this.mListener = listener
    }

    override fun main(savedInstanceState: Bundle?) {
        val mAudioView = mRootView.findViewById<AudioView>(R.id.audioView)
        val mVoiceBtn = mRootView.findViewById<ImageView>(R.id.voice_btn)
        val mButtonSend = mRootView.findViewById<TextView>(R.id.voice_send)

        val manager = RecordManager.getInstance()
        // The format is set before any start() call, so every recording from this dialog is MP3.
        manager.changeFormat(RecordConfig.RecordFormat.MP3)
        manager.setRecordFftDataListener {
            mAudioView.setWaveData(it);
        }
        manager.setRecordResultListener {
            LogUtils.e("保存成功，路径为->$it");
            mVoiceFile = it;
        }
        mButtonSend.singleClick {
            LogUtils.e("用户点击了发送")
            // If there is no listener or no saved file yet, the tap only dismisses.
            if (mListener != null && mVoiceFile != null)
                mListener!!.onSendVoiceListener(mVoiceFile!!)
            dismiss()
        }
        mVoiceBtn.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.e("按下了")
                    manager.start();
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.e("松起")
                    manager.stop();
                    mButtonSend.visibility = View.VISIBLE;
                }
            }
            // Returning true consumes the press, so the UP or CANCEL event after DOWN still
            // reaches this listener.
            true
        }
    }

    /**
     * The manager comes from getInstance(), so clearing both callbacks stops it from calling back
     * into this dialog's destroyed views.
     */
    override fun onDestroyView() {
        val manager = RecordManager.getInstance()
        manager.stop()
        manager.setRecordFftDataListener(null)
        manager.setRecordResultListener(null)
        super.onDestroyView()
    }

    interface VoiceListener {
        fun onSendVoiceListener(voiceFile: File);
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_voice;
    }

}
