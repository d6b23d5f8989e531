/*
 * Serves ViewPager2 pages from a list of fragments filled through add, so the page count is the
 * list size and each page is the instance stored at its index.
 */
package com.obtarel.michat.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DefaultViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {
    private val mFragments: MutableList<Fragment> = arrayListOf()
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Pages follow the order of add calls.
        return mFragments[position];
    }

    fun add(fragment: Fragment) {
        mFragments.add(fragment)
    }

    fun getCurrentFragment(position: Int): Fragment {
        return mFragments[position]
    }
}
