/*
 * Shows a paged list of relation entries from RelationFollowViewModel in a RecyclerView with a
 * custom divider. Paging data flows from the view model's getData flow into RelationFollowAdapter,
 * whose click listener either asks the view model to cancel a follow or opens PersonalHomeActivity
 * for the tapped user. When the view model's cancelFollow emits a non-null result, and on every
 * resume, the adapter reloads from the first page. initView has to build the adapter before
 * initObserver or onResume touch it.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RelationFollowAdapter
import com.obtarel.michat.databinding.FragmentFollowBinding
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFollowViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RelationFollowFragment : BaseVBFragment<FragmentFollowBinding>() {
    private lateinit var mDialog : Dialog
    private val mViewModel: RelationFollowViewModel by viewModels()
    lateinit var mAdapter: RelationFollowAdapter
    /**
     * Builds the adapter first, because the RecyclerView setup below, initObserver and onResume
     * all read the lateinit mAdapter.
     */
    override fun initView() {
        super.initView()
        mDialog = DialogUtil.loadingDialog(requireContext())
        initAdapter()
        mBinding.recyclerView.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
            it.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun initAdapter(){
        mAdapter = RelationFollowAdapter(requireContext(), object : RelationFollowAdapter.RelationClickListener {
            // The same listener serves both kinds of tap, so the clicked view's id decides between
            // cancelling the follow and opening the profile.
            override fun onClickListener(relationInfo: RelationInfo?, position: Int, view : View) {
                if (view.id == R.id.message_relation_followed){
                    view as CheckBox
                    if (relationInfo != null) {
                        // friendId is sent as a string; the list is refreshed later through the
                        // cancelFollow observer, not here.
                        mViewModel.cancelPerson(relationInfo.friendId.toString())
                    }
                } else {
                    startActivity(relationInfo?.let {
                        LogUtil.e("$position 被点击了")
                        // The profile screen receives the friend id as a string under "user_id".
                        Intent(requireActivity(), PersonalHomeActivity::class.java)
                            .putExtra("user_id", it.friendId.toString())
                    })
                }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older PagingData as soon as a newer one arrives; the
            // view lifecycle scope stops collection when the view is destroyed.
            mViewModel.getData().collectLatest {
                mAdapter.submitData(it)
            }
        }
        mAdapter.addLoadStateListener {
            // Only failures of a full refresh are reported; append and prepend errors are ignored
            // here.
            if (it.refresh is LoadState.Error){
                if ((it.refresh as LoadState.Error).error is IOException
                ){
                    ToastUtils.showShortToast(requireContext(),"加载出错")
                    LogUtil.e("IO Exception")
                } else {
                    LogUtil.e("Other Exception")
                }
            }
        }
        mViewModel.cancelFollow.observe(this){ bean ->
            if (bean != null) {
                // Refreshing reloads from the first page so the entry whose follow was cancelled
                // drops out of the list.
                mAdapter.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to this screen, for example after coming back from
        // PersonalHomeActivity.
        mAdapter.refresh()
    }
}
