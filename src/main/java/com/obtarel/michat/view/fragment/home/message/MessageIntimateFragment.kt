/*
 * Shows the intimate list in a RecyclerView with a custom divider and opens a chat when an item is
 * tapped. initData asks the activity-scoped LoadMessageViewModel to load the list. initObserver
 * puts a code-200 response into both the adapter and mIntimateList, and shows the response message
 * for any other code. The click handler looks up the tapped item in mIntimateList by position and
 * passes its id and username to TXIMUtil.startChat.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.IntimateAdapter
import com.obtarel.michat.databinding.FragmentMessageIntimateBinding
import com.obtarel.michat.model.data.bean.message.IntimateInfo
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageIntimateFragment : BaseVBFragment<FragmentMessageIntimateBinding>() {
    /**
     * Scoped to the activity, so this state is shared with other fragments in the same activity
     * that use activityViewModels.
     */
    private val mViewModel by activityViewModels<LoadMessageViewModel>()

    private lateinit var mAdapter: IntimateAdapter
    /**
     * Stays null until the first code-200 response, so taps before then do nothing.
     */
    private var mIntimateList: List<IntimateInfo>? = null

    override fun initView() {
        super.initView()
        mAdapter = IntimateAdapter(R.layout.item_text_message)

        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            //添加分割线
            val dividerItemDecoration = DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL)
            // If the drawable is missing, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.loadIntimateList()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.intimateList.observe(this) { it ->
            if (it != null && 200 == it.code) {
                // Any other code keeps the previous list and only shows the message.
                mIntimateList = it.data
                mAdapter.setList(it.data)
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mIntimateList?.let {
                // The adapter and this list hold the same data, so the adapter position indexes
                // this list directly.
                it[position]?.let { info ->
                    TXIMUtil.startChat(requireActivity(), info.id.toString(), info.username)
                }
            }
        }
    }

}
