/*
 * ViewHolder whose checked state lives in checkedParent, not in the holder. A touch release on the
 * root asks the parent to update the checked state for this model, and isChecked asks the parent
 * for the current value.
 */
package com.obtarel.framework

import android.view.MotionEvent
import androidx.databinding.ViewDataBinding

/**
 * 可选中的ViewHolder的基类
 */
abstract class CheckableViewHolder<D, VDB : ViewDataBinding> : DataBindingViewHolder<D, VDB>() {

    /** 设置要查询是否选中的父类 */
    var checkedParent: ICheckedParent<D>? = null

    /** 当前item是否选中 */
    fun isChecked(): Boolean {
        // Gives false when there is no model or no parent.
        return model?.let { checkedParent?.isChecked(it) } ?: false
    }

    override fun setViews() {
        super.setViews()
        mBinding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                checkThis()
            }

            // Returning true consumes every touch event on the root.
            true
        }
    }

    /**
     * 通知checkedParent去改变状态
     */
    open fun checkThis() {
        // A null model is still passed on to the parent.
        checkedParent?.updateChecked(model)
    }
}
