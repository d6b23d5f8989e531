/*
 * Keeps touch gestures away from the container's first RecyclerView child until the nearest
 * NestedScrollView ancestor is scrolled to its end. The RecyclerView and ancestor are looked up in
 * onFinishInflate, and the ancestor lookup is retried on each intercept while it is still missing.
 * Interception applies only once a RecyclerView with an adapter, the ancestor and the ancestor's
 * first child all exist.
 */
package com.obtarel.michat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * 在RecyclerView稍微被折叠后，触摸移动事件会被RecyclerView消耗，导致无法继续向上滑动，本容器解决这个问题
 */
class PagingRecyclerViewContainer(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mWidth: Int? = null
    private var mHeight: Int? = null

    private var recyclerView: RecyclerView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var nestedScrollChild: View? = null

    private val isNeedIntercept: Boolean
        get() {
            return recyclerView != null && recyclerView?.adapter != null
                    && nestedScrollView != null && nestedScrollChild != null
        }

    private val isNestedScrollEnd: Boolean
        get() = (nestedScrollChild?.height ?: 0) <= (nestedScrollView?.let {
            it.height + it.scrollY
        } ?: 0)

    /**
     * Ancestors are added nearest first, so find() returns the closest NestedScrollView.
     */
    private fun getParents(view: View): ArrayList<ViewParent> = ArrayList<ViewParent>().apply {
        var parent = view.parent
        while (parent != null) {
            add(parent)
            parent = parent.parent
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = children.find {
            it is RecyclerView
        } as? RecyclerView
        nestedScrollView = getParents(this@PagingRecyclerViewContainer).find {
            it is NestedScrollView
        } as? NestedScrollView
        nestedScrollChild = nestedScrollView?.getChildAt(0)
        mHeight = measuredHeight
        mWidth = measuredWidth
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The parent chain may still be empty when onFinishInflate runs, so the ancestor is looked
        // up again here.
        if(nestedScrollView == null){
            nestedScrollView = getParents(this@PagingRecyclerViewContainer).find {
                it is NestedScrollView
            } as? NestedScrollView
            nestedScrollChild = nestedScrollView?.getChildAt(0)
        }
        if (isNeedIntercept && ev != null) {
            if (isNestedScrollEnd) {
                return super.onInterceptTouchEvent(ev)
            } else {
                // Claiming the event sends the gesture to this container instead of the
                // RecyclerView.
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    constructor(context: Context) : this(context, null, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }
}
