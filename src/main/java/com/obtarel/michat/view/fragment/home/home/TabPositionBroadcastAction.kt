/*
 * Reads the fragment's current mTabPosition when invoked and broadcasts the matching update
 * action. Tabs 0, 1 and 2 each have one action; other values broadcast nothing at all.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.Intent

class TabPositionBroadcastAction(private val fragment: ChatSquareFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.mTabPosition == 0) {
            fragment.requireContext().sendBroadcast(Intent("update_ui_to_new_person_fragment"))
        } else if (fragment.mTabPosition == 1) {
            fragment.requireContext().sendBroadcast(Intent("update_ui_to_active_fragment"))
        } else if (fragment.mTabPosition == 2) {
            fragment.requireContext().sendBroadcast(Intent("update_ui_to_recommend_fragment"))
        }
    }
}
