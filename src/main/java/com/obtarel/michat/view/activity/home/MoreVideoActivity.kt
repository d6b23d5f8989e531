/*
 * Shows a user's videos in a two-column grid with pull-to-refresh and load-more paging. initData
 * reads the user id from the launching intent and requests page 1. The refresh and load-more
 * listeners change pageNo before asking the view model again, and the single observer on
 * userVideoInfo reads pageNo to decide whether to replace or append adapter data. pageNo is the
 * shared state: it is advanced before a request and stepped back when the response fails. Tapping
 * an item opens VideoActivity with that item serialized to JSON.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.adapters.HomeVideoTowAdapter
import com.obtarel.michat.databinding.ActivityMoreVideoBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.mine.VideoActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreVideoActivity : BaseVBActivity<ActivityMoreVideoBinding>() {

    private val mViewModel: ChatSquareViewModel by viewModels()
    private val mContext: Activity = this
    private lateinit var mAdapter: HomeVideoTowAdapter
    private var userId = 0
    private var pageNo = 1
    private var pageSize = 10

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        mBinding.titleBar.barTitle.text = "小视频"

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mAdapter = HomeVideoTowAdapter(mContext, mViewModel)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)

    }

    override fun initData() {
        super.initData()

        // A missing extra gives -1, so no request is made and the grid stays empty; the refresh
        // and load-more listeners also skip their requests while userId is not positive.
        userId = intent.getIntExtra("user_id", -1)
        if (userId > 0) {
            mViewModel.getUserVideo(userId, pageNo, pageSize)
        }

    }

    override fun initClick() {
        super.initClick()

        //返回
        mBinding.titleBar.barBack.singleClick {
            finish()
        }

        //item点击视频
        mAdapter.setOnClick {
            startActivity(
                Intent(mContext, VideoActivity::class.java).putExtra(
                    "video_info",
                    mGson.toJson(it)
                )
            )
        }

        mViewModel.userVideoInfo.observe(this) { result ->
            if (result != null && 200 == result.code) {

                // pageNo 1 means the response answers a first load or a refresh, so the data
                // replaces the list and the grid scrolls back to the top.
                if (pageNo == 1) {
                    mAdapter.refreshData(result.data)
                    mBinding.recyclerView.smoothScrollToPosition(0)
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mAdapter.loadData(result.data)
                    mBinding.refreshLayout.finishLoadMore()
                }

                mBinding.refreshLayout.finishRefresh(true)
                mBinding.refreshLayout.finishLoadMore(true)

                // With pageCount 3, loading page 3 leaves pageNo at 3, which is not above 3, so
                // the footer still allows another load; the no-more-data state is set only once
                // page 4 has been requested.
                if (pageNo > result.pageCount) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

            } else {
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page again; a failed page 1 stays at 1.
                if (pageNo > 1) pageNo -= 1
            }
        }

        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LogUtil.d("我是加载数据...")

                // Advanced before the request because the observer uses pageNo to tell a load-more
                // response from a refresh.
                pageNo += 1
                if (userId > 0) {
                    mViewModel.getUserVideo(userId, pageNo, pageSize)
                }

            }

        })

        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("我是刷新数据...")
                pageNo = 1
                if (userId > 0) {
                    mViewModel.getUserVideo(userId, pageNo, pageSize)
                }
            }
        })

    }

}
