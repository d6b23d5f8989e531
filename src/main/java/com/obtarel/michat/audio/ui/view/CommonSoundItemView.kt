package com.obtarel.michat.audio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtarel.michat.R
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.entity.AudioEntity

/**
 * A voice clip bar: play icon and length in seconds. A tap plays the clip through
 * AudioPlaybackManager, a second tap stops it; starting another clip resets this one.
 */
class CommonSoundItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mIcon = ImageView(context)
    private val mDuration = TextView(context)
    private var mData: AudioEntity? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(8f)
        setPadding(pad * 2, pad, pad * 2, pad)
        background = ContextCompat.getDrawable(context, R.drawable.widgets_sound_bg)
        addView(mIcon, LayoutParams(dp(20f), dp(20f)))
        mDuration.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        addView(mDuration, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = pad
        })
        showPlaying(false)
        setOnClickListener { toggle() }
    }

    fun setSoundData(data: AudioEntity) {
        mData = data
        mDuration.text = "${data.duration}\""
        showPlaying(AudioPlaybackManager.getInstance().isPlaying(data.url))
    }

    private fun toggle() {
        val url = mData?.url ?: return
        val manager = AudioPlaybackManager.getInstance()
        if (manager.isPlaying(url)) {
            manager.stopAudio()
        } else {
            showPlaying(true)
            manager.playAudio(url) { showPlaying(false) }
        }
    }

    private fun showPlaying(playing: Boolean) {
        mIcon.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
