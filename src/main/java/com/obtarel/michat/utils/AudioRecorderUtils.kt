/*
 * startRecord builds and starts a MediaRecorder. Only after start succeeds does it store the
 * recorder, file path and start time, and post mUpdate to the main-thread Handler; mUpdate then
 * reposts itself while mRecorder is set. stopRecord clears mRecorder, cancels the loop, stops and
 * releases the recorder and reports to the listener. A non-null mRecorder marks a running
 * recording, so a second start is ignored and a stop with nothing running does nothing.
 */
package com.obtarel.michat.utils

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.obtarel.michat.base.MiChatApplication
import java.io.File
import kotlin.math.log10

/**
 * Records the microphone into an AAC file in the app's cache; while it runs the listener gets the
 * level (dB) and the time so far every 100 ms, and the file's path once stopped.
 */
class AudioRecorderUtils {

    interface OnAudioStatusUpdateListener {
        fun onUpdate(db: Double, time: Long)
        fun onStop(filePath: String?)
    }

    private var mListener: OnAudioStatusUpdateListener? = null
    private var mRecorder: MediaRecorder? = null
    private var mFilePath: String? = null
    private var mStartTime = 0L
    private val mHandler = Handler(Looper.getMainLooper())

    private val mUpdate = object : Runnable {
        override fun run() {
            val recorder = mRecorder ?: return
            val amplitude = recorder.maxAmplitude
            // Peak amplitude since the last read, as 20·log10: 1000 gives 60 dB and 32767 about
            // 90.3 dB, while 0 or 1 give 0.
            val db = if (amplitude > 1) 20 * log10(amplitude.toDouble()) else 0.0
            mListener?.onUpdate(db, SystemClock.elapsedRealtime() - mStartTime)
            mHandler.postDelayed(this, 100)
        }
    }

    fun setOnAudioStatusUpdateListener(listener: OnAudioStatusUpdateListener?) {
        mListener = listener
    }

    fun startRecord() {
        if (mRecorder != null) return
        val file = File(MiChatApplication.mContext.cacheDir, "record_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            LogUtil.e("record failed: ${e.message}")
            // A failure in setup or start releases the recorder and leaves every field unchanged,
            // so no update loop runs and no onStop follows.
            recorder.release()
            return
        }
        mRecorder = recorder
        mFilePath = file.absolutePath
        mStartTime = SystemClock.elapsedRealtime()
        mHandler.post(mUpdate)
    }

    fun stopRecord() {
        val recorder = mRecorder ?: return
        mRecorder = null
        mHandler.removeCallbacks(mUpdate)
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            LogUtil.e("stop failed: ${e.message}")
            // When stop throws, the file is deleted and onStop receives null instead of a path.
            mFilePath?.let { File(it).delete() }
            mFilePath = null
        }
        recorder.release()
        mListener?.onStop(mFilePath)
    }
}
