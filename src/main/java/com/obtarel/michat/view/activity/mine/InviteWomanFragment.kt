/*
 * Shows a paged invite list and reward total, set up the same way as InviteManFragment but with 2
 * passed to MineViewModel. It reuses that fragment's binding and adapter, so the list and divider
 * behave identically.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.InviteManAdapter
import com.obtarel.michat.databinding.FragmentInviteManBinding
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteWomanFragment : BaseVBFragment<FragmentInviteManBinding>() {
    private val mViewModel: MineViewModel by viewModels()
    lateinit var mAdapter: InviteManAdapter
    override fun initView() {
        super.initView()
        mAdapter = InviteManAdapter(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun initData() {
        super.initData()
        // setSex and getInviteMoney both get 2, which is the only difference from
        // InviteManFragment's data setup.
        mViewModel.setSex(2)
        mViewModel.getInviteMoney(2)
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.inviteLog.collect {
                // Each emitted value goes to the adapter's submitData, which runs inside this
                // coroutine.
                mAdapter.submitData(it)
            }
        }

        mViewModel.inviteMoney.observe(this) {
            // A null response returns early, so neither a toast nor a total update happens for it.
            if (it == null) return@observe
            if (it == null || 200 != it.code) {
                // A non-null response whose code is not 200 shows its msg as a short toast and
                // leaves the total unchanged.
                ToastUtils.showShortToast(requireContext(), it!!.msg)
            } else {
                // On code 200, data is converted with toString and shown as the reward total.
                mBinding.rewardTotal.text = (it.data).toString()
            }
        }
    }
}
