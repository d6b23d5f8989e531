/*
 * Ties a view's visibility to an Animator: a show makes the view VISIBLE at start so it animates
 * in, and a hide sets GONE only after the end.
 */
package com.obtarel.michat.view.activity

import android.animation.Animator
import android.view.View

class ViewVisibilityAnimatorListener(private val isHide: Boolean, private val view: View) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator?) {
        if (!isHide) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (isHide) {
            view.visibility = View.GONE
        }
    }

    /**
     * A cancelled animation leaves visibility unchanged.
     */
    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
