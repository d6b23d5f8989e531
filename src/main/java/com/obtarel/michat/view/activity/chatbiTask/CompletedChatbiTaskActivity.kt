/*
 * Shows a paged list of completed ChatBI tasks with pull-to-refresh and load-more. initView sets
 * up the RecyclerView with the adapter and a divider, and initData requests the first page behind
 * a progress dialog. The refresh and load-more listeners set the shared pageNo before calling
 * getData. One LiveData observer handles every response: it replaces the list when pageNo is 1 and
 * appends otherwise, then ends the refresh or load-more state.
 */
package com.obtarel.michat.view.activity.chatbiTask

import com.obtarel.michat.base.BaseVBActivity
import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.CompletedChatbiTaskAdapter
import com.obtarel.michat.databinding.CompletedChatbiTaskLayoutBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

/*
已完成ChatBI任务
 */
@AndroidEntryPoint
class CompletedChatbiTaskActivity : BaseVBActivity<CompletedChatbiTaskLayoutBinding>() {

    private val mViewModel by viewModels<MineViewModel>()

    private lateinit var mAdapter: CompletedChatbiTaskAdapter

    private var mProgressDialog: ProgressDialogUtil? = null
    /**
     * Shared by the listeners and the observer; the observer reads it to choose between replacing
     * and appending, so it must be set before getData runs.
     */
    private var pageNo = 1
    /**
     * Sent unchanged with every page request.
     */
    private val pageSize = 10
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "任务明细"
        mAdapter = CompletedChatbiTaskAdapter(this)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
            val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.shape_chat_line)
            drawable?.let {
                itemDecorator.setDrawable(drawable)
            }
            addItemDecoration(itemDecorator)
        }
    }

    override fun initData() {
        getData(0)
    }

    override fun initClick() {
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            LogUtil.d("我是加载数据...")
            ++pageNo
            getData(1)
        }
        mBinding.smartRefreshLayout.setOnRefreshListener {
            LogUtil.d("我是刷新数据...")
            pageNo = 1
            getData(2)
        }
    }
    /**
     * A flag of 0 marks the first load and is the only value that shows the dialog; 1 and 2 only
     * send the request. A dialog is created only when none is open, so repeated first loads do not
     * stack dialogs.
     */
    private  fun getData(flag:Int){
        if (flag == 0) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialogUtil(this, "请稍等")
                mProgressDialog?.show()
            }
        }
        mViewModel.getUsetFulfilChatbiTask(pageNo, pageSize)
    }
    override fun initObserver() {
        mViewModel.getUsetFulfilChatbiTask.observe(this) {
            // The dialog is closed and cleared on every response, so a later first load can create
            // a new one.
            mProgressDialog?.close()
            mProgressDialog = null
            // A null response or any code other than 200 goes to the error branch.
            if (it!=null && 200==it.code){
                // After a refresh pageNo is 1, so the list is replaced. After two load-mores
                // pageNo is 3, so page 3 is appended, and with a pageCount of 3 load-more is then
                // closed.
                if (pageNo==1){
                    mAdapter.refreshData(it.data)
                }else{
                    mAdapter.loadData(it.data)
                }
                // Load-more is closed at the last page.
                if (pageNo >= it.pageCount) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Both indicators are ended, whichever gesture started the request.
                mBinding.smartRefreshLayout.finishRefresh(true)
                mBinding.smartRefreshLayout.finishLoadMore(true)
            }else{
                ToastUtils.showShort(it?.msg)
                // The error path turns off further load-more and reports both gestures as failed.
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.smartRefreshLayout.finishRefresh(false)
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }
}
