/*
 * Shows the user's blacklist as a paged list with dividers, pull-to-refresh and a back button.
 * initView builds the adapter, whose remove callback asks MineViewModel to cancel an entry.
 * initObserver feeds pages from the view model's blackList flow into that adapter and handles
 * cancel results, refreshing the list on success. mAdapter must be assigned in initView before
 * initObserver runs.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.databinding.ActivityBlackListBinding
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.BlackListAdapter
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class BlackListActivity : Hilt_BlackListActivity<ActivityBlackListBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes.
     */
    internal val mViewModel: MineViewModel by viewModels()

    /**
     * Reading it before initView assigns it throws.
     */
    lateinit var mAdapter: BlackListAdapter

    override fun initView() {
        super.initView()
        StatusBarUtils. setStatusBarTransparent(this)
        StatusBarUtils. setStateBarTextColor(this, true)
        // Moves the layout below the status bar, which the two calls above made transparent.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mBinding.titleBar.barTitle.text="黑名单"

        mAdapter = BlackListAdapter(this, object : BlackListAdapter.BlackListListener {
            // Passes the entry's id straight on; the list only changes once cancelBlackListInfo
            // reports success.
            override fun onRemoveListener(relationFriendUserVoId: Int) {
                mViewModel.cancelBlackList(relationFriendUserVoId)
            }
        })

        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@BlackListActivity)
            val dividerItemDecoration = DividerItemDecoration(this@BlackListActivity, DividerItemDecoration.VERTICAL)
            // If the drawable is null, the decoration keeps its default divider.
            ContextCompat.getDrawable(this@BlackListActivity, R.drawable.shape_chat_line)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
        }

        // Each pull starts another collection of blackList and submits its pages to the adapter.
        mBinding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                mViewModel.blackList.collect { paging ->
                    mAdapter.submitData(paging)
                }
            }
        }

        // Both a finished load and an error stop the refresh spinner; Loading leaves it showing.
        mAdapter.addLoadStateListener {
            when(it.refresh) {
                is LoadState.NotLoading -> {
                    mBinding.refreshLayout.finishRefresh()
                }
                is LoadState.Loading -> {

                }
                is LoadState.Error -> {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.blackList.collect { paging ->
                mAdapter.submitData(paging)
            }
        }

        mViewModel.cancelBlackListInfo.observe(this){
            // Only code 200 counts as success; any other code shows the response's msg.
            if (it!=null && 200 == it.code) {
                ToastUtils.showShortToast(this,"移除成功")
                // Reloads the pages so the removed entry disappears.
                mAdapter.refresh()
            } else {
                ToastUtils.showShortToast(this,it.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }
}
