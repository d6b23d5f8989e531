/*
 * Wraps the abstract requestData fetch in a loading cycle: getList raises isLoading, passes
 * loadList as the data callback, and on completion clears isLoading, calls onDataSetChanged, then
 * the caller's callback.
 */
package com.obtarel.framework.data.source

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.ext.emptyAction
import com.obtarel.framework.ext.reset

abstract class ListDataSource<T> : DataSource<T>() {
    val isLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Pair<Int, String>>()

    abstract fun requestData(onGet: (data: List<T>) -> Unit, onComplete: () -> Unit)

    protected fun getList(onComplete: () -> Unit) {
        isLoading.postValue(true)
        // onDataSetChanged sees only data that requestData delivered to loadList before invoking
        // the completion lambda.
        requestData(::loadList) {
            isLoading.postValue(false)
            onDataSetChanged()
            onComplete()
        }
    }

    open fun loadList(data: List<T>) {
        this.data.reset(data)
    }

    open fun refresh(onComplete: () -> Unit = emptyAction) {
        getList(onComplete)
    }
}
