/*
 * Builds a two-page message screen: a ViewPager2 holding a message page and a relation page, with
 * swiping turned off so pages change only through the TabLayout above it. initView creates the
 * adapter, then calls initTab, then initViewPager. initTab fills the title list and adds the
 * selection listener; initViewPager adds the pages and attaches the mediator, which reads those
 * titles through getTabView. currentPosition links tab selection to onResume, so the
 * "refreshing_the_message_list" broadcast goes out whenever the first page becomes or stays
 * current.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.databinding.FragmentMessageBinding
import com.obtarel.michat.viewmodel.home.SelectChatViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息页
 */
@AndroidEntryPoint
class MessageFragment : BaseVBFragment<FragmentMessageBinding>() {
    private val mViewModel by viewModels<SelectChatViewModel>()

    private lateinit var tabs: ArrayList<String>
    /**
     * Holds the index of the last selected tab. It starts at 0, so onResume sends the refresh
     * broadcast even before any tab has been selected.
     */
    private var currentPosition = 0
    private lateinit var adapter: DefaultViewPagerAdapter

    override fun initView() {
        super.initView()
        // Uses childFragmentManager and the view lifecycle, so the pages belong to this fragment's
        // view.
        adapter =
            DefaultViewPagerAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle
            )
        // Must run before initViewPager because attaching the mediator calls getTabView, which
        // reads the lateinit tabs list.
        initTab()
        initViewPager()

        //更新时间
        mViewModel.updateTime()
    }


    /**
     * Tab布局中的View
     */
    private fun getTabView(position: Int): View {
        val inflater = LayoutInflater.from(requireContext())
        // Inflating with a null root means the layout root's XML layout params are not applied.
        val tabItemView = inflater.inflate(R.layout.layout_tab, null)
        val textView = tabItemView.findViewById<TextView>(R.id.tab_item_textview)
        // Position must be 0 or 1, matching the two titles in tabs and the two pages added in
        // initViewPager.
        textView.text = tabs[position]
        return tabItemView
    }

    /**
     * 配置ViewPage
     */
    private fun initViewPager() {
        adapter.add(MessageChildFragment())
        adapter.add(RelationFragment())
        mBinding.messageViewpager.adapter = adapter
        mBinding.messageViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

        })

        // Creates one tab per adapter page, each with an inflated custom view instead of plain
        // text.
        TabLayoutMediator(mBinding.messageTab, this.mBinding.messageViewpager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()

        //禁止手动滑动
        this.mBinding.messageViewpager.isUserInputEnabled = false
    }

    /**
     * 配置Tab
     */
    private fun initTab() {
        tabs = ArrayList()
        tabs.add("消息")
        tabs.add("关系")

        mBinding.messageTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    currentPosition = it
                    mBinding.messageViewpager.currentItem = it
                    // Sends the refresh only for the first page, the message page.
                    if (currentPosition == 0) {
                        requireContext().sendBroadcast(Intent("refreshing_the_message_list"))
                    }
                }
                //修改UI
                tab?.customView?.let { view ->
                    if (view is TextView) {
                        // Applies the selected style of 25sp bold black text, and only when the
                        // tab's custom view is itself a TextView.
                        view.textSize = 25f
                        view.setTypeface(Typeface.DEFAULT_BOLD);
                        context?.let { context ->
                            view.setTextColor(context.getColor(R.color.black))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    mBinding.messageViewpager.currentItem = it
                }
                //修改UI
                tab?.customView?.let { view ->
                    if (view is TextView) {
                        // Switches back to the unselected style of 18sp regular gray_white text.
                        view.textSize = 18f
                        view.typeface = Typeface.DEFAULT;
                        context?.let { context ->
                            view.setTextColor(context.getColor(R.color.gray_white))
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        });
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on return to the screen only when the message page is current.
        if (currentPosition == 0) {
            requireContext().sendBroadcast(Intent("refreshing_the_message_list"))
        }
    }
}
