package com.obtarel.michat.helper

import android.view.View

interface AdapterListener {
    /**
     * info may be null, so implementations must handle a missing item.
     */
    fun onItemClickListener(info: Any?, view: View, position: Int)
    fun onChildItemClickListener(info: Any?, view: View, position: Int)
}
