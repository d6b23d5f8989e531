package com.obtarel.framework.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The items of a list screen; listeners (the adapters) are told when they change.
 */
abstract class DataSource<T> {
    val data: MutableList<T> = ArrayList()
    private val mIsEmpty = MutableLiveData<Boolean>()
    private val mListeners = CopyOnWriteArrayList<() -> Unit>()

    /** Updated on each [onDataSetChanged]. */
    fun isEmpty(): LiveData<Boolean> = mIsEmpty

    fun addListener(listener: () -> Unit) {
        mListeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        mListeners.remove(listener)
    }

    open fun onDataSetChanged() {
        mIsEmpty.postValue(data.isEmpty())
        mListeners.forEach { it() }
    }

    companion object {
        /** A fixed source holding the items of [items]. */
        fun <T> fromIterable(items: Iterable<T>): DataSource<T> = object : DataSource<T>() {}.apply {
            data.addAll(items)
        }
    }
}
