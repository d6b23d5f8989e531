/*
 * Waits 300 milliseconds, then makes the comment adapter reload its paged data.
 */
package com.obtarel.michat.view.activity.dynamic

import kotlinx.coroutines.delay

class InitObserverRefreshTask(val activity: PersonalDynamicActivity) {
    suspend fun run() {
        delay(300)
        activity.mCommentAdapter.refresh()
    }

}
