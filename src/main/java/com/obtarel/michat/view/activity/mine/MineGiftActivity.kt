/*
 * Displays a screen listing gifts sent to the current user. initView styles the bar and title,
 * creates the adapter, calls getFift on the view model and attaches the list. initObserver reads
 * two sources: giftList only toggles the empty-state view, while the flow from toMineGift supplies
 * the rows.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.adapters.ToMineGiftAdapter
import com.obtarel.michat.databinding.ActivityMineGiftBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineGiftActivity:BaseVBActivity<ActivityMineGiftBinding>() {

    /**
     * Assigned in initView; reading it before then throws.
     */
    lateinit var mAdapter: ToMineGiftAdapter

    private val mViewModel by viewModels<MineViewModel>()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        // The status bar is transparent, so this margin keeps the content below it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "谁送我礼物"
        mAdapter = ToMineGiftAdapter(this)
        mViewModel.getFift()
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@MineGiftActivity)
            addItemDecoration(DividerItemDecoration(this@MineGiftActivity,DividerItemDecoration.VERTICAL))
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }
    override fun initObserver() {
        super.initObserver()
        mViewModel.giftList.observe(this) {
            if (it.code == 200){
                // The empty view changes only on a 200 response; other codes leave it as it was.
                mBinding.none.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            mViewModel.toMineGift().collect{
                // Each value the flow emits is passed to the adapter through submitData.
                mAdapter.submitData(it)
            }
        }
    }
}
