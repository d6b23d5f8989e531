/*
 * Shows a paged, divider-separated list of the current user's fans and opens a user's profile page
 * when a row is tapped. initView builds the loading dialog, the adapter and the RecyclerView, then
 * requests the fan list only when a user token exists. initObserver streams paging data into the
 * adapter, reloads it after follow or unfollow results, and reports refresh errors. mAdapter must
 * be set by initView before initObserver runs, or the lateinit access throws.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.obtarel.michat.R
import com.obtarel.michat.adapters.RelationAdapter
import com.obtarel.michat.adapters.RelationFansAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentFansBinding
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFansViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RelationFansFragment : BaseVBFragment<FragmentFansBinding>() {

    /**
     * Assigned in initAdapter; it also receives the view model along with the click listener.
     */
    lateinit var mAdapter: RelationFansAdapter

    private var mDialog: Dialog? = null

    private val mViewModel: RelationFansViewModel by viewModels()

    private var fansList: MutableList<RelationInfo>? = null

    override fun initView() {
        super.initView()
        mDialog = DialogUtil.loadingDialog(requireContext())
        initAdapter()
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            val decoration = DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL)
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(),R.drawable.shape_chat_line)?.let {
                decoration.setDrawable(it)
            }
            addItemDecoration(decoration)
        }
        // With no token, getFansList is never called.
        MiChatApplication.userToken?.let {
            //粉丝列表
            mViewModel.getFansList(it)
        }
    }

    private fun initAdapter() {
        mAdapter = RelationFansAdapter(requireContext(),object : RelationAdapter.RelationClickListener{
            override fun onClickListener(item: RelationInfo?, position: Int, view: View) {
                // A null item or userId still starts the activity, because the null is turned into
                // the string "null" for the extra.
                startActivity(Intent(requireActivity(), PersonalHomeActivity::class.java)
                    .putExtra("user_id",(item?.userId).toString()))
            }

        },mViewModel)
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer PagingData arrives, and the view
            // lifecycle scope stops collection when the view is destroyed.
            mViewModel.getData().collectLatest { pagingData ->
                mAdapter.submitData(pagingData)
            }
        }
        // A null result is ignored; otherwise the list reloads so each row shows its updated
        // follow state.
        mViewModel.followPerson.observe(this){
            if (it!=null){
                mAdapter.refresh()
                ToastUtils.showShortToast(requireContext(), it.msg)
            }

        }
        mViewModel.cancelFollow.observe(this){
            if (it!=null){
                mAdapter.refresh()
                ToastUtils.showShortToast(requireActivity(), it.msg)
            }

        }
        // Only errors on the refresh load are handled; an IOException shows a toast, and any other
        // error is only logged.
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Error -> {
                    val error = (it.refresh as LoadState.Error).error
                    if (error is IOException) {
                        ToastUtils.showShortToast(requireContext(),"加载出错")
                        LogUtil.e("IO Exception")
                    } else {
                        LogUtil.e("Other Exception")
                    }
                }
                else -> {
                }
            }
        }
    }



    /**
     * The list reloads on every resume, for example after returning from a profile page.
     */
    override fun onResume() {
        super.onResume()
        mAdapter.refresh()
    }

}
