/*
 * Shows this month's earnings ranking as a paged list with pull-to-refresh and load-more. initData
 * opens a loading dialog and requests page 1 through the view model. The refresh and load-more
 * listeners change pageNo before they call getData. The observer on earnRankingList then reads
 * that same pageNo to decide whether to replace or append the rows, close out the refresh layout,
 * and fill in the user's own rank line. Because pageNo is shared between the listeners and the
 * observer, each request has to leave it set to the page the response belongs to.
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
class EarnRankingListCurrentMonthFragment :
    BaseVBFragment<FragmentEarnRankingListBinding>() {

    private lateinit var mAdapter: EarnRankingListAdapter

    private var mDialog: Dialog? = null

    private val mViewModel: MineViewModel by viewModels()

    /**
     * One-based page index. The listeners change it, and the observer reads it to decide between
     * replacing and appending rows.
     */
    private var pageNo = 1

    private val pageSize = 25

    override fun initView() {
        // context!! requires the fragment to be attached when initView runs. An avatar tap opens
        // the profile, passing the id as a string extra.
        mAdapter = EarnRankingListAdapter(context!!,object : EarnRankingListAdapter.AdapterItemOnClickListener{
            override fun avatarOnClickListener(userId: Int) {
                LogUtil.d("===log===","userId: $userId")
                startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id",userId.toString()))
            }

        })
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
            // Uses the shape_chat_line drawable when it resolves. Otherwise the decoration keeps
            // its default divider.
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                val drawable = ContextCompat.getDrawable(context, R.drawable.shape_chat_line)
                if (drawable != null) {
                    this.setDrawable(drawable)
                }
                addItemDecoration(this)
            }
        }
    }

    override fun initData() {
        mDialog = DialogUtil.loadingDialog(context)
        getData()
    }

    private fun getData() {
        val currentMonth = DateUtils.getCurrentMonth()
        mViewModel.getRankingListByMonth(currentMonth, pageNo, pageSize)
    }

    override fun initClick() {
        // Whole-row taps also open the profile, but only for a user whose id passes
        // KeFuUtils.isKeFu. A missing id reaches the check as null.
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())){
            mAdapter.setOnClick {
                startActivity(
                    Intent(context, PersonalHomeActivity::class.java).putExtra(
                        "user_id",
                        it.userId.toString()
                    )
                )
            }
        }
        mBinding.smartRefreshLayout.apply {
            setEnableAutoLoadMore(true)
            setOnRefreshListener {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                pageNo = 1
                getData()
            }
            setOnLoadMoreListener {
                pageNo += 1
                getData()
            }
        }
    }

    override fun initObserver() {
        mViewModel.earnRankingList.observe(this) {
            // The dialog is dismissed on every emission, whether the response succeeded or failed.
            mDialog?.dismiss()
            if (it != null && 200 == it.code) {
                if (pageNo == 1) {
                    mAdapter.refreshData(it.data)
                } else {
                    mAdapter.loadData(it.data)
                }
                // Because of the pageNo >= 2 clause, load-more stops after the second page
                // whatever pageCount says. For example, with pageCount 5, page 1 leaves load-more
                // on and page 2 turns it off.
                if (pageNo >= it.pageCount || pageNo >= 2) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBinding.smartRefreshLayout.finishRefresh(true)
                mBinding.smartRefreshLayout.finishLoadMore(true)
                // A rank of 0 is shown as the not-ranked string instead of the number.
                mBinding.myRankData.text = getString(R.string.my_rank_str) + ""+
                        (if (it.myData.rank == 0) getString(R.string.not_rank_str) else it.myData.rank) + "        " +
                        getString(R.string.rank_syz_str) + it.myData.profitChatbi
            } else {
                // A null response or a code other than 200 shows the message, blocks further
                // load-more, and marks both refresh and load-more as failed.
                ToastUtils.showShort(it?.msg)
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.smartRefreshLayout.finishRefresh(false)
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }
}
