package com.obtarel.framework.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>(), View.OnClickListener, View.OnLongClickListener {

    var onAdapterClickListener: View.OnClickListener? = null

    var onAdapterLongClickListener: View.OnLongClickListener? = null

    override fun onClick(p0: View) {
        onAdapterClickListener?.onClick(p0)
    }

    override fun onLongClick(p0: View): Boolean {
        onAdapterLongClickListener?.onLongClick(p0)
        // Always consumes the long click, even with no listener set, so no ordinary click follows
        // it.
        return true
    }
}
