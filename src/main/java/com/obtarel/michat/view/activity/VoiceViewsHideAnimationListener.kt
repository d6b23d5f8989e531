/*
 * Hides the voice-call chat, name and time views when an animation ends, using INVISIBLE so the
 * layout keeps their space.
 */
package com.obtarel.michat.view.activity

import android.view.View
import android.view.animation.Animation
import com.obtarel.michat.databinding.ActivityVideoMessageBinding

class VoiceViewsHideAnimationListener(private val binding: ActivityVideoMessageBinding): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // All three views change together, after the animation ends rather than at its start.
        binding.voiceChat.visibility = View.INVISIBLE
        binding.voiceName.visibility = View.INVISIBLE
        binding.voiceTime.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
