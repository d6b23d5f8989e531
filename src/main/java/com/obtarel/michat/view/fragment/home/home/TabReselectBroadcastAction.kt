/*
 * Broadcasts the update action for the position fixed at construction, not the fragment's current
 * tab. Positions 0, 1 and 2 each have one action, and others send nothing.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.Intent

class TabReselectBroadcastAction(private val position: Int, private val fragment: ChatSquareFragment) : () -> Unit {

    override fun invoke() {
        when (position) {
            0 -> fragment.requireContext().sendBroadcast(Intent("update_ui_to_new_person_fragment"))
            1 -> fragment.requireContext().sendBroadcast(Intent("update_ui_to_active_fragment"))
            2 -> fragment.requireContext().sendBroadcast(Intent("update_ui_to_recommend_fragment"))
        }
    }
}
