/*
 * Adds a text badge to a bottom navigation item by inflating a layout into the item's view, and
 * removes it later by taking away that extra child view.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.obtarel.michat.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 红点通知
 */
object BadgeHelper {

    fun showBadge(
        context: Context?,
        bottomNavigationView: BottomNavigationView,
        @IdRes itemId: Int,
        value: String?
    ) {
        // The cast throws if itemId does not resolve to a BottomNavigationItemView.
        val itemView = bottomNavigationView.findViewById<View>(itemId) as BottomNavigationItemView
        // Inflated with attachToRoot false, so the badge takes its layout params from the
        // navigation view but is only attached to the item below.
        val badge =
            LayoutInflater.from(context).inflate(R.layout.notification_badge, bottomNavigationView, false)
        val text = badge.findViewById<TextView>(R.id.badge_text_view)
        text.text = value
        // Each call appends a new badge view, so two calls stack two badges on the same item.
        itemView.addView(badge)
    }

    fun removeBadge(bottomNavigationView: BottomNavigationView, @IdRes itemId: Int) {
        val itemView = bottomNavigationView.findViewById<View>(itemId) as BottomNavigationItemView
        // Removes only when the item has exactly four children and treats index 3 as the badge;
        // any other count leaves the item unchanged.
        if (itemView.childCount == 4) {
            itemView.removeViewAt(3)
        }
    }

}
