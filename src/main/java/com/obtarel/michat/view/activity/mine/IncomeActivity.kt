/*
 * Shows a paged list of income records for one year-month, fetched through MineViewModel and drawn
 * by IncomeAdapter in a vertical RecyclerView with dividers. initData loads the current month
 * first. The month picker and pull-to-refresh reset pageNo to 1, and load-more advances it; each
 * then requests again with the shared time string. The observer merges each response into
 * mIncomeData and settles the refresh layout. initDialog must build datePicker before the date
 * label is tapped.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.obtarel.michat.R
import com.obtarel.michat.adapters.IncomeAdapter
import com.obtarel.michat.databinding.ActivityIncomeBinding
import com.obtarel.michat.model.data.bean.mine.IncomeInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class IncomeActivity : BaseVBActivity<ActivityIncomeBinding>() {

    private val calender = Calendar.getInstance()
    private val mViewModel by viewModels<MineViewModel>()
    /**
     * The observer reads pageNo to choose between replacing and appending, so each trigger sets it
     * before it sends its request.
     */
    private var pageNo = 1
    private var pageSize = 30
    /**
     * Holds every page loaded so far; the whole list is passed to the adapter after each response.
     */
    private var mIncomeData = ArrayList<IncomeInfo>()

    private lateinit var mAdapter: IncomeAdapter

    private lateinit var datePicker: TimePickerView

    /**
     * Holds the "year-month" text sent with each request; initData overwrites it before the first
     * load.
     */
    var time = "2022-09"

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        mAdapter = IncomeAdapter(R.layout.item_income)
        mBinding.recyclerView.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
            val decor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this, R.drawable.shape_chat_line)?.let { drawable ->
                decor.setDrawable(drawable)
            }
            it.addItemDecoration(decor)
        }

    }

    override fun initData() {
        super.initData()
        var monthC = calender.get(Calendar.MONTH) + 1
        // mc is positive only for months 1 to 9, which then get a leading zero: March gives monthC
        // 3, mc 7, "03", while October gives mc 0, "10".
        val mc = (10 - monthC)
        val mouthStr = if (mc > 0) "0$monthC" else monthC.toString()
        time = calender.get(Calendar.YEAR).toString() + "-" + mouthStr
        mBinding.date.text = time
        pageNo = 1
        mViewModel.getIncomeDetail(time, pageNo, pageSize)
    }

    override fun initClick() {
        super.initClick()
        mBinding.date.singleClick { datePicker.show() }
        mBinding.close.singleClick { finish() }

        mBinding.refreshLayout.apply {
            // 设置上拉加载更多
            setOnLoadMoreListener {
                LogUtil.d("我是加载数据...")
                // The page is advanced before the response arrives; the observer steps it back if
                // the request fails.
                pageNo++
                mViewModel.getIncomeDetail(time, pageNo, pageSize)
            }
            // 设置下拉刷新
            setOnRefreshListener {
                LogUtil.d("我是刷新数据...")
                pageNo = 1
                mViewModel.getIncomeDetail(time, pageNo, pageSize)
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 11 is December and the earliest month that can be
        // picked is December 2020.
        startDate.set(2020, 11, 1)
        // The upper bound is today's date, taken from the calender field.
        endDate[calender.get(Calendar.YEAR), calender.get(Calendar.MONTH)] = calender.get(Calendar.DAY_OF_MONTH)
        datePicker = TimePickerBuilder(this) { date: Date, v: View? ->
            val monthC = date.month + 1
            val mc = (10 - monthC)
            val mouthStr = if (mc > 0) "0$monthC" else monthC.toString()
            // Date.year counts years since 1900 and Date.month is zero-based, so a year value of
            // 124 becomes 2024.
            time = ((date.year + 1900).toString() + "-" + mouthStr)

            mBinding.date.text = time
            pageNo = 1
            mViewModel.getIncomeDetail(time, pageNo, pageSize)

        }
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, false, false, false, false)) //年月日时分秒 的显示与否
            .build()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.incomeDetail.observe(this) {
            LogUtil.d("===dev===", "it.pageCount : " + it?.pageCount)
            if (it != null && 200 == it.code) {
                if (pageNo == 1) {
                    mIncomeData.clear()
                    mIncomeData.addAll(it.data)
                    mAdapter.setList(mIncomeData)
                    // A first page replaces the list, so the view scrolls back to the top.
                    mBinding.recyclerView.smoothScrollToPosition(0)
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mIncomeData.addAll(it.data)
                    mAdapter.setList(mIncomeData)
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Once the page just loaded reaches pageCount, load-more is marked as having no
                // more data.
                if (pageNo >= it.pageCount) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBinding.refreshLayout.finishRefresh(true)
                mBinding.refreshLayout.finishLoadMore(true)
            } else {
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
                // Undoes the load-more increment so that the next attempt asks for the same page
                // again.
                if (pageNo > 1) pageNo--
            }
        }
    }
}
