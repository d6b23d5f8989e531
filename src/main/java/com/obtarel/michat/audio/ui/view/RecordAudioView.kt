/*
 * Touch events drive one MediaRecorder session. ACTION_DOWN opens and starts the session,
 * ACTION_UP finishes it, and ACTION_CANCEL or detaching from the window discards it. Between those
 * calls the recorder, its output file and the start time are held in the view's fields. stop
 * clears those fields before doing anything else, so a later stop finds nothing and returns. The
 * listener hears onRecordStart only after the recorder is really running. A session that ends
 * through stop gets one finish or cancel call.
 */
package com.obtarel.michat.audio.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import java.io.File

/**
 * Hold-to-record button. Pressing starts a recording into the app's cache folder; lifting ends it.
 * A clip shorter than MIN_MS, or one that fails, is deleted and reported as cancelled.
 */
class RecordAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface IRecordAudioListener {
        fun onRecordStart()
        fun onRecordFinish(path: String, durationMs: Long)
        fun onRecordCancel()
    }

    private var mListener: IRecordAudioListener? = null
    private var mRecorder: MediaRecorder? = null
    private var mFile: File? = null
    private var mStartAt = 0L

    init {
        setImageResource(android.R.drawable.ic_btn_speak_now)
    }

    fun setRecordAudioListener(listener: IRecordAudioListener) {
        mListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            // Lifting the finger keeps the clip unless it is too short. A cancelled gesture always
            // discards the clip.
            MotionEvent.ACTION_UP -> stop(false)
            MotionEvent.ACTION_CANCEL -> stop(true)
        }
        // Returning true consumes ACTION_DOWN, so the view keeps getting the UP or CANCEL event of
        // the same gesture.
        return true
    }

    private fun start() {
        // The current time in the name gives each recording its own file.
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        // MediaRecorder needs this order: source, then format, then encoder and output, then
        // prepare, then start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the fields stay null, so the stop that follows the finger lifting returns
            // at once.
            recorder.release()
            mListener?.onRecordCancel()
            return
        }
        mRecorder = recorder
        mFile = file
        // elapsedRealtime is not affected by changes to the wall clock, so the measured duration
        // stays correct.
        mStartAt = SystemClock.elapsedRealtime()
        mListener?.onRecordStart()
    }

    private fun stop(cancel: Boolean) {
        // Nulling both fields before stopping means a repeated UP, CANCEL or detach does nothing.
        val recorder = mRecorder ?: return
        val file = mFile ?: return
        mRecorder = null
        mFile = null
        val duration = SystemClock.elapsedRealtime() - mStartAt
        val ok = try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            recorder.release()
        }
        // A hold of 800 ms gives 800 < 1000, so the file is deleted and the listener gets
        // onRecordCancel.
        if (cancel || !ok || duration < MIN_MS) {
            file.delete()
            mListener?.onRecordCancel()
        } else {
            mListener?.onRecordFinish(file.absolutePath, duration)
        }
    }

    override fun onDetachedFromWindow() {
        // When no recording is running, stop returns at once.
        stop(true)
        super.onDetachedFromWindow()
    }

    companion object {
        const val MIN_MS = 1000L
    }
}
