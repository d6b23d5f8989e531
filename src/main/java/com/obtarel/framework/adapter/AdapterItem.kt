package com.obtarel.framework.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface AdapterItem<T> {

    /**
     * 获取布局
     */
    fun getLayoutId(): Int

    /**
     * CommonAdapter calls this once per view holder, then setViews, before any handleData.
     */
    fun getItemView(context: Context, parent: ViewGroup): View

    /**
     * 初始化View
     */
    fun setViews()

    /**
     * 填充数据
     *
     * @param model    数据源
     * @param position 索引
     */
    fun handleData(model: T, position: Int)

    /**
     * 绑定到window
     */
    fun onAttach()

    /**
     * 从window解绑
     */
    fun onDetach()

}
