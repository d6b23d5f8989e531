/*
 * RecyclerView adapter base that is itself a click and long-click listener and forwards each event
 * to whichever optional listener has been set on it.
 */
package com.obtarel.framework.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>(), View.OnClickListener, View.OnLongClickListener {

    var onAdapterClickListener: View.OnClickListener? = null

    var onAdapterLongClickListener: View.OnLongClickListener? = null

    override fun onClick(v: View) {
        onAdapterClickListener?.onClick(v)
    }

    override fun onLongClick(v: View): Boolean {
        onAdapterLongClickListener?.onLongClick(v)
        // The long click is reported as consumed even when no listener is set.
        return true
    }
}
