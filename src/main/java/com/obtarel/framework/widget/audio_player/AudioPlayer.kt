/*
 * Wraps at most one MediaPlayer. setUri first releases the current player, then sets the new
 * source and prepares it asynchronously. Playback starts only in the prepared callback, so it
 * begins once preparation finishes. stop and isPlaying do nothing without a player.
 */
package com.obtarel.framework.widget.audio_player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one audio uri at a time; a new uri replaces the one before.
 */
open class AudioPlayer {

    interface AudioStateListener {
        /** Playback has started. */
        fun preparedListener()

        /** Playback reached the end. */
        fun completionListener()
    }

    private var mPlayer: MediaPlayer? = null

    fun setUri(context: Context, uri: Uri) = setUri(null, context, uri)

    fun setUri(listener: AudioStateListener?, context: Context, uri: Uri) {
        release()
        mPlayer = MediaPlayer().apply {
            try {
                setDataSource(context, uri)
            } catch (e: Exception) {
                // Inside apply this calls MediaPlayer.release on the half-built player before
                // rethrowing; mPlayer was already set to null, so it stays null.
                release()
                throw e
            }
            setOnPreparedListener {
                it.start()
                listener?.preparedListener()
            }
            setOnCompletionListener { listener?.completionListener() }
            prepareAsync()
        }
    }

    fun isPlaying(): Boolean = mPlayer?.isPlaying == true

    fun stop() {
        mPlayer?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        mPlayer?.release()
        mPlayer = null
    }
}
