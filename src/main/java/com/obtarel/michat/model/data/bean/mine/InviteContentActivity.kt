/*
 * Shows three fragment pages in a ViewPager2 linked to a TabLayout. initView creates the adapter
 * first, then initTab fills the titles before initViewPager attaches the mediator, because the
 * mediator reads those titles by position.
 */
package com.obtarel.michat.model.data.bean.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.databinding.ActivityInviteContentBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.view.activity.mine.InviteContentFragment
import com.obtarel.michat.view.activity.mine.InviteManFragment
import com.obtarel.michat.view.activity.mine.InviteWomanFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteContentActivity : BaseVBActivity<ActivityInviteContentBinding>() {
    /**
     * Tab titles by page position; must be filled before the mediator attaches.
     */
    private lateinit var tabs: ArrayList<String>
    private lateinit var adapter: DefaultViewPagerAdapter
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        mBinding.titleBar.barTitle.text = "邀请明细"
        // Built before initViewPager adds pages; bound to this activity's fragment manager and
        // lifecycle.
        adapter = DefaultViewPagerAdapter(supportFragmentManager, lifecycle)
        initTab()
        initViewPager()
    }

    /**
     * Page order must match title order: 0 InviteContentFragment, 1 InviteManFragment, 2
     * InviteWomanFragment.
     */
    private fun initViewPager() {
        val fragment1 = InviteContentFragment()
        val fragment2 = InviteManFragment()
        val fragment3 = InviteWomanFragment()

        adapter.add(fragment1)
        adapter.add(fragment2)
        adapter.add(fragment3)
        mBinding.homeViewpager.adapter = adapter

        // attach() makes one tab per adapter page, titled from tabs[position], so both need three
        // entries.
        TabLayoutMediator(mBinding.homeTab, mBinding.homeViewpager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = tabs[position] }.attach()
        // Swiping is off, so pages change only through tab selection.
        mBinding.homeViewpager.isUserInputEnabled = false
    }

    private fun initTab() {
        tabs= ArrayList()
        tabs.add("奖励明细")
        tabs.add("邀请的男生")
        tabs.add("邀请的女生")

        mBinding.homeTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The listener's tab is nullable, so position is checked before moving the pager.
                val position = tab?.position
                if (position != null) {
                    mBinding.homeViewpager.setCurrentItem(position)
                    mBinding.homeViewpager.setCurrentItem(position, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

}
