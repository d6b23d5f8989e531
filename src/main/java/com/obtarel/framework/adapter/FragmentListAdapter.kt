/*
 * ViewPager2 adapter backed by a fixed list of fragments. The page count is the list size, and
 * each page returns the fragment instance stored at its index.
 */
package com.obtarel.framework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 使用 viewpage2 +  fragment + normal list集合来充当 adapter
 */
class FragmentListAdapter(activity: FragmentActivity, val list: List<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

}
