package com.obtarel.michat.audio

import android.media.MediaPlayer

/**
 * Plays one voice clip at a time. Starting a clip stops the one playing, and the stopped clip's
 * onStop callback runs so its view can reset.
 */
class AudioPlaybackManager private constructor() {
    private var mPlayer: MediaPlayer? = null
    private var mUrl: String? = null
    private var mOnStop: (() -> Unit)? = null

    fun isPlaying(url: String?): Boolean = url != null && url == mUrl

    /** onStop runs once, when the clip ends, fails, or is stopped. */
    fun playAudio(url: String, onStop: () -> Unit) {
        stopAudio()
        mUrl = url
        mOnStop = onStop
        val player = MediaPlayer()
        mPlayer = player
        player.setOnPreparedListener { it.start() }
        player.setOnCompletionListener { if (mPlayer === it) stopAudio() }
        player.setOnErrorListener { mp, _, _ ->
            if (mPlayer === mp) stopAudio()
            true
        }
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stopAudio()
        }
    }

    fun stopAudio() {
        mPlayer?.let {
            mPlayer = null
            it.release()
        }
        mUrl = null
        val onStop = mOnStop
        mOnStop = null
        onStop?.invoke()
    }

    companion object {
        private val manager by lazy { AudioPlaybackManager() }

        @JvmStatic
        fun getInstance(): AudioPlaybackManager = manager

        /** Length of the audio at path in milliseconds, or 0 when it cannot be read. */
        @JvmStatic
        fun getDuration(path: String): Int {
            val player = MediaPlayer()
            return try {
                player.setDataSource(path)
                player.prepare()
                player.duration
            } catch (e: Exception) {
                e.printStackTrace()
                0
            } finally {
                player.release()
            }
        }
    }
}
