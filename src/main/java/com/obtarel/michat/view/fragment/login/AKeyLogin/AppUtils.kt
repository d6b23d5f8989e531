/*
 * Adding 0.5 before truncating rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
 */
package com.obtarel.michat.view.fragment.login.AKeyLogin

import android.content.Context

object AppUtils {

    /** dp to whole pixels, rounded. */
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
