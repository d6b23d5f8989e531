/*
 * Inflates the receiver layout id through data binding with the parent's context, without
 * attaching it to parent, and wraps the binding in a BaseViewHolder for use by adapters.
 */
package com.obtarel.framework.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obtarel.framework.BaseViewHolder

/**
 * Returns a new [BaseViewHolder] that holds the inflated view.
 */
fun <T : ViewDataBinding> Int.newViewHolder(parent: ViewGroup): BaseViewHolder<T> {
    val binding: T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), this, parent, false)
    return BaseViewHolder(binding)
}
