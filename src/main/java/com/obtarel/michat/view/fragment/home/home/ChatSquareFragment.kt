/*
 * Sets up three pages in a ViewPager2 that only the tab strip can move, with custom TextView tabs
 * restyled on selection, and a banner fed by the activity-shared ChatSquareViewModel. A receiver
 * registered in initView and released in onDestroyView relays tab-strip broadcasts. The filter
 * dialog writes one price into the view model as both bounds, then asks the page at mTabPosition
 * to reload.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.base.BaseVBFragment
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.runOnUIDelay
import com.obtarel.michat.databinding.FragmentChatSquareBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.home.BannerData
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊场: banner, and the tabs NewPersonFragment / ActiveFragment / RecommendFragment, refreshed
 * through the update_ui_to_* broadcasts.
 */
@AndroidEntryPoint
class ChatSquareFragment : BaseVBFragment<FragmentChatSquareBinding>() {
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * through the activity's store.
     */
    val mViewModel: ChatSquareViewModel by activityViewModels()
    private lateinit var adapter: DefaultViewPagerAdapter
    /**
     * Index i labels page i, in the order the pages are added in initView.
     */
    private val tabs = arrayListOf("新人", "活跃", "推荐")
    /**
     * Filled by getTabView in page order; the title setters run only once it holds three views.
     */
    val tabViews = ArrayList<TextView>()
    /**
     * Index of the selected tab, used to open the filter dialog and to pick the page to refresh.
     */
    var mTabPosition = 0
    /**
     * Starting at 0 makes the first click count as a first click, since now minus 0 exceeds 500
     * ms.
     */
    var lastClickTime: Long = 0
    private var tabReceiver: BroadcastReceiver? = null

    override fun initView() {
        super.initView()
        // Page fragments live in the child manager and follow the view's lifecycle rather than the
        // fragment's.
        adapter = DefaultViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        adapter.add(NewPersonFragment())
        adapter.add(ActiveFragment())
        adapter.add(RecommendFragment())
        mBinding.viewPager.adapter = adapter
        // Swiping is off; pages change only through setCurrentItem in onTabSelected.
        mBinding.viewPager.isUserInputEnabled = false
        // The mediator calls the lambda for positions 0, 1 and 2 during attach, so tabViews
        // matches page order.
        TabLayoutMediator(mBinding.chatSquareTab, mBinding.viewPager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()
        initTab()
        // HomeFragment sends this on a double click of its tab strip while this page is shown.
        tabReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                ReceiveTabBroadcastAction(this@ChatSquareFragment)()
            }
        }
        // The action embeds the squareFragment resource id, so only broadcasts for this
        // destination reach the receiver.
        activity?.registerReceiver(tabReceiver, IntentFilter("navigator_select_${R.id.squareFragment}"))
    }

    override fun onDestroyView() {
        // Pairs with the registration in initView, which runs each time the view is created.
        tabReceiver?.let { activity?.unregisterReceiver(it) }
        tabReceiver = null
        super.onDestroyView()
    }

    private fun getTabView(position: Int): View {
        val textView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null) as TextView
        textView.text = tabs[position]
        tabViews.add(textView)
        return textView
    }

    private fun initTab() {
        // Like HomeFragment: waits up to 2 s for the user's sex, then relabels the three tabs.
        CoroutineScope(Dispatchers.IO).launch {
            var sex: Int? = null
            for (i in 0..19) {
                Thread.sleep(100)
                sex = MiChatApplication.userInfo?.data?.user?.sex
                if (sex != null) break
            }
            // No sex after all 20 tries keeps the default labels.
            if (sex == null) return@launch
            withContext(Dispatchers.Main) {
                if (tabViews.size < 3) return@withContext
                // sex 2 picks the rank titles; any other value, such as 1, picks the chat titles.
                if (sex == 2) TabRankTitleSetter(this@ChatSquareFragment)() else TabChatTitleSetter(this@ChatSquareFragment)()
            }
        }
        mBinding.chatSquareTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    mTabPosition = it
                    mBinding.viewPager.setCurrentItem(it, false)
                }
                (tab?.customView as? TextView)?.apply {
                    textSize = 18f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(requireContext().getColor(R.color.black))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    textSize = 15f
                    typeface = Typeface.DEFAULT
                    setTextColor(requireContext().getColor(R.color.gray_white))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting the shown tab broadcasts for its position after a 20 ms delay.
                tab?.position?.let { runOnUIDelay(20) { TabReselectBroadcastAction(it, this@ChatSquareFragment)() } }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.bannerInfo.observe(viewLifecycleOwner) {
            val list = it?.data
            // The banner hides on a null response, a code other than 200, or a null or empty list.
            if (it == null || it.code != 200 || list.isNullOrEmpty()) {
                mBinding.banner.visibility = View.GONE
                return@observe
            }
            mBinding.banner.visibility = View.VISIBLE
            mBinding.banner.setAdapter(BGABanner.Adapter<ImageView, BannerData> { _, itemView, model, _ ->
                itemView.contentDescription = model.title
                Glide.with(this@ChatSquareFragment).load(model.img_src).into(itemView)
            })
            mBinding.banner.setDelegate(BGABanner.Delegate<ImageView, BannerData> { _, itemView, model, _ ->
                BannerClickAction(this@ChatSquareFragment, model)(itemView)
            })
            // The second argument is the tip list; null passes none.
            mBinding.banner.setData(list, null)
        }
        mViewModel.loadBannerInfo()
    }

    override fun initClick() {
        super.initClick()
        // A second click within 500 ms refreshes the shown tab, as in HomeFragment.
        mBinding.chatSquareTabLayout.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // Clicks at 1000 and 1400 ms: the first stores 1000, the second comes 400 ms later and
            // refreshes; lastClickTime stays 1000, so a click at 1700 counts as a first click
            // again.
            if (nowTime - lastClickTime > 500) {
                lastClickTime = nowTime
            } else {
                runOnUIDelay(100) { TabPositionBroadcastAction(this)() }
            }
        }
        mBinding.select.singleClick {
            DialogHelper.createHomeScreenDialog(object : PictureFeeDialog.DialogListener {
                override fun onClickListener(filterMap: Map<String, Boolean>?) {
                    // The checked label's number is the price asked for; "全部" or nothing clears it.
                    val price = filterMap?.keys?.firstOrNull()?.filter { c -> c.isDigit() }?.ifEmpty { null }
                    // The same value, or null, goes to both bounds.
                    mViewModel.setPriceMin(price)
                    mViewModel.setPriceMax(price)
                    // Any other page type, or none, matches no branch and nothing reloads.
                    when (val page = adapter.getCurrentFragment(mTabPosition)) {
                        is NewPersonFragment -> page.refreshData()
                        is ActiveFragment -> page.refreshData()
                        is RecommendFragment -> page.refreshData()
                    }
                }
            }, mTabPosition).show(childFragmentManager)
        }
    }
}
