/*
 * Shows the voice-call chat, name and time views once an animation ends, so they stay hidden while
 * it runs.
 */
package com.obtarel.michat.view.activity

import android.view.View
import android.view.animation.Animation
import com.obtarel.michat.databinding.ActivityVideoMessageBinding

class VoiceViewsShowAnimationListener(private val binding: ActivityVideoMessageBinding): Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Mirrors the hide listener, restoring the same three views to VISIBLE together.
        binding.voiceChat.visibility = View.VISIBLE
        binding.voiceName.visibility = View.VISIBLE
        binding.voiceTime.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
