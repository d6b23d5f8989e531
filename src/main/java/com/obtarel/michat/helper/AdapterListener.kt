/*
 * Callbacks for item and child clicks, passing data, view and position.
 */
package com.obtarel.michat.helper

import android.view.View

interface AdapterListener {
    fun onItemClickListener(info: Any, view: View, position: Int)
    fun onChildItemClickListener(info: Any, view: View, position: Int)
}
