/*
 * Binds a DataSource to a RecyclerView, with optional SmartRefreshLayout paging. bind wires
 * everything in order: it mirrors emptiness into the view model, registers a data listener that
 * redraws the list, and attaches a lifecycle observer that refreshes on resume and detaches the
 * listener on destroy. It then installs the adapter, and for paging sources it hooks
 * pull-to-refresh and load-more.
 */
package com.obtarel.framework.data.adapter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.BaseViewModel
import com.obtarel.framework.adapter.BaseAdapter
import com.obtarel.framework.data.source.DataSource
import com.obtarel.framework.data.source.ListDataSource
import com.obtarel.framework.data.source.PageDataSource
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 基于数据界面adapter
 * - 绑定数据和界面
 * - 通过[DataSource]的不同实现、提供不同的功能
 * - [bind]方法，将Adapter和RecyclerView绑定在一起
 *
 */
abstract class DataAdapter<T, VH : RecyclerView.ViewHolder>(
  /** * 数据源 */
  val data: DataSource<T>
) : BaseAdapter<VH>() {

  /**
   * Item count and positions come straight from data.data, so the source list must be read on the
   * main thread.
   */
  override fun getItemCount(): Int = data.data.size

  /** 数据集发生改变时的回调 */
  open fun onDataSetChanged() = notifyDataSetChanged()

  /**
   * 绑定数据和界面
   * @param layoutManager 默认是LinearLayoutManager,可以自定义
   */
  open fun bind(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    refreshLayout: SmartRefreshLayout? = null,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    itemDecoration: RecyclerView.ItemDecoration? = null,
    viewModel: BaseViewModel? = null,
    refreshOnResume: Boolean = false,
    enableRefresh: Boolean = true,
    enableLoadMore: Boolean = true,
    onRefresh: () -> Unit = { },
    onLoadMore: () -> Unit = {}
  ) {
    if(viewModel != null){
      data.isEmpty().observe(lifecycleOwner){
        viewModel.isEmpty.postValue(it)
      }
    }
    //================
    //联动data刷新
    val onDataSetChanged: () -> Unit = {
      this.onDataSetChanged()
    }
    // The same lambda instance is kept so onDestroy can remove it; a new lambda there would not
    // match and the source would keep this adapter alive.
    data.addListener(onDataSetChanged)
    //================
    //生命周期管理
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
      // If bind runs while the owner is already resumed, the lifecycle replays ON_RESUME, so this
      // fires once right away. Sources that are not ListDataSource are skipped without error.
      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      fun onResume() {
        //在onResume中刷新
        if(refreshOnResume){
          (data as? ListDataSource<T>)?.refresh()
        }
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        //销毁的时候解除回调的绑定
        data.removeListener(onDataSetChanged)
      }
    })
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = this
    itemDecoration?.let { recyclerView.addItemDecoration(it) }
    // Refresh and load-more are wired only when both a paging source and a layout are given;
    // otherwise the layout is left untouched.
    if (data is PageDataSource && refreshLayout != null) {
      //分页的需要绑定刷新加载
      refreshLayout.setEnableRefresh(enableRefresh)
      refreshLayout.setEnableLoadMore(enableLoadMore)
      // isNoMore is observed only when load-more is enabled, so a false setting is never switched
      // back on. When isNoMore becomes true, load-more is turned off; when it becomes false, it is
      // turned on again.
      if(enableLoadMore){
        data.isNoMore.observe(lifecycleOwner){
          refreshLayout.setEnableLoadMore(!it)
        }
      }
      refreshLayout.setOnRefreshListener {
        onRefresh()//在刷新的时候调用自定义的方法
        // The refresh animation ends only when the source calls onComplete, so a source that never
        // completes leaves the spinner running.
        data.refresh(onComplete = {
          //刷新结束后结束动画
          it.finishRefresh()
        })
      }
      refreshLayout.setOnLoadMoreListener {
        onLoadMore()
        data.loadMore(onComplete = {
          //同上
          it.finishLoadMore()
        })
      }
    }
  }


  /** *
   * 使用data发生改变，通知recycler，自动获取index
   * @return 小于0或者-1，则为没有变化, 这里得到的index是在data中的index，可能和获取到的不一样
   */
  fun notifyItemChanged(item: T?): Int {
    // A null item, or one not found by equals, returns -1 with no notify. With data [a, b, c] and
    // item b, the index is 1 and position 1 is redrawn. Only the first equal match is updated.
    var index = -1
    item?.let {
      index = data.data.indexOf(it)
      if (-1 != index) {
        notifyItemChanged(index)
      }
    }
    return index
  }
}
