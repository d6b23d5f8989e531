/*
 * Shows paged chat square entries in a two-column grid and reloads them from page one on
 * pull-to-refresh, on a tap of the back-to-top button, or on an "update_ui_to_recommend_fragment"
 * broadcast. Every reload goes through refreshData, which cancels the previous collection job and
 * then collects a new paging flow from the activity-scoped view model into the adapter. The
 * adapter's refresh load state ends the pull-to-refresh spinner. The broadcast receiver is
 * registered on the host activity in initView and unregistered in onDestroyView, so those two
 * steps must stay paired.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.adapters.ChatSquareAdapter
import com.obtarel.michat.databinding.FragmentRecommendBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendFragment : BaseVBFragment<FragmentRecommendBinding>() {


    /**
     * Scoped to the activity, so filter and paging state are shared with anything else that uses
     * this view model in the same activity.
     */
    private val mViewModel: ChatSquareViewModel by activityViewModels()


    companion object{
        // Held in the companion object, so it is replaced every time initView runs and can be
        // reached without a fragment instance.
        lateinit var mAdapter: ChatSquareAdapter
    }

    private lateinit var mLoadingDialog: Dialog

    private var mUpdateReceiver: BroadcastReceiver? = null
    private var mPagingJob: Job? = null

    override fun initView() {
        super.initView()

        // A click opens the user's home page and passes the id as a string under "user_id"; a null
        // info gives the string "null".
        mAdapter = ChatSquareAdapter(requireContext(), object: ChatSquareAdapter.ChatSquareClickListener {
            override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                startActivity(Intent(requireActivity(), PersonalHomeActivity::class.java).putExtra("user_id", info?.id.toString()))

            }
        }, requireActivity(), 3)


        mLoadingDialog = DialogUtil.loadingDialog(requireContext())


        (mBinding.recyclerView).apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // Clears any filter left in the shared view model before the first load.
        mViewModel.clearFilter()

        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }


        // Both Error and NotLoading stop the spinner, so it does not hang after a failed load;
        // Loading leaves it running.
        mAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {

                }
                is LoadState.Error -> {
                    mBinding.refreshLayout.finishRefresh()

                }
                is LoadState.NotLoading -> {
                    mBinding.refreshLayout.finishRefresh()

                }
            }
        }



        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                LogUtil.d("===mzw===", "第三个页面")


                // Reloads only when the list can still scroll up, that is, when it is not already
                // at the top; otherwise the broadcast does nothing.
                if (mBinding.recyclerView.canScrollVertically(-1)){
                    refreshData()

                    mBinding.recyclerView.smoothScrollToPosition(0)
                }

            }

        }
        // Kept in the field so onDestroyView can unregister the same receiver from the activity.
        activity?.let {
            it.registerReceiver(receiver, IntentFilter("update_ui_to_recommend_fragment"))
            mUpdateReceiver = receiver
        }

        //返回顶部
        mBinding.btnBackTop.singleClick {
            refreshData()
        }



        //未设置青少年模式 并且青少年弹窗的最后一次时间不是当天时间

        if (!VerifyHelper.getYouthModeStatus()
            && !DateUtils.isToday(
                MMKVUtil.getString(
                    "youth_mode_hint_dialog_show_time"
                    , "2023-04-21 21:50:00"
                )
            )
        ) {
            // The time is saved before the dialog is posted, so a later initView on the same day
            // skips the hint.
            MMKVUtil.put(
                "youth_mode_hint_dialog_show_time",
                DateUtils.getCurrentDateTime2()
            )
            // Fires after one second; the context is checked at that moment because the fragment
            // may already be detached.
            Handler().postDelayed({
                context?.let { DialogHelper.createYouthModeHintDialog(it) }

            }, 1000)


        }

    }

    override fun onDestroyView() {
        mUpdateReceiver?.let { activity?.unregisterReceiver(it) }
        mUpdateReceiver = null
        super.onDestroyView()
    }

    override fun initObserver() {
        super.initObserver()

        // The first load starts here, after initView has created the adapter.
        refreshData()


    }

    fun refreshData(){
        mBinding.btnBackTop.visibility = View.GONE

        // Cancelling first stops the old collector from submitting stale pages; the new job is
        // tied to the view lifecycle.
        mPagingJob?.cancel()
        mPagingJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.getPagingData(1, null).collect {
                mAdapter.submitData(it)
            }
        }
    }


}
