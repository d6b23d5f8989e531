/*
 * Chains animations on the gift layout: when one animation ends, the listener starts the
 * TranslateAnimation held in a shared Ref.
 */
package com.obtarel.michat.view.activity

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.obtarel.michat.databinding.ActivityVideoMessageBinding
import kotlin.jvm.internal.Ref

class GiftAnimationEndListener(private val binding: ActivityVideoMessageBinding, private val nextAnimation: Ref.ObjectRef<TranslateAnimation>): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The Ref is read when the animation ends, so its element may be assigned after this
        // listener is built.
        binding.showGiftAnimatorLayout.startAnimation(nextAnimation.element)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
