/*
 * Simple item that also acts as a LayoutContainer, whose container view is its rootView.
 */
package com.obtarel.framework.adapter

import android.view.View
import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder<T> : SimpleItem<T>(), LayoutContainer {

    override val containerView: View
        get() = rootView
}
