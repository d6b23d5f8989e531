/*
 * Shows a two-column grid of paged chat square entries and reloads it from three triggers:
 * pull-to-refresh, the back-to-top button and a broadcast, all through refreshData. refreshData
 * collects the shared view model's paging flow into the adapter, and the adapter's refresh load
 * state ends the pull-to-refresh animation. The receiver is registered on the host activity in
 * initView and unregistered in onDestroyView. The first load starts from initObserver.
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
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActiveFragment : BaseVBFragment<FragmentRecommendBinding>() {

    private lateinit var mLoadingDialog: Dialog
    /**
     * Scoped to the activity, so filter state can outlive this fragment's view; initView clears it
     * for that reason.
     */
    private val mViewModel: ChatSquareViewModel by activityViewModels()
    private var mReceiver: BroadcastReceiver? = null
    private var mPagingJob: Job? = null

    companion object {
        /**
         * Held in the companion object, so one adapter is shared by every instance of this
         * fragment and replaced each time initView runs.
         */
        lateinit var mAdapter: ChatSquareAdapter
    }

    override fun initView() {
        super.initView()
        mLoadingDialog = DialogUtil.loadingDialog(requireContext())
        mAdapter = ChatSquareAdapter(requireContext(), object : ChatSquareAdapter.ChatSquareClickListener {
            override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                // If info is null, the extra is the string "null", because toString is called on
                // the nullable id.
                startActivity(Intent(requireActivity(), PersonalHomeActivity::class.java)
                    .putExtra("user_id", info?.id.toString()))
            }
        }, requireActivity(),2)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mViewModel.clearFilter()

        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        // Only the refresh state is watched; both NotLoading and Error end the refresh animation
        // so the spinner never stays up after a failed load.
        mAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    // 刷新完成
                    mBinding.refreshLayout.finishRefresh()
                }
                is LoadState.Loading -> {
                    // 正在刷新
                }
                is LoadState.Error -> {
                    // 刷新出错
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }

        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                LogUtil.d("===tag===","第二个页面")
                // canScrollVertically(-1) is true only when the list is not at its top, so a
                // broadcast received while already at the top does nothing.
                if (mBinding.recyclerView.canScrollVertically(-1)){
                    refreshData()
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }

            }

        }
        // Registered on the activity rather than the fragment; onDestroyView must unregister it
        // with the same activity or the receiver leaks.
        activity?.registerReceiver(mReceiver, IntentFilter("update_ui_to_active_fragment"))

        mBinding.btnBackTop.singleClick {
            refreshData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        refreshData()
    }

    override fun onDestroyView() {
        // Clearing the field keeps a second onDestroyView from unregistering the same receiver
        // twice.
        mReceiver?.let { activity?.unregisterReceiver(it) }
        mReceiver = null
        super.onDestroyView()
    }

    fun refreshData(){
        mBinding.btnBackTop.visibility = View.GONE
        // Each call cancels the previous collection and starts a new one in the view's lifecycle
        // scope, and it is cancelled when the view is destroyed.
        mPagingJob?.cancel()
        mPagingJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.getPagingData(null, 2).collect { pagingData ->
                mAdapter.submitData(pagingData)
            }
        }
    }

}
