/*
 * Shows a paged list of friend relations, lets the user unfollow someone or open their personal
 * page, and reloads the list after an unfollow and whenever the screen resumes. initView builds
 * the adapter and sets up the list view, and initObserver feeds paging data from the view model
 * into that adapter, reports load failures and watches the unfollow result. mAdapter is lateinit,
 * so initView must run before initObserver or onResume use it.
 */
package com.obtarel.michat.view.fragment.home.message

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RelationAdapter
import com.obtarel.michat.base.BaseVBFragment
import com.obtarel.michat.databinding.FragmentFriendBinding
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFriendViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RelationFriendFragment : BaseVBFragment<FragmentFriendBinding>() {

    private val mViewModel: RelationFriendViewModel by viewModels()
    private lateinit var mDialog: Dialog

    lateinit var mAdapter: RelationAdapter

    private var fansList: List<RelationInfo>? = null

    override fun initView() {
        super.initView()
        mDialog = DialogUtil.loadingDialog(requireContext())
        initAdapter()
        with(mBinding) {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the divider keeps its default look.
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)
                ?.let { divider.setDrawable(it) }
            recyclerView.addItemDecoration(divider)
        }
    }

    private fun initAdapter(){
        mAdapter = RelationAdapter(requireContext(), object : RelationAdapter.RelationClickListener{
            override fun onClickListener(info: RelationInfo?, position: Int, view: View) {
                when(view.id){
                    R.id.message_relation_followed -> {
                        view as CheckBox
                        // A null info does nothing; otherwise the friend id is sent as text, and
                        // the list reloads later through the cancelFollow observer.
                        info?.let { mViewModel.cancelPerson(it.friendId.toString()) }
                    }
                    else->{
                        // Any other clicked view opens the personal page, passing friendId as text
                        // under user_id.
                        startActivity(Intent(requireActivity(), PersonalHomeActivity::class.java).putExtra(
                            "user_id",info?.friendId.toString()))
                    }
                }
            }
        })
    }


    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer paging data arrives, and
            // collection stops with the view's lifecycle.
            mViewModel.data.collectLatest { pagingData->
                mAdapter.submitData(pagingData)
            }
        }
        // Only errors of the first or refreshed load are handled: an IOException shows a toast and
        // is logged, and other errors are only logged.
        mAdapter.addLoadStateListener { loadState->
            when(loadState.refresh){
                is LoadState.Error->{
                    when((loadState.refresh as LoadState.Error).error){
                        is IOException -> {
                            ToastUtils.showShortToast(requireContext(),"加载出错")
                            LogUtil.e("IO Exception")
                        }
                        else -> {
                            LogUtil.e("Other Exception")
                        }
                    }
                }
                else -> {}
            }
        }
        mViewModel.cancelFollow.observe(this, Observer {
            // Any non-null result reloads the list from its first page.
            it?.let {
                mAdapter.refresh()
            }
        })

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a personal page shows current relations.
        mAdapter.refresh()
    }
}
