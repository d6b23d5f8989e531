/*
 * Shows a paged fans list from RelationFansViewModelA in a pull-to-refresh RecyclerView and lets
 * rows follow or unfollow. initView builds the list, gives the adapter the view model, and
 * requests page 1. Observers in initObserver receive list results and either replace or append
 * rows; follow and cancel-follow results restart from page 1. pageNum and pageCount are shared:
 * the refresh and load-more listeners and the follow observers move pageNum, and the list observer
 * stores pageCount from the server. Tapping a row opens PersonalHomeActivity for that row's
 * userId.
 */
package com.obtarel.michat.view.fragment.home.message.relationFragment

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RelationFansAdapterA
import com.obtarel.michat.databinding.FragmentFansABinding
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFansViewModelA
import dagger.hilt.android.AndroidEntryPoint

/**
 * 粉丝页面
 */
@AndroidEntryPoint
class RelationFansFragmentA : BaseVBFragment<FragmentFansABinding>() {
  private val mViewModel: RelationFansViewModelA by viewModels()
  private lateinit var mAdapter: RelationFansAdapterA

  /**
   * Current page, starting at 1; set back to 1 by refresh and by both follow observers.
   */
  private var pageNum = 1
  private var pageCount = 0


  override fun initView() {

    initRecyclerView()
    mInitClick()

    //请求列表
    mViewModel.getFansList(pageNum)
  }

  override fun initObserver() {
    super.initObserver()
    //列表结果
    mViewModel.fansListInfo.observe(this) {
      it?.let { t ->
        if (t.code == 200) {
          // Total pages from the server; load-more reads it to decide whether to request the next
          // page.
          pageCount = t.pageCount

          // When pageNum equals or passes pageCount, for example 4 of 4 or any page when pageCount
          // is 0, the no-more-data state is shown.
          if (pageNum>=pageCount){
            mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
          }
          if (pageNum == 1) {
            // A page-1 result, whether from a refresh or a follow reload, replaces all rows after
            // a 500 ms delay and scrolls to the top.
            Handler().postDelayed({
              //第一页时刷新数据
              mAdapter.refreshData(t.data)
              //滑动到第一条
              mBinding.recyclerView.smoothScrollToPosition(0)
            }, 500)
          } else {
            Handler().postDelayed({
              //分页后加载数据
              mAdapter.loadData(t.data)
              // Keeps 15 rows above the new end in view, so with 30 rows it scrolls to position
              // 15.
              mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size - 15)
            }, 500)
          }
          // Both indicators are closed as successful, since this observer serves refresh and
          // load-more alike.
          mBinding.smartRefreshLayout.finishRefresh(true)
          mBinding.smartRefreshLayout.finishLoadMore(true)

        } else {
          // On any code other than 200, the server message is shown and both indicators close as
          // failed; the rows are left unchanged.
          ToastUtils.showShort(t.msg)
          mBinding.smartRefreshLayout.finishRefresh(false)
          mBinding.smartRefreshLayout.finishLoadMore(false)
        }
      }
    }
    //关注
    mViewModel.followPerson.observe(this) {
      // After a follow, the list is reloaded from the first page so rows reflect the new state, then
      // the server message is shown.
      it?.let {
        pageNum = 1
        mViewModel.getFansList(pageNum)
        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(requireContext(), it.msg)
      }
    }
    //取消关注
    mViewModel.cancelFollow.observe(this) {
      // A cancelled follow reloads from the first page the same way.
      it?.let {
        pageNum = 1
        mViewModel.getFansList(pageNum)
        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(requireActivity(), it.msg)
      }
    }
  }

  /*
   *初始化 数据
   */
  private fun initRecyclerView() {
    //初始化列表adapter
    mAdapter = RelationFansAdapterA(requireContext(),mViewModel)
    // The adapter holds the view model, so follow and cancel actions started from a row report
    // back through the observers above.
    mBinding.recyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = mAdapter
      setHasFixedSize(true)
    }
    val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)?.let { dividerItemDecoration.setDrawable(it) }


    mBinding.recyclerView.addItemDecoration(dividerItemDecoration)


  }

  /*
     *初始化 事件
     */
  private fun mInitClick() {
    super.initClick()

    mBinding.smartRefreshLayout.run {
      //设置自动加载更多
      setEnableAutoLoadMore(true);
      //刷新
      setOnRefreshListener {
        pageNum = 1
        mViewModel.getFansList(pageNum)
      }
      //加载
      setOnLoadMoreListener {
        // With pageNum 1 and pageCount 3, page 2 is requested; at the last page only the footer is
        // closed.
        if (pageNum < pageCount) {
          pageNum++
          mViewModel.getFansList(pageNum)
        } else {
          mBinding.smartRefreshLayout.finishLoadMore()
        }
      }
    }

    mAdapter.setOnClick {
      // The row's userId is passed as a string under the "user_id" extra.
      startActivity(
        Intent(requireActivity(), PersonalHomeActivity::class.java)
          .putExtra("user_id", it.userId.toString())
      )


    }
  }
}
