/*
 * Single-type list adapter that delegates each row's view creation and binding to a
 * DataBindingViewHolder made by createHolder. Each RecyclerView holder wraps one such item holder.
 * That item holder builds the view and runs setViews once, then receives handleData on every bind.
 */
package com.obtarel.framework.data.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.data.source.DataSource
import java.lang.ref.WeakReference

/**
 * 基于viewHolder的单一类型数据绑定适配器
 *
 * 避免重复写RecyclerView.Adapter,简单使用，适合用来写一些固定的列表
 *
 */
open class SimpleDataAdapter<T, VDB : ViewDataBinding>(
  /** * context */
  val context: Context,
  /** * 数据 */
  data: DataSource<T>,
  /** * 创建[DataBindingViewHolder]对象 */
  val createHolder: (viewType: Int) -> DataBindingViewHolder<T, VDB>
) : DataAdapter<T, SimpleDataAdapter.AbsViewHolder<T, VDB>>(data) {

  /** 从list中获取数据源 */
  constructor(
    context: Context,
    data: Iterable<T>,
    createHolder: (viewType: Int) -> DataBindingViewHolder<T, VDB>
  ) : this(
    context,
    DataSource.fromIterable(data),
    createHolder
  )

  /** 可用于对holder、item等做一些自定义 */
  open fun onCreatedViewHolder(holder: AbsViewHolder<T, VDB>, itemHolder: DataBindingViewHolder<T, VDB>){
    // The back-reference is weak, so the item holder can reach its RecyclerView holder without
    // keeping it alive. Overrides should call super to keep it set.
    itemHolder.mHolder = WeakReference(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder<T, VDB> {
    val holder = AbsViewHolder(context, parent, createHolder(viewType))
    onCreatedViewHolder(holder, holder.item)
    return holder
  }

  override fun onBindViewHolder(holder: AbsViewHolder<T, VDB>, position: Int) {
    // The position indexes data.data directly, with no offset for extra rows.
    val item = data.data[position]
    holder.item.handleData(item, position)
  }

  /** * viewHolder */
  class AbsViewHolder<T, VDB : ViewDataBinding>(
    context: Context,
    parent: ViewGroup,
    val item: DataBindingViewHolder<T, VDB>
  ) : RecyclerView.ViewHolder(item.getItemView(context, parent)) {
    /**
     * setViews runs once per holder, after getItemView has built the view. handleData in
     * onBindViewHolder runs on every rebind.
     */
    init {
      item.setViews()
    }
  }
}
