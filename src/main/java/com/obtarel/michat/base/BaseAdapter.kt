/*
 * A generic RecyclerView adapter that keeps its items in a mutable list and leaves it to
 * subclasses to create a view binding per holder and fill it for each position. Row taps go to an
 * optional item listener and an optional item-and-position listener. refreshData replaces the
 * items, loadData appends them, and both redraw the whole list.
 */
package com.obtarel.michat.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, B : ViewBinding> :
    RecyclerView.Adapter<BaseAdapter<T, B>.ViewHolder>() {

    /**
     * The bind, count and click lookups all read this list, so editing it directly also needs a
     * notify call to keep the rows in step.
     */
    var data = ArrayList<T>()
    lateinit var binding: B

    private var onClickListener: ((T) -> Unit)? = null
    private var onClickPosListener: ((T, Int) -> Unit)? = null

    inner class ViewHolder(val mB: B) : RecyclerView.ViewHolder(mB.root) {
        init {
            mB.root.setOnClickListener {
                // adapterPosition reads the holder's current index, so a tap after items move
                // still maps to the right element; NO_POSITION during removal would break the data
                // lookup.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // If both listeners are set, both run, the item-only one first.
                onClickListener?.let {
                    it(data[pos])
                }
                onClickPosListener?.let {
                    it(data[pos], pos)
                }
            }
        }
    }

    fun setOnClick(listener: (T) -> Unit) {
        this.onClickListener = listener
    }

    fun setOnClickPos(listener: (T, Int) -> Unit) {
        this.onClickPosListener = listener
    }

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): B

    abstract fun setData(binding: B, data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(getViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds through the holder's own binding rather than the shared binding field.
        setData(holder.mB, data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * 用新数据替换全部数据
     */
    fun refreshData(newData: List<T>) {
        if (data.size != 0) data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * 在末尾追加数据
     */
    fun loadData(newData: List<T>) {
        // New items land after the existing ones, so 10 items plus 5 new gives them positions 10
        // to 14.
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
