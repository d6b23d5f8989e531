/*
 * Hosts four relation sub-screens in a ViewPager2 under a TabLayout whose tabs show custom views
 * labelled from a string list. initView must run initTab before the TabLayoutMediator is attached,
 * because the mediator builds each tab through getTabView, which reads that list. initViewPager
 * must also run first, since attaching a TabLayoutMediator to a ViewPager2 without an adapter
 * throws. Swiping is disabled, so only tab selection changes the page, and the selection listener
 * also swaps each tab's background and text color.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.databinding.FragmentRelationBinding
import com.obtarel.michat.view.fragment.home.message.relationFragment.IronOfFansFragment
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFansFragmentA
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFollowFragmentA
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFriendFragmentA
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RelationFragment : BaseVBFragment<FragmentRelationBinding>() {
    private lateinit var adapter : DefaultViewPagerAdapter

    override fun initView() {
        super.initView()
        // Using childFragmentManager and the view lifecycle ties the pages to this fragment's view
        // rather than to the activity.
        adapter = DefaultViewPagerAdapter(childFragmentManager,viewLifecycleOwner.lifecycle)
        initTab()
        initViewPager()
        // The mediator calls this lambda once per adapter position, so each tab gets a freshly
        // inflated custom view.
        TabLayoutMediator(mBinding.messageTab, mBinding.messageViewpager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()
        // With user input off, swipe gestures do nothing and the tab listener in initTab is the
        // only way to move between pages.
        mBinding.messageViewpager.isUserInputEnabled = false
    }

    /**
     * Tab labels in page order; index 0 labels the first fragment added in initViewPager, and so
     * on.
     */
    private lateinit var tabs : ArrayList<String>

    /**
     * Throws IndexOutOfBoundsException if the adapter ever holds more pages than tabs has labels.
     */
    private fun getTabView(position: Int): View {
        //通过inflate null省略掉绑定父布局的过程
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_tab2, null)
        view.findViewById<TextView>(R.id.tab_item_textview).text = tabs[position]
        return view
    }

    private fun initViewPager(){
        var followFragment = RelationFollowFragmentA()
        var fansFragment = RelationFansFragmentA()
        var friendFragment = RelationFriendFragmentA()
        var iornFragment = IronOfFansFragment()
        // The add order fixes each page's position and must match the label order in initTab:
        // follow, fans, friends, iron fans.
        adapter.add(followFragment)
        adapter.add(fansFragment)
        adapter.add(friendFragment)
        adapter.add(iornFragment)
        // Keeps up to two pages on each side of the visible one alive; with four pages, showing
        // page 0 keeps pages 1 and 2 built.
        mBinding.messageViewpager.offscreenPageLimit =2
        mBinding.messageViewpager.adapter =adapter
        mBinding.messageViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
        })
    }


    private fun initTab(){
        tabs =ArrayList()
        tabs.add("关注")
        tabs.add("粉丝")
        tabs.add("好友")
        tabs.add("铁粉")
        // TabLayout reports the old tab as unselected before the new one as selected, so the
        // currentItem set in onTabSelected is the one that stays.
        mBinding.messageTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    mBinding.messageViewpager.currentItem = it.position
                }
                if (tab?.customView != null){
                    var view = tab.customView
                    // Styling only applies when the root of layout_tab2 is itself a TextView;
                    // otherwise the tab keeps its inflated look.
                    if (view is TextView) {
                         view.setBackgroundResource(R.drawable.shape_message_background)
                        // context is null when the fragment is detached, in which case the text
                        // color is left unchanged.
                        context?.getColor(R.color.black)?.let { view.setTextColor(it) }
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    mBinding.messageViewpager.currentItem = it.position
                }
                if (tab?.customView != null){
                    var view = tab.customView
                    if (view is TextView) {
                        // Clears the highlight set in onTabSelected and dims the text with
                        // gray_white.
                        view.background = null
                        context?.getColor(R.color.gray_white)?.let { view.setTextColor(it) }
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

}
