package com.obtarel.michat.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd

/**
 * JzvdStd that reports every player state (Jzvd.STATE_* codes) to the listener set with
 * onStateListener, can hide its progress bars for the rest of the playback (closeProgressBar) and
 * sets its own volume.
 */
class JzvdStdTwo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JzvdStd(context, attrs) {

    private var mStateListener: ((Int) -> Unit)? = null
    private var mProgressClosed = false
    private var mVolume = 1f

    fun onStateListener(listener: (state: Int) -> Unit) {
        mStateListener = listener
    }

    /** Hides the seek bar and bottom progress bar, so the clip cannot be skipped. */
    fun closeProgressBar() {
        mProgressClosed = true
        progressBar?.visibility = View.INVISIBLE
        bottomProgressBar?.visibility = View.GONE
    }

    /** 0 mutes, 1 is full volume; kept for the next clip too. */
    fun setVolume(volume: Float) {
        mVolume = volume
        mediaInterface?.setVolume(volume, volume)
    }

    override fun setAllControlsVisiblity(
        topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, posterImg: Int, bottomPro: Int, retryLayout: Int
    ) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout)
        if (mProgressClosed) {
            progressBar?.visibility = View.INVISIBLE
            bottomProgressBar?.visibility = View.GONE
        }
    }

    override fun onStateNormal() {
        super.onStateNormal()
        mStateListener?.invoke(STATE_NORMAL)
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        mStateListener?.invoke(STATE_PREPARING)
    }

    override fun onPrepared() {
        super.onPrepared()
        mediaInterface?.setVolume(mVolume, mVolume)
        mStateListener?.invoke(STATE_PREPARED)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        mStateListener?.invoke(STATE_PLAYING)
    }

    /** A player that never started (no media) has nothing to pause: its progress timer would read no media. */
    override fun onStatePause() {
        if (mediaInterface == null) return
        super.onStatePause()
        mStateListener?.invoke(STATE_PAUSE)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        mStateListener?.invoke(STATE_AUTO_COMPLETE)
    }

    override fun onStateError() {
        super.onStateError()
        mStateListener?.invoke(STATE_ERROR)
    }
}
