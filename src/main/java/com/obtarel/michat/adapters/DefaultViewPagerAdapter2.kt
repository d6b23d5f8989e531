/*
 * Does the same list-backed paging as DefaultViewPagerAdapter, but FragmentStateAdapter takes its
 * fragment manager and lifecycle from the one FragmentActivity passed in.
 */
package com.obtarel.michat.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DefaultViewPagerAdapter2(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val mFragments: MutableList<Fragment> = arrayListOf()
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position];
    }

    fun add(fragment: Fragment) {
        mFragments.add(fragment)
    }

    fun getCurrentFragment(position: Int): Fragment {
        // Returns the stored fragment at a page index, the same lookup createFragment uses.
        return mFragments[position]
    }
}
