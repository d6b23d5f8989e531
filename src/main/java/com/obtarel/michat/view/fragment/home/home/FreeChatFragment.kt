/*
 * Shows a two-column paged grid of chat square entries, and tapping one opens that user's personal
 * home page. Every reload goes through refreshData, which cancels the previous paging collection
 * and starts a new one that feeds its pages to the adapter. Pull-to-refresh, the back-to-top
 * button and an activity broadcast all trigger refreshData. The adapter's refresh load state stops
 * the pull-to-refresh spinner, and the broadcast receiver registered in initView is unregistered
 * in onDestroyView.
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
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FreeChatFragment : BaseVBFragment<FragmentRecommendBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * filter state.
     */
    private val mViewModel: ChatSquareViewModel by activityViewModels()
    private lateinit var mLoadingDialog: Dialog
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Holds the running paging collection so that the next refresh can cancel it before starting
     * another.
     */
    private var mPagingJob: Job? = null

    companion object{
        /**
         * Lives in the companion object, so it is reachable without a fragment instance and is
         * replaced each time initView runs.
         */
        lateinit var mAdapter: ChatSquareAdapter
    }


    override fun initView() {
        super.initView()
        mLoadingDialog = DialogUtil.loadingDialog(requireContext())
        mAdapter = ChatSquareAdapter(requireContext(), object : ChatSquareAdapter.ChatSquareClickListener{
            override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                Intent(requireActivity(), PersonalHomeActivity::class.java).apply{
                    // toString is applied after the safe call, so a null info sends the string
                    // "null" as the id.
                    putExtra("user_id", info?.id.toString())
                    startActivity(this)
                }
            }
        }, requireActivity(), 0)

        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        mViewModel.clearFilter()


        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        mAdapter.addLoadStateListener {
            // Both Error and NotLoading stop the spinner and Loading leaves it running, so a
            // failed refresh still ends the spinner.
            when(it.refresh){
                is LoadState. Error -> {
                    mBinding.refreshLayout.finishRefresh()
                }
                is LoadState.Loading-> {

                }
                is LoadState.NotLoading -> {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }

        activity?.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // canScrollVertically(-1) is true only when the list is scrolled away from the
                    // top, so the broadcast reloads and scrolls back only then and is ignored at
                    // the top.
                    if (mBinding.recyclerView.canScrollVertically(-1)) {
                        refreshData()
                        mBinding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }.also { mReceiver = it },
            IntentFilter("navigator_select_free_chat_fragment_b")
        )

        mBinding.btnBackTop.singleClick {
            refreshData()
        }

    }

    override fun onDestroyView() {
        // Pairs with the registration in initView, so each view keeps at most one receiver on the
        // activity.
        mReceiver?.let { activity?.unregisterReceiver(it) }
        mReceiver = null
        super.onDestroyView()
    }

    override fun initObserver() {
        super.initObserver()

        refreshData()


    }


    fun refreshData(){
        mBinding.btnBackTop.visibility = View.GONE
        // Cancelling first stops an older stream from submitting pages to the adapter after the
        // new stream starts.
        mPagingJob?.cancel()
        // The view lifecycle scope cancels collection when the view is destroyed, and mAdapter
        // must already be set by initView or the lateinit access throws.
        mPagingJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.getPagingData(null, 3).collect {
                mAdapter.submitData(it)
            }
        }
    }

}
