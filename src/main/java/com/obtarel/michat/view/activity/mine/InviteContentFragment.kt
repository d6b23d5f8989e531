/*
 * Lists invitation records for a chosen year-month, page by page, and shows the invite reward
 * amount, with data from MineViewModel. The month is kept as a "yyyy-MM" string that is passed to
 * setTime. It starts as the current month in initData and is replaced whenever the picker confirms
 * a new month, which then refreshes the adapter. initObserver feeds the paging stream into the
 * adapter and writes the reward text. The adapter's load-state listener switches the divider and
 * adapter.show on or off. mAdapter and datePicker are lateinit, so they must be built before
 * initClick uses them.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.obtarel.michat.R
import com.obtarel.michat.adapters.InviteContentAdapter
import com.obtarel.michat.databinding.FragmentInviteContentBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteContentFragment: BaseVBFragment<FragmentInviteContentBinding>() {
    /**
     * Snapshot taken once when the fragment is created; it supplies the default month and the
     * picker's upper bound.
     */
    private val calender: Calendar = Calendar.getInstance()

    internal lateinit var mAdapter: InviteContentAdapter

    private lateinit var datePicker: TimePickerView
    private val mViewModel: MineViewModel by viewModels()
    private var line: DividerItemDecoration? = null

    override fun initView() {
        super.initView()
        mAdapter= InviteContentAdapter(requireContext())
        line = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        line?.let {
            mBinding.recyclerView.addItemDecoration(it)
        }
    }

    override fun initData() {
        super.initData()
        var month = (calender[Calendar.MONTH] + 1).toString()
            // Pads single-digit months to two digits: a month index of 2 gives "3", 10 - 3 = 7 >
            // 0, so "03"; October gives "10" and 10 - 10 = 0 keeps it as is.
            month=  if ((10 - month.toInt()) > 0) "0$month" else month
        val date = calender[Calendar.YEAR].toString() + "-" + month
        mBinding.date.text = date
        mViewModel.setTime(date)
        mViewModel.getInviteMoney()
    }

    override fun initDialog() {
        super.initDialog()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //设置可选时间 年
        startDate.set(2020, 11, 1)
        // Caps the selectable range at the day stored in calender.
        endDate[calender[Calendar.YEAR], calender[Calendar.MONTH]] = calender[Calendar.DAY_OF_MONTH]
        datePicker = TimePickerBuilder(requireActivity()) { date, v ->
            var monthText = (date.month + 1 ).toString()
            monthText=  if ((10 - monthText.toInt()) > 0) "0$monthText" else monthText
            // java.util.Date counts years from 1900 and months from zero, hence the +1900 here and
            // the +1 above.
            val yearMonth = (1900 + date.year).toString() + "-" + monthText
            mBinding.date.text = yearMonth
            mViewModel.setTime(yearMonth)
            mAdapter.notifyItemRangeRemoved(
                0,
                mAdapter.itemCount -1
            )
            mAdapter.notifyDataSetChanged()
            mAdapter.refresh()
        }
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
    }

    override fun initClick() {
        super.initClick()
        mBinding.date.singleClick {
            datePicker.show()
        }
        mAdapter.addLoadStateListener {
            when {
                it.refresh is LoadState.Error  -> {
                    line?.let {
                        mBinding.recyclerView.removeItemDecoration(it)
                    }
                    mAdapter.show(false)
                }
                // The divider is removed before it is added again, so repeated successful loads do
                // not stack duplicate decorations.
                it.refresh is LoadState.NotLoading  -> {
                    line?.let {
                        mBinding.recyclerView.removeItemDecoration(it)
                        mBinding.recyclerView.addItemDecoration(it)
                    }
                    mAdapter.show(true)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.inviteLog.collect {
                LogUtil.e("回调了")
                it.map {

                }
                mAdapter.submitData(it)
            }
        }
        // Shows the server message as a toast when the response is null or its code is not 200;
        // otherwise it formats data into the reward string.
        mViewModel.inviteMoney.observe(this){
            if (null==it||it.code!=200){
                ToastUtils.showShortToast(requireContext(),it?.msg);return@observe
            }
            mBinding.money.text = getString(R.string.reward_text,it.data.toString())
        }
    }
}
