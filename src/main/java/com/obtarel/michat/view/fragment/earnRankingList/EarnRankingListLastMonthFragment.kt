/*
 * Shows last month's earnings ranking as a paged, pull-to-refresh list, plus a line with the
 * current user's own rank and earnings. initView builds the adapter and list, and initData shows a
 * loading dialog and asks the view model for page one. The refresh and load-more listeners change
 * pageNo before each request. The observer reads that same pageNo to choose between replacing and
 * appending rows, and closes the refresh or load state it started.
 */
package com.obtarel.michat.view.fragment.earnRankingList

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.EarnRankingListAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentEarnRankingListBinding
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarnRankingListLastMonthFragment : BaseVBFragment<FragmentEarnRankingListBinding>() {

    private val mViewModel: MineViewModel by viewModels()

    private var mDialog: Dialog? = null

    private lateinit var mAdapter: EarnRankingListAdapter

    /**
     * Rows requested per page.
     */
    private val pageSize = 25

    /**
     * One-based page number, shared between the request side and the observer, so it must be set
     * before getData runs.
     */
    private var pageNo = 1

    override fun initView() {
        // The double-bang throws if the fragment is not attached to a context.
        val mContext = context!!
        mAdapter = EarnRankingListAdapter(mContext, object : EarnRankingListAdapter.AdapterItemOnClickListener {
            override fun avatarOnClickListener(userId: Int) {
                LogUtil.d("===mzw===","userId: $userId")
                // The id is passed as a string extra under "user_id".
                startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id",userId.toString()))
            }
        })
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.shape_chat_line)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun initData() {
        // Dismissed in the observer on every response, whether it succeeds or fails.
        mDialog = DialogUtil.loadingDialog(context)
        getData()
    }

    private fun getData(){
        val lastMonth = DateUtils.getLastMonth()
        mViewModel.getRankingListByMonth(lastMonth,pageNo,pageSize)
    }

    override fun initClick() {
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())) {
            //客服点击条目跳转到个人主页
            mAdapter.setOnClick {
                startActivity(Intent(context,PersonalHomeActivity::class.java).putExtra("user_id",it.userId.toString()))
            }
        }

        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        mBinding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            pageNo = 1
            getData()
        }

        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the observer sees the page that was just asked
            // for.
            pageNo++
            getData()
        }
    }

    override fun initObserver() {
        mViewModel.earnRankingList.observe(this){
            mDialog?.dismiss()
            if (it != null && 200 == it.code) {
                // Page 1 replaces the adapter's rows, and any later page appends to them.
                if (pageNo == 1){
                    mAdapter.refreshData(it.data)
                }else{
                    mAdapter.loadData(it.data)
                }

                // Because of the second condition, loading stops after page 2, so with pageSize 25
                // at most 50 rows appear even when pageCount is larger.
                if (pageNo >= it.pageCount || pageNo >= 2) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                }
                // Both finish calls run whichever gesture started the request.
                mBinding.smartRefreshLayout.finishRefresh(true)
                mBinding.smartRefreshLayout.finishLoadMore(true)

                //自己排名情况
                mBinding.myRankData.text = "${getString(R.string.my_rank_str)}" + if (it.myData.rank == 0) {
                    // A rank of 0 shows the "not ranked" text instead of a number.
                    getString(R.string.not_rank_str)
                } else {
                    it.myData.rank
                } + "        ${getString(R.string.rank_syz_str)}" + it.myData.profitChatbi
            } else {
                ToastUtils.showShort(it?.msg)
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                mBinding.smartRefreshLayout.finishRefresh(false)
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }
}
