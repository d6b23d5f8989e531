/*
 * Shows a paged list fetched through RelationFollowViewModelA in a pull-to-refresh RecyclerView.
 * initView reads the stored user's sex, builds the list and its listeners, then asks for page 1.
 * The observer in initObserver takes each result and either replaces or appends rows. pageNo and
 * pageCount are shared: the refresh and load-more listeners move pageNo, and the observer stores
 * pageCount from the server. Tapping a row opens PersonalHomeActivity for that row's friendId.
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
import com.obtarel.michat.adapters.RelationFollowAdapterA
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentFollowABinding
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.message.RelationFollowViewModelA
import dagger.hilt.android.AndroidEntryPoint

/**
 * 铁粉
 */
@AndroidEntryPoint
class IronOfFansFragment: BaseVBFragment<FragmentFollowABinding>() {
  private val mViewModel: RelationFollowViewModelA by viewModels()
  lateinit var mAdapter: RelationFollowAdapterA

  private var pageNo = 1
  private var pageCount = 0
  /**
   * Starts at 0 and stays 0 when the stored user or its sex is null; it is sent with every list
   * request.
   */
  private var sex=0


  override fun initView() {

    if (MiChatApplication.userInfo?.data?.user?.sex!=null){
      sex=MiChatApplication.userInfo?.data?.user?.sex!!
    }

    initRecyclerView()
    mInitClick()

    //请求列表
    mViewModel.getIronOfFansList(pageNo,sex)
  }

  override fun initObserver() {
    super.initObserver()
    //列表结果
    mViewModel.IronOfFansListInfo.observe(this) {
      it?.let { t ->
        if (t.code == 200) {
          // Total pages reported by the server; the load-more listener compares pageNo against it
          // before asking for more.
          pageCount = t.pageCount

          // With pageNo 3 and pageCount 3, or with pageCount 0, the footer switches to the
          // no-more-data state.
          if (pageNo>=pageCount){
            mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
          }
          if (pageNo == 1) {
            // The adapter change runs 500 ms later on the current thread's looper, after the
            // refresh indicators below have already been finished.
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
              // Scrolls to 15 rows before the new end, so with 40 rows after appending it moves to
              // position 25.
              mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size - 15)
            }, 500)
          }
          // Both indicators are finished because this one observer serves pull-to-refresh and
          // load-more alike.
          mBinding.smartRefreshLayout.finishRefresh(true)
          mBinding.smartRefreshLayout.finishLoadMore(true)

        } else {
          ToastUtils.showShort(t.msg)
          mBinding.smartRefreshLayout.finishRefresh(false)
          mBinding.smartRefreshLayout.finishLoadMore(false)
        }
      }
    }


  }

  /*
   *初始化 数据
   */
  private fun initRecyclerView() {
    //初始化列表adapter
    mAdapter = RelationFollowAdapterA(requireContext())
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
        pageNo = 1
        mViewModel.getIronOfFansList(pageNo,sex)
      }
      //加载
      setOnLoadMoreListener {
        // With pageNo 2 and pageCount 5, page 3 is requested; once pageNo reaches pageCount, the
        // footer is simply closed.
        if (pageNo < pageCount) {
          pageNo++
          mViewModel.getIronOfFansList(pageNo,sex)
        } else {
          mBinding.smartRefreshLayout.finishLoadMore()
        }
      }
    }

    mAdapter.setOnClick {
      // The row's friendId is passed as a string under the "user_id" extra.
      startActivity(
        Intent(requireActivity(), PersonalHomeActivity::class.java)
          .putExtra("user_id", it.friendId.toString())
      )


    }
  }
}
