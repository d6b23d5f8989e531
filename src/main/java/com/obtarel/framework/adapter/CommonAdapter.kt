/*
 * Generic RecyclerView adapter that hands each row to an AdapterItem. getItemViewType asks
 * getItemType for the row's type key, maps that key to an int through ItemTypeUtil, and keeps the
 * key in mType. onCreateViewHolder then builds the item with createItem from that stored key, so
 * view creation depends on the type call made just before it. Bound rows receive handleData, and
 * attach and detach events are passed on to the item.
 */
package com.obtarel.framework.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.util.Supplier
import androidx.recyclerview.widget.RecyclerView

abstract class CommonAdapter<T> : RecyclerView.Adapter<CommonAdapter.AbsViewHolder<T>>, IAdapter<T> {

    constructor() : super()

    constructor(data: List<T>) : this() {
        mDataList = data
    }

    private var mDataList: List<T> = ArrayList()

    private val mUtil = ItemTypeUtil()

    private var mType: Any? = null

    private var currentPos: Int = 0

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun setData(data: List<T>) {
        mDataList = data
        notifyDataSetChanged()
    }

    fun addList(list: List<T>?) {
        // A null list is ignored and no refresh happens.
        if (list == null) {
            return
        }
        for (t in list) {
            (mDataList as MutableList<T>).add(t)
        }
        notifyDataSetChanged()
    }

    override fun getData(): List<T> {
        return mDataList
    }

    @Deprecated("")
    override fun getItemViewType(position: Int): Int {
        currentPos = position
        val itemType = getItemType(mDataList[position])
        mType = itemType
        // Example: keys "a", "b", "a" map to 0, 1, 0, so equal keys share one view type.
        return mUtil.getIntType(itemType!!)
    }

    /**
     * 获取子项类型
     *
     * @param t 源数据
     * @return 返回item类型
     */
    override fun getItemType(t: T?): Any? {
        // The default key -1 puts every row in one view type, which maps to int 0.
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder<T> {
        return AbsViewHolder(parent.context, parent, createItem(mType!!))
    }

    override fun onBindViewHolder(holder: AbsViewHolder<T>, position: Int) {
        holder.item.handleData(mDataList[position], position)
    }

    override fun getCurrentPosition(): Int {
        return currentPos
    }

    override fun onViewAttachedToWindow(holder: AbsViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
        holder.item.onAttach();
    }

    override fun onViewDetachedFromWindow(holder: AbsViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)
        holder.item.onDetach();
    }

    override fun getItemId(position: Int): Long {
        // Row ids equal positions, so an item's id changes when it moves.
        return position.toLong()
    }

    class AbsViewHolder<T>(context: Context, parent: ViewGroup, val item: AdapterItem<T>) : RecyclerView.ViewHolder(item.getItemView(context, parent)) {
        init {
            // Views are set up once per holder, before any handleData call.
            item.setViews()
        }
    }

    companion object {

        /**
         * 所有 item 共用同一种 viewHolder 时使用
         */
        fun <T> simpleAdapter(data: ArrayList<T>? = null, generateViewHolder: Supplier<BaseViewHolder<T>>): CommonAdapter<T> {
            return object : CommonAdapter<T>() {
                override fun createItem(type: Any): AdapterItem<T> {
                    return generateViewHolder.get()
                }
            }.apply {
                // A null or empty list leaves the initial empty list in place.
                if (!data.isNullOrEmpty()) {
                    setData(data)
                }
            }
        }


    }
}
