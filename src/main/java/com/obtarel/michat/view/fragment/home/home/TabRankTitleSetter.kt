package com.obtarel.michat.view.fragment.home.home

import android.widget.TextView

class TabRankTitleSetter(private val fragment: ChatSquareFragment) {

    /**
     * Needs tabViews to hold at least three TextViews, or the index or cast throws.
     */
    operator fun invoke() {
        (fragment.tabViews[0] as TextView).text = "充值榜"
        (fragment.tabViews[1] as TextView).text = "活跃榜"
        (fragment.tabViews[2] as TextView).text = "推荐榜"
    }
}
