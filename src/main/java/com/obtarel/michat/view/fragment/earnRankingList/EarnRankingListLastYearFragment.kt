/*
 * Shows last year's earnings ranking as a paged list backed by MineViewModel. initView builds the
 * adapter and RecyclerView. initData shows a progress dialog and requests the first page. The
 * refresh and load-more listeners set pageNo and then call getData again. The observer on
 * earnRankingList closes the dialog, replaces or appends rows depending on pageNo, and ends the
 * refresh layout's pending states. Tapping an avatar opens PersonalHomeActivity with the user id
 * as a string extra.
 */
package com.obtarel.michat.view.fragment.earnRankingList

import com.obtarel.michat.base.BaseVBFragment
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
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarnRankingListLastYearFragment : BaseVBFragment<FragmentEarnRankingListBinding>() {

    private lateinit var mAdapter: EarnRankingListAdapter
    private val pageSize = 25
    /**
     * Shared by the listeners and the observer; the observer reads it when a response arrives, so
     * it must already hold the page number that was requested.
     */
    private var pageNo = 1
    private val mViewModel: MineViewModel by viewModels()

    override fun initView() {

        val listener = object : EarnRankingListAdapter.AdapterItemOnClickListener {
            override fun avatarOnClickListener(userId: Int) {
                LogUtil.d("===mzw===", "userId: "+userId)
                startActivity(
                    Intent(
                        context,
                        PersonalHomeActivity::class.java
                    ).putExtra("user_id", userId.toString())
                )
            }
        }

        mAdapter = EarnRankingListAdapter(requireContext(), listener)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.shape_chat_line)
                ?.let { divider.setDrawable(it) }
            addItemDecoration(divider)
        }
    }

    override fun initData() {
        // The dialog is created only while load is null, so calling initData again does not stack
        // a second dialog.
        if (load == null) {
            load = ProgressDialogUtil(context, "请稍等")
            load?.show()
        }
        getData()
    }

    private fun getData() {
        mViewModel.getRankingListByYear(DateUtils.getLastYear(), pageNo, pageSize)
    }

    override fun initClick() {
        val userInfo = MiChatApplication.userInfo
        // Row taps are wired to the personal home page here only when isKeFu accepts the current
        // user's id; avatar taps navigate in every case.
        if (KeFuUtils.isKeFu(userInfo?.data?.user?.id?.toString())) {
            mAdapter.setOnClick {
                startActivity(
                    Intent(
                        context,
                        PersonalHomeActivity::class.java
                    ).putExtra("user_id", it.userId.toString())
                )
            }
        }

        mBinding.apply {
            smartRefreshLayout.setEnableAutoLoadMore(true)
            smartRefreshLayout.setOnRefreshListener {
                // Refresh restarts at page 1, so the observer replaces the list instead of
                // appending to it.
                pageNo = 1
                getData()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                // Incremented before the request, so the observer sees the new page number and
                // appends the rows.
                pageNo++
                getData()
            }

        }
    }

    override fun initObserver() {
        mViewModel.earnRankingList.observe(this) {
            // The dialog is closed on every response, whether it succeeds or fails.
            if (load != null) {
                load!!.close()
            }
            if (it != null && 200 == it.code) {
                if (pageNo == 1) {
                    mAdapter.refreshData(it.data)
                } else {
                    mAdapter.loadData(it.data)
                }

                // the list stops loading after the second page
                if (pageNo >= (it.pageCount) || pageNo >= 2) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBinding.smartRefreshLayout.finishRefresh(true)
                mBinding.smartRefreshLayout.finishLoadMore(true)
                // A rank of 0 is shown as the not-ranked string instead of a number, and the
                // profit value follows after the padding spaces.
                mBinding.myRankData.text = getString(R.string.my_rank_str) + ""+(if (it.myData.rank == 0) getString(R.string.not_rank_str) else it.myData.rank) + "        "+getString(R.string.rank_syz_str) + it.myData.profitChatbi
            } else {
                // A null response also lands here, so the toast text may be null; load-more is
                // ended with no more data, so scrolling does not request another page after a
                // failure.
                ToastUtils.showShort(it?.msg)
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.smartRefreshLayout.finishRefresh(false)
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }

    }
}
