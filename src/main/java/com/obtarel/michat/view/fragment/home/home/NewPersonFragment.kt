/*
 * Shows a two-column paged grid of chat square users, loaded from the activity-scoped
 * ChatSquareViewModel into an adapter held in the companion object. initView builds the adapter
 * and routes pull-to-refresh, the back-to-top button and a broadcast to refreshData, while
 * load-state changes close the refresh indicator. initObserver starts the first load and watches a
 * lookup whose result opens a dialog from DialogHelper, and initDialog triggers that lookup.
 * refreshData uses the view lifecycle, so it must only run between view creation and
 * onDestroyView, which also unregisters the receiver.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.adapters.ChatSquareAdapter
import com.obtarel.michat.databinding.FragmentRecommendBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class NewPersonFragment : BaseVBFragment<FragmentRecommendBinding>() {

    companion object {
        /**
         * Shared by every instance and replaced on each initView; reading it before the first
         * initView throws UninitializedPropertyAccessException.
         */
        lateinit var mAdapter: ChatSquareAdapter
    }

    /**
     * Scoped to the host activity, so the same ViewModel and its LiveData outlive this fragment's
     * view.
     */
    private val mViewModel: ChatSquareViewModel by activityViewModels()
    private lateinit var mLoadingDialog: Dialog
    private var mLockData: LockData? = null
    private var mReceiver: BroadcastReceiver? = null
    private var mPagingJob: Job? = null

    override fun initView() {
        super.initView()
        mLoadingDialog = DialogUtil.loadingDialog(requireContext())
        mAdapter =
            ChatSquareAdapter(
                requireContext(),
                object : ChatSquareAdapter.ChatSquareClickListener {
                    // If info is null, info?.id.toString() yields the string "null", which is then
                    // sent as the user_id extra.
                    override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                PersonalHomeActivity::class.java
                            ).putExtra("user_id", info?.id.toString())
                        )
                    }
                },
                requireActivity(),
                1
            )
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)

        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        /**
         * 获取刷新状态
         */
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    // A finished or failed refresh closes the pull-to-refresh indicator; the
                    // Loading state leaves it as it is.
                    mBinding.refreshLayout.finishRefresh()
                }

                is LoadState.Loading -> {
                }

                is LoadState.Error -> {
                    mBinding.refreshLayout.finishRefresh()
                }

            }
        }
        // Registered on the activity rather than the fragment, and kept in mReceiver so
        // onDestroyView can unregister it.
        activity?.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // 更新UI的代码
                    LogUtil.d("===mzw===", "第一个页面")
                    // canScrollVertically(-1) is true only when the list is scrolled away from the
                    // top, so a broadcast received while already at the top does nothing.
                    if (mBinding.recyclerView.canScrollVertically(-1)) {
                        refreshData()
                        mBinding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }.also { mReceiver = it },
            IntentFilter("update_ui_to_new_person_fragment")
        )
        mBinding.btnBackTop.singleClick {
            refreshData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        refreshData()
        mViewModel.noEvaluateByUid.observe(viewLifecycleOwner) {
            if (it != null)
                // Only a response with code 200 and non-null data opens the dialog; any other
                // response is ignored.
                if (200 == it.code) {
                    if (null != it.data) {
                        mLockData = it.data
                        // A missing id falls back to 0 and a missing avatar or name to an empty
                        // string; activity!! throws if the fragment is detached.
                        DialogHelper.createXingJiPingJiaDialog(
                            activity!!,
                            mLockData?.id ?: 0,
                            mLockData?.lockUserAvatar ?: "", mLockData?.lockUserName ?: ""
                        )
                    }
                }
        }

    }

    fun refreshData() {
        mBinding.btnBackTop.visibility = View.GONE
        // Each call cancels the previous collector and starts a new one tied to the view
        // lifecycle, so collection stops when the view is destroyed.
        mPagingJob?.cancel()
        mPagingJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.getPagingData(null, 1)
                .collect {
                    // Each PagingData emitted by the flow replaces the list the adapter currently
                    // shows.
                    mAdapter.submitData(it)
                }
        }
    }

    override fun onDestroyView() {
        // Unregistering before super stops the activity from calling refreshData on a view that is
        // being destroyed.
        mReceiver?.let { activity?.unregisterReceiver(it) }
        mReceiver = null
        super.onDestroyView()
    }

    override fun initDialog() {
        // Only starts the lookup; its result arrives through the noEvaluateByUid observer set up
        // in initObserver.
        mViewModel.loadNoEvaluateByUid()
    }
}
