/*
 * Shows LoadMessageViewModel's call list in a vertical list through MessageCallAdapter. initData
 * requests the list, initObserver pushes each successful result into the adapter, and initClick
 * opens a chat using the tapped row's user id and name.
 */
package com.obtarel.michat.view.fragment.home.message

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.MessageCallAdapter
import com.obtarel.michat.base.BaseVBFragment
import com.obtarel.michat.databinding.FragmentMessageIntimateBinding
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 通话记录: the users last called, from LoadMessageViewModel's call list; a row opens the chat.
 */
@AndroidEntryPoint
class MessageCallFragment : BaseVBFragment<FragmentMessageIntimateBinding>() {
    /**
     * Activity-scoped: every fragment of the same activity asking for LoadMessageViewModel gets
     * this instance.
     */
    private val mViewModel by activityViewModels<LoadMessageViewModel>()

    private val mAdapter = MessageCallAdapter(R.layout.item_call)

    override fun initView() {
        super.initView()
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        super.initData()
        mViewModel.getCallList()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.callListInfo.observe(this) {
            if (it != null && 200 == it.code) {
                mAdapter.setList(it.data)
            } else {
                // A null response or a code other than 200 shows the response's message, if any,
                // as a short toast.
                ToastUtils.showShortToast(requireContext(), it?.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.data[position]
            // The tapped row is read by its adapter position, and its id goes out as a string.
            TXIMUtil.startChat(requireActivity(), info.id.toString(), info.username)
        }
    }
}
