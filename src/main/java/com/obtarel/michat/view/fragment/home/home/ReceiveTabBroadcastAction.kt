/*
 * Sends one broadcast chosen by the fragment's mTabPosition, read at the moment of the call.
 * Positions 0, 1 and 2 each map to their own update action, and any other position sends nothing.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.Intent

class ReceiveTabBroadcastAction(private val fragment: ChatSquareFragment) : () -> Unit {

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
