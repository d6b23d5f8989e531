/*
 * Handles a back press by popping the fragment back stack while it has entries, and otherwise
 * exits the app only on a second press within two seconds.
 */
package com.obtarel.michat.utils

import androidx.fragment.app.FragmentManager
import com.obtarel.michat.base.MiChatApplication

object AppUtil {

    var lastClickTime = 0L

    var firstTime: Long = 0

    fun closeApp(manager: FragmentManager) {
        if (manager.backStackEntryCount != 0) {
            manager.popBackStack()
        } else {
            //这段代码规定时间为两秒。
            exitApp(2000);
        }
    }

    private fun exitApp(timeInterval: Long) {
        // A first press, or one more than 2000 ms after the last, only records the time; for
        // example, a press at t+1500 exits, while one at t+2500 resets the timer.
        if (System.currentTimeMillis() - firstTime >= timeInterval) {
            firstTime = System.currentTimeMillis();
        } else {
            ViewManager.getInstance().exitApp(MiChatApplication.mContext);
        }
    }
}
