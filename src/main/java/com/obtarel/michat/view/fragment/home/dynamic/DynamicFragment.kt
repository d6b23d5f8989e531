/*
 * Hosts the dynamic feed screen, with a ViewPager2 of feed pages tied to a TabLayout, a header
 * that reacts to double taps, and a publish button. initView builds the tab titles and then the
 * pages, and both follow the youth-mode flag. In youth mode there is one page, and the tab bar and
 * publish button are hidden. The selected tab index is kept in mTabPosition. The header's
 * double-click handler reads it to pick a refresh broadcast, and reselecting a tab sends the same
 * broadcasts. Pausing the fragment stops both audio players.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.custom.runOnUIDelay
import com.obtarel.michat.databinding.FragmentDynamicBinding
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.dynamic.PushDynamicActivity
import com.obtarel.michat.viewmodel.home.SelectChatViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicFragment : BaseVBFragment<FragmentDynamicBinding>() {

    private lateinit var adapter: DefaultViewPagerAdapter
    private val mViewModel: SelectChatViewModel by viewModels()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(requireActivity())
        StatusBarUtils.setStateBarTextColor(requireActivity(), true)
        // The status bar is made transparent just above, so the layout gets a top margin equal to
        // the status bar height to keep the title bar from sitting underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "动态"
        mBinding.titleBar.barBack.visibility = View.GONE
        // Pages belong to the child fragment manager and follow the view's lifecycle, so they are
        // rebuilt together with the fragment's view.
        adapter = DefaultViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        mViewModel.updateTime()
        // initTab must run before initViewPager because the mediator's callback reads the lateinit
        // tabs while attaching. Both check the same youth-mode flag, so one title matches one
        // page, or three titles match three pages. A mismatch would make tabs[position] go out of
        // range.
        initTab()
        initViewPager()

        if(VerifyHelper.getYouthModeStatus()){
            mBinding.tab.visibility = View.GONE
            mBinding.pushDynamic.visibility = View.GONE
        }else{
            mBinding.tab.visibility = View.VISIBLE
            mBinding.pushDynamic.visibility = View.VISIBLE
        }

    }

    private fun initViewPager() {
        //最近++++关注++++附近
        if(VerifyHelper.getYouthModeStatus()){
            adapter.add(DynamicLatePageFragment())
        }else{
            adapter.add(DynamicLatePageFragment())
            adapter.add(DynamicFollowFragment())
            adapter.add(DynamicNearFragment())
        }

        mBinding.viewPager.adapter = adapter
        // attach() creates one tab per adapter page and keeps tab selection and paging in step, so
        // a swipe also fires onTabSelected and updates mTabPosition.
        TabLayoutMediator(
            mBinding.tab, mBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabs[position]
        }.attach()
        mBinding.viewPager.isUserInputEnabled = true

    }

    /**
     * Index of the selected tab, read by the header's double-click handler; the starting value of
     * 0 matches the first page, which is selected by default.
     */
    var mTabPosition = 0

    private lateinit var tabs: ArrayList<String>
    private fun initTab() {
        tabs = ArrayList()
        if(VerifyHelper.getYouthModeStatus()){
            tabs.add("最近")
        }else{
            tabs.add("最近")
            tabs.add("关注")
            tabs.add("附近")
        }

        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    mTabPosition = tab.position
                }
            }

            // Tapping the tab that is already selected sends a broadcast 20 ms later, with an
            // action chosen by that tab's position. The position is copied before the delay.
            // Positions past 2 send nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    runOnUIDelay(20L) {
                        if (position == 0) {//当前为第一个Tab
                            requireContext().sendBroadcast(Intent("update_ui_to_dynamic_late_page_fragment"))
                        } else if (position == 1) {
                            requireContext().sendBroadcast(Intent("update_ui_to_dynamic_follow_fragment"))
                        } else if (position == 2) {
                            requireContext().sendBroadcast(Intent("dynamic_near_fragment_a"))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })

    }

    //双击监听
    var lastClickTime: Long = 0
    override fun initClick() {
        super.initClick()
        mBinding.headLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // On the first click lastClickTime is 0, so diff is the whole epoch time and never
                // counts as a double click. The stamp is stored only on a non-double click. With
                // clicks at 0, 300 and 450 ms, the second and third both fire, each measured
                // against the first.
                val diff = currentTimeMillis - lastClickTime
                if (diff <= 500L) { // 判断双击时间间隔，根据需要调整
                    // 执行双击操作
                    runOnUIDelay(100L) {
                        if (mTabPosition == 0) {//当前为第一个Tab
                            requireContext().sendBroadcast(Intent("update_ui_to_dynamic_late_page_fragment"))
                        } else if (mTabPosition == 1) {
                            requireContext().sendBroadcast(Intent("update_ui_to_dynamic_follow_fragment"))
                        } else if (mTabPosition == 2) {
                            requireContext().sendBroadcast(Intent("dynamic_near_fragment_a"))
                        }
                    }
                } else {
                    lastClickTime = currentTimeMillis
                }
            }
        })

        //点击跳转到发布一个动态
        mBinding.pushDynamic.singleClick {
            // The publish screen opens only when VerifyHelper.isSend() returns true; otherwise the
            // tap does nothing here.
            if(VerifyHelper.isSend()){
                startActivity(
                    Intent(requireContext(),
                    PushDynamicActivity::class.java))
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Both players are stopped whenever the fragment pauses, so playback doesn't carry on
        // after the user leaves the screen.
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }

}
