/*
 * Shows the friend list as a paged RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * replaces the rows and load-more appends them. The adapter is built with the view model, and each
 * cancelFollow result sends the list back to page 1. pageNum is set by the refresh and load-more
 * listeners and by the cancel-follow observer. pageCount comes from each successful friendListInfo
 * result. The friendListInfo observer reads both to decide between replacing and appending, and to
 * mark the last page.
 */
package com.obtarel.michat.view.fragment.home.message.relationFragment

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RelationAdapterA
import com.obtarel.michat.databinding.FragmentFriendABinding
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFriendViewModelA
import dagger.hilt.android.AndroidEntryPoint

/**
 * 关系页面好友列表
 */
@AndroidEntryPoint
class RelationFriendFragmentA : BaseVBFragment<FragmentFriendABinding>() {

    private val mViewModel: RelationFriendViewModelA by viewModels()

    lateinit var mAdapter: RelationAdapterA

    /**
     * Total pages from the last successful friend-list response. It is 0 until then, so an early
     * load-more only closes the footer.
     */
    private var pageCount:Int = 0

    /**
     * The 1-based page being requested. Refresh and cancel-follow both reset it to 1.
     */
    private var pageNum = 1


    /**
     * initRecyclerView must run before mInitClick, which calls setOnClick on the lateinit mAdapter
     * created there.
     */
    override fun initView() {
        // 初始化监听
        initRecyclerView()
        // 初始化点击事件
        mInitClick()
        // 获取好友列表
        mViewModel.getFriendList(pageNum)
    }

    override fun initObserver() {
        super.initObserver()
        // 好友列表
        mViewModel.friendListInfo.observe(this) {
            if (it!=null){
                if (it.code == 200){
                    pageCount = it.pageCount
                    // When pageNum reaches pageCount, for example 2 of 2, the layout is marked as
                    // having no more data.
                    if (pageNum >= pageCount){
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
                    }
                    // A page-1 result, including a reload after cancel-follow, replaces the rows
                    // and scrolls to the top 500 ms later. Later pages are appended after the same
                    // delay.
                    if (pageNum == 1){
                        Handler().postDelayed({
                            // 刷新适配器
                            mAdapter.refreshData(it.data)
                            mBinding.recyclerView.smoothScrollToPosition(0)
                        },500)

                    }else{
                        Handler().postDelayed({
                            // 刷新适配器
                            mAdapter.loadData(it.data)
                            mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size-15)
                        },500)

                    }
                    mBinding.smartRefreshLayout.finishRefresh(true)
                    mBinding.smartRefreshLayout.finishLoadMore(true)
                }else{
                    // For a non-200 code, the server message is shown and both indicators end as
                    // failed, leaving the current rows in place.
                    ToastUtils.showShort(it.msg)
                    mBinding.smartRefreshLayout.finishRefresh(false)
                    mBinding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
        // 取消关注
        mViewModel.cancelFollow.observe(this){
            // Any non-null cancel-follow result reloads the list from page 1.
            if (it!=null){
                pageNum = 1
                // 好友列表
                mViewModel.getFriendList(pageNum)
            }
        }
    }
    private fun initRecyclerView() {
        // 初始化适配器
        mAdapter = RelationAdapterA(requireContext(),mViewModel)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.setHasFixedSize(true)
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)
            ?.let { itemDecoration.setDrawable(it) }
        mBinding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun mInitClick() {
        super.initClick()
        mBinding.apply {
            smartRefreshLayout.apply {
                this.setEnableAutoLoadMore(true)
                setOnRefreshListener {
                    pageNum = 1
                    // 好友列表
                    mViewModel.getFriendList(pageNum)
                }
                setOnLoadMoreListener {
                    // Fetches the next page only while pages remain. For example, pageNum 1 with
                    // pageCount 2 requests page 2.
                    if (pageNum < pageCount){
                        pageNum++
                        // 好友列表
                        mViewModel.getFriendList(pageNum)
                    }else{
                        mBinding.smartRefreshLayout.finishLoadMore()
                    }
                }
            }
        }
        // A row click opens PersonalHomeActivity with the row's friendId, as a string, under
        // "user_id".
        mAdapter.setOnClick {
            startActivity(Intent(requireActivity(),PersonalHomeActivity::class.java).putExtra("user_id",it.friendId.toString()))
        }
    }
}
