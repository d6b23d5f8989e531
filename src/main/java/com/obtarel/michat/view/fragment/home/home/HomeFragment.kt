/*
 * Hosts the home screen: a three-page ViewPager2 under a TabLayout whose headers are custom
 * TextViews. initView creates the adapter, builds the tab labels and pages, links them with
 * TabLayoutMediator, and registers an activity-level receiver that reruns initTab and
 * initViewPager when the update broadcast arrives. onDestroyView unregisters that receiver.
 * initTab polls the shared application user info off the main thread and relabels the tab views
 * once a sex value appears. Reselecting a tab, or double-clicking the tab bar, sends a broadcast
 * named after the current page so that page can refresh its data.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.runOnUIDelay
import com.obtarel.michat.databinding.FragmentHomeBinding
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.SearchActivity
import com.obtarel.michat.viewmodel.home.SelectChatViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeFragment : BaseVBFragment<FragmentHomeBinding>(){
    private lateinit var adapter:DefaultViewPagerAdapter
    private lateinit var tabs:ArrayList<String>//tab集合
    /**
     * Filled by getTabView in the order the mediator builds the tabs. initTab's coroutine reads
     * indices 0 to 2, so it relies on the mediator having built those views first.
     */
    val tabViews = ArrayList<TextView>()
    /**
     * Time of the first click in a possible double click on the tab bar, in epoch milliseconds; 0
     * until the first click.
     */
    var lastClickTime: Long = 0
    private val mViewModel by viewModels<SelectChatViewModel>()
    private var updateUiReceiver: BroadcastReceiver? = null
    /**为了双击刷新当前fragment数据，会获取当前页数*/
    var mTabPosition =0
    override fun initView() {
        super.initView()
        // The adapter must exist before initTab runs, because initTab reads its item count to
        // decide whether to attach the tab listener.
        adapter = DefaultViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)//初始化
        initTab()
        initViewPager()
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        // For each page, the mediator calls getTabView, which also appends the new header to
        // tabViews.
        TabLayoutMediator(mBinding.homeTab,mBinding.homeViewpager){ tab, position ->
            tab.customView = getTabView(position)
        }.attach()

        // Swiping is turned off, so pages change only through tab selection.
        mBinding.homeViewpager.setUserInputEnabled(false)
        updateUiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                initTab()
                initViewPager()
            }
        }
        // The receiver is registered on the activity, so it has to be unregistered in
        // onDestroyView.
        activity?.registerReceiver(updateUiReceiver, IntentFilter("update_ui_to_home_fragment"))
    }

    private fun getTabView(position: Int): View {
        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.layout_tab, null)
        val textView = view.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = tabs.get(position)
        tabViews.add(textView)
        return view
    }

    private fun initViewPager() {
        val squareFragment = ChatSquareFragment()//聊场
        val chatNoLimited = FreeChatFragment()//畅聊
        val nearbyFragment = LocalFragment()//本地
        // With this check a rerun adds no duplicate pages. The three new fragments above are
        // simply not used once the adapter holds pages.
        if (adapter.itemCount == 0) {
            adapter.add(squareFragment)
            adapter.add(chatNoLimited)
            adapter.add(nearbyFragment)
        }
        mBinding.homeViewpager.adapter = adapter
    }

    private fun initTab() {
        tabs = ArrayList()
        tabs.add("聊场")
        tabs.add("畅聊")
        tabs.add("本地")
        //下面是异步等待用户信息，最多等待20次
        CoroutineScope(Dispatchers.IO).launch {
            var sex: Int? = null
            for (i in 0..19) {
                Thread.sleep(100)//休眠100毫秒
                sex = MiChatApplication.Companion.userInfo?.data?.user?.sex
                if (sex != null) {
                    break
                }
            }
            if (sex == null) {
                return@launch
            }
            // A sex value of 2 gives the second tab an alternate label. Any other non-null value
            // restores the default three labels.
            val isWoman = MiChatApplication.Companion.userInfo?.data?.user?.sex == 2
            if (isWoman) {
                // TextView changes must run on the main thread, so the code switches off the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    tabViews[0].text = "聊场"
                    tabViews[1].text = "新人"
                    tabViews[2].text = "本地"
                }
            } else {
                withContext(Dispatchers.Main) {
                    tabViews[0].text = "聊场"
                    tabViews[1].text = "畅聊"
                    tabViews[2].text = "本地"
                }
            }
        }

        //本下面是获取当前tab//联合下面加载fragment出来
        // The listener is attached only while the adapter has no pages yet, so a repeated setup keeps one listener.
        if (adapter.itemCount == 0) mBinding.homeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    // Saved so the double-click handler in initClick knows which page to refresh.
                    mTabPosition = it
                    // Passing false jumps straight to the page without a scroll animation.
                    mBinding.homeViewpager.setCurrentItem(it, false)
                }
                val customView = tab?.customView
                if (customView is TextView) {
                    // Selected tabs show 25 sp bold black text; onTabUnselected restores 18 sp
                    // regular gray text.
                    customView.setTextSize(25f) // 设置文字大小
                    customView.setTypeface(Typeface.DEFAULT_BOLD)
                    context?.getColor(R.color.black)?.let {
                        customView.setTextColor(it)
                    } // 设置文字颜色
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if (customView is TextView) {
                    customView.setTextSize(18f) // 设置文字大小
                    customView.setTypeface(Typeface.DEFAULT)
                    context?.getColor(R.color.gray_white)
                        ?.let { customView.setTextColor(it) } // 设置文字颜色
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.position?.let { position ->
                    runOnUIDelay(20) {
                        /**重复点击刷新，发布广播刷新数据*/
                        when(position){
                            1->requireContext().sendBroadcast(Intent("navigator_select_free_chat_fragment_b"))
                            2->requireContext().sendBroadcast(Intent("navigator_select_local_fragment_b"))
                        }
                    }
                }
            }
        })
    }

    override fun initClick() {
        super.initClick()
        mBinding.homeTabLayout.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // lastClickTime is reset only after a gap of more than 500 ms. Example: clicks at 1000
            // and 1300 differ by 300, so the second click broadcasts. A third click at 1400 still
            // measures from 1000 and broadcasts again.
            if(nowTime - lastClickTime > 500){
                lastClickTime = nowTime
            }else{
                runOnUIDelay(100){
                    when(mTabPosition){
                        // The action name for the first page is built from the integer value of
                        // R.id.squareFragment.
                        0->requireContext().sendBroadcast(Intent("navigator_select_${R.id.squareFragment}"))
                        1->requireContext().sendBroadcast(Intent("navigator_select_free_chat_fragment_b"))
                        2->requireContext().sendBroadcast(Intent("navigator_select_local_fragment_b"))
                    }
                }
            }
        }
        // Opens SearchActivity from the hosting activity through the singleClick and openActivity
        // helpers.
        mBinding.search.singleClick{
            requireActivity().openActivity(SearchActivity::class.java)
        }
    }

    override fun onDestroyView() {
        // Setting the field to null afterwards means a second call will not unregister the same
        // receiver again.
        updateUiReceiver?.let { activity?.unregisterReceiver(it) }
        updateUiReceiver = null
        super.onDestroyView()
    }
}
