package com.obtarel.michat.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays the app's short sounds: the call ring (looped) and the new-message tone chosen in
 * MiChatApplication.warningTone (once). isPerform is true while the ring is on (or about to be).
 */
class SoundPoolUtils private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /** raw resource id -> SoundPool sample id */
    private val samples = HashMap<Int, Int>()
    /** sample id -> released once the sample is loaded */
    private val loaded = HashMap<Int, CountDownLatch>()
    @Volatile
    private var streamId = 0

    @Volatile
    var isPerform = false

    init {
        soundPool.setOnLoadCompleteListener { _, sampleId, _ -> loadLatch(sampleId).countDown() }
    }

    private fun loadLatch(sampleId: Int) = synchronized(loaded) { loaded.getOrPut(sampleId) { CountDownLatch(1) } }

    /**
     * loop true rings (repeating) until stop(); false plays the message tone once. Waits up to
     * 1 s for the sound to be loaded the first time, so call it off the main thread.
     */
    fun playMayWait(loop: Boolean) {
        val res = if (loop) RING else MiChatApplication.warningTone
        if (res == 0) return
        val sampleId = synchronized(samples) { samples.getOrPut(res) { soundPool.load(appContext, res, 1) } }
        if (loop) {
            stop()
            isPerform = true
        }
        loadLatch(sampleId).await(1, TimeUnit.SECONDS)
        synchronized(this) {
            if (loop && !isPerform) return
            val id = soundPool.play(sampleId, 1f, 1f, 1, if (loop) -1 else 0, 1f)
            if (loop) streamId = id
        }
    }

    fun stop() {
        synchronized(this) {
            isPerform = false
            if (streamId != 0) {
                soundPool.stop(streamId)
                streamId = 0
            }
        }
    }

    companion object {
        private val RING = R.raw.michat_message_voice

        @Volatile
        private var instance: SoundPoolUtils? = null

        /** A null context falls back to the application's. */
        @JvmStatic
        fun getInstance(context: Context?): SoundPoolUtils =
            instance ?: synchronized(this) {
                instance ?: SoundPoolUtils(context ?: MiChatApplication.mContext).also { instance = it }
            }
    }
}
