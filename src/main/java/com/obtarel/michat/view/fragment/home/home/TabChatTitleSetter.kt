package com.obtarel.michat.view.fragment.home.home

class TabChatTitleSetter(private val fragment: ChatSquareFragment) {

    /**
     * Needs tabViews to hold at least three TextViews, or the index throws.
     */
    operator fun invoke() {
        fragment.tabViews[0].text = "文字聊"
        fragment.tabViews[1].text = "语音聊"
        fragment.tabViews[2].text = "视频聊"
    }
}
