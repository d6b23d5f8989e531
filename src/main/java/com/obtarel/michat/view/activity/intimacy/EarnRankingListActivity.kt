/*
 * Shows an earnings ranking screen as four ViewPager2 pages, each backed by its own fragment and
 * labelled from a fixed list in matching order. initView builds the label list before the pager,
 * because the TabLayoutMediator labels each tab by its index into that list. Two configuration
 * requests are made: one when data loads and one on selecting the third tab. Their results arrive
 * through two observed LiveData values, and each result opens an info dialog with the returned
 * content or a fallback text. A flag stops the third-tab request once its result has arrived.
 */
package com.obtarel.michat.view.activity.intimacy

import com.obtarel.michat.base.BaseVBActivity
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.adapters.DefaultViewPagerAdapter2
import com.obtarel.michat.databinding.ActivityEarnRankingListBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentMonthFragment
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentYearFragment
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastMonthFragment
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastYearFragment
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarnRankingListActivity : BaseVBActivity<ActivityEarnRankingListBinding>() {
    private lateinit var adapter: DefaultViewPagerAdapter2
    private lateinit var tabs: ArrayList<String>
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Cleared by the otherConfigBeanD observer on its first emission, so selecting the third tab
     * again sends the request only until a result has come back.
     */
    private var canFetchYearConfig = true

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "收益排行榜"
        adapter = DefaultViewPagerAdapter2(this)
        DateUtils.getCurrentMonth()
        // initTab must run before initViewPager, since the mediator's label lambda reads
        // tabs[position] and the lateinit list would throw if it were unset.
        initTab()
        initViewPager()
    }

    override fun initData() {
        super.initData()
        mViewModel.getOtherCfgById(1005)
    }

    private fun initViewPager() {
        val earnRankingListCurrentMonthFragment = EarnRankingListCurrentMonthFragment()
        val earnRankingListLastMonthFragment = EarnRankingListLastMonthFragment()
        val earnRankingListCurrentYearFragment = EarnRankingListCurrentYearFragment()
        val earnRankingListLastYearFragment = EarnRankingListLastYearFragment()
        // The add order fixes the page positions 0 to 3. These must match the label order in
        // initTab and the position check in onTabSelected.
        adapter.add(earnRankingListCurrentMonthFragment)
        adapter.add(earnRankingListLastMonthFragment)
        adapter.add(earnRankingListCurrentYearFragment)
        adapter.add(earnRankingListLastYearFragment)

        mBinding.viewPager.adapter = adapter
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tab,
            mBinding.viewPager
        ) { tab, position -> tab.text = tabs[position] }
        tabLayoutMediator.attach()
        mBinding.viewPager.setUserInputEnabled(true)
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Position 2 is the third page, labelled "本年". This also fires when the pager
                    // is swiped there, because the mediator keeps the tab selection in step with
                    // the pager.
                    when (it.position) {
                        2 -> {
                            if (canFetchYearConfig) {
                                mViewModel.getOtherCfgById(1006)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //未被选择的时候回调
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //已经被选择的时候被回调
            }

        })
    }

    private fun initTab() {
        tabs = ArrayList()
        tabs.add("本月")
        tabs.add("上一月")
        tabs.add("本年")
        tabs.add("上一年")
    }


    override fun initClick() {
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }

    override fun initObserver() {
        mViewModel.otherConfigBeanC.observe(this) {
            // A null response, a non-200 code or empty content falls back to a placeholder dialog,
            // so each emission shows exactly one dialog.
            if (it != null && 200 == it.code && !TextUtils.isEmpty(it.data?.content)) {
                DialogHelper.createIntimacyAwardInfoDialog(this, it.data!!.content!!)
                    .show()
            } else {
                DialogHelper.createIntimacyAwardInfoDialog(this, "敬请期待...").show()
            }
        }
        mViewModel.otherConfigBeanD.observe(this) {
            // The flag is cleared before the result is checked, so even a failed or empty response
            // stops further requests from the third tab.
            canFetchYearConfig = false
            if (it != null && 200 == it.code && !TextUtils.isEmpty(it.data?.content)) {
                DialogHelper.createIntimacyAwardInfoDialog(this, it.data!!.content!!)
                    .show()
            } else {
                DialogHelper.createIntimacyAwardInfoDialog(this, "敬请期待...").show()
            }
        }
    }
}
