package com.obtarel.michat.view.fragment.home.home

import android.widget.TextView

class TabChatTitleSetter(private val fragment: ChatSquareFragment) {

    /**
     * Needs tabViews to hold at least three TextViews, or the index or cast throws.
     */
    operator fun invoke() {
        (fragment.tabViews[0] as TextView).text = "文字聊"
        (fragment.tabViews[1] as TextView).text = "语音聊"
        (fragment.tabViews[2] as TextView).text = "视频聊"
    }
}
