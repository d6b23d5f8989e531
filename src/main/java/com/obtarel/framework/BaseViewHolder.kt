/*
 * Keeps a data binding and gives its root view to RecyclerView as the item view.
 */
package com.obtarel.framework

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : ViewDataBinding>(val mBinding: T): RecyclerView.ViewHolder(mBinding.root)
