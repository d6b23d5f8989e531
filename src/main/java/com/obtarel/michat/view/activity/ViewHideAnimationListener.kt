/*
 * Hides a view after its animation ends, using INVISIBLE so the view keeps its layout space.
 */
package com.obtarel.michat.view.activity

import android.view.View
import android.view.animation.Animation

class ViewHideAnimationListener(private val view: View): Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
