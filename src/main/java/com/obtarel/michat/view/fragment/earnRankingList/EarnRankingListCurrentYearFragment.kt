/*
 * Shows a paged earnings ranking list for the current year, plus the signed-in user's own rank and
 * amount. initData opens a loading dialog and asks MineViewModel for page 1 of 25 rows.
 * Pull-to-refresh and load-more change the shared pageNo before requesting again. The observer on
 * earnRankingList reads that same pageNo to decide whether to replace or append rows, and it
 * closes the dialog and the refresh or load state.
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
class EarnRankingListCurrentYearFragment :
    BaseVBFragment<FragmentEarnRankingListBinding>() {
    private val mViewModel by viewModels<MineViewModel>()

    private lateinit var mAdapter: EarnRankingListAdapter
    private var mDialog: Dialog? = null
    /**
     * 1-based page index, shared between the request in getData and the response handling in
     * initObserver.
     */
    private var pageNo = 1
    private val pageSize = 25

    override fun
        initView() {
        mAdapter = EarnRankingListAdapter(context!!, object :
            EarnRankingListAdapter.AdapterItemOnClickListener {
            // Tapping an avatar opens PersonalHomeActivity with the user id passed as a string
            // extra.
            override fun avatarOnClickListener(userId: Int) {
                LogUtil.d("===mzw===", "userId: $userId")
                startActivity(
                    Intent(
                        this@EarnRankingListCurrentYearFragment.context,
                        PersonalHomeActivity::class.java
                    )
                        .putExtra("user_id", userId.toString())
                )
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.setHasFixedSize(true)
        val divider = DividerItemDecoration(mBinding.recyclerView.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mBinding.recyclerView.context, R.drawable.shape_chat_line)?.let { divider.setDrawable(it) }
        mBinding.recyclerView.addItemDecoration(divider)
    }

    override fun initData() {
        // The dialog is created before the first request and dismissed by the observer on every
        // response, whether it succeeds or fails.
        mDialog = DialogUtil.loadingDialog(context)
        getData()
    }

    private fun getData(){
        val currentYear=DateUtils.getCurrentYear()
        mViewModel.getRankingListByYear(currentYear,pageNo,pageSize)
    }

    override fun initClick() {
        // The extra row click handler that opens a profile is installed only when KeFuUtils.isKeFu
        // accepts the current user's id.
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())) {
            mAdapter.setOnClick {
                startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id", it.userId.toString()))
            }
        }
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        //监听事件
        mBinding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the adapter's rows instead of appending
            // them.
            pageNo = 1
            getData()
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            pageNo++
            getData()
        }
    }

    override fun initObserver() {
        mViewModel.earnRankingList.observe(this) {
            mDialog?.dismiss()
            if (it != null && 200 == it.code) {
                // The choice rests on pageNo at the time the response arrives: page 1 replaces the
                // rows and any later page appends them.
                if (pageNo == 1) {
                    mAdapter.refreshData(it.data)
                } else {
                    mAdapter.loadData(it.data)
                }
                   // Load-more is closed once pageNo reaches pageCount or 2. For example, with
                   // pageCount 5 it closes after page 2, so at most 50 rows show.
                   if(pageNo>=it.pageCount || pageNo>=2){
                       mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                   }
                mBinding.smartRefreshLayout.finishRefresh(true)//传入false表示刷新失败
                mBinding.smartRefreshLayout.finishLoadMore(true)//传入false表示加载失败
                LogUtil.d("===mzw===", "it.myData: ${it.myData}")
                // A rank of 0 is shown as the not-ranked text instead of a number.
                mBinding.myRankData.text=getString(R.string.my_rank_str)+ "" +(if (it.myData.rank==0){getString(R.string.not_rank_str)}else{
                    it.myData.rank})+"        "+getString(R.string.rank_syz_str)+it.myData.profitChatbi
            } else {
                // On a null response, it?.msg is null, and load-more is also closed here.
                ToastUtils.showShort(it?.msg)
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.smartRefreshLayout.finishRefresh(false)//传入false表示刷新失败
                mBinding.smartRefreshLayout.finishLoadMore(false)//传入false表示加载失败
            }
        }
    }
}
