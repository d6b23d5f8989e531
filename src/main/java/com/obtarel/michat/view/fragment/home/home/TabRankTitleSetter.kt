package com.obtarel.michat.view.fragment.home.home

class TabRankTitleSetter(private val fragment: ChatSquareFragment) {

    /**
     * Needs tabViews to hold at least three TextViews, or the index throws.
     */
    operator fun invoke() {
        fragment.tabViews[0].text = "充值榜"
        fragment.tabViews[1].text = "活跃榜"
        fragment.tabViews[2].text = "推荐榜"
    }
}
