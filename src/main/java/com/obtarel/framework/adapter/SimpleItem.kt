/*
 * Base list item that inflates getLayoutId() into a plain view without DataBinding and keeps it in
 * rootView. The lifecycle callbacks do nothing unless a subclass overrides them.
 */
package com.obtarel.framework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * An [AdapterItem] whose view is its layout, inflated once into [rootView].
 */
abstract class SimpleItem<T> : AdapterItem<T> {

    /**
     * Reading this before getItemView has run throws.
     */
    lateinit var rootView: View

    override fun getItemView(context: Context, parent: ViewGroup): View {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        return rootView
    }

    override fun setViews() {}

    override fun onAttach() {}

    override fun onDetach() {}
}
