/*
 * Adds page tracking on top of the list cycle: refresh restarts at page 1, loadMore advances mPage
 * before fetching, and loadList clears held data on page 1 but appends on later pages.
 */
package com.obtarel.framework.data.source

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.ext.emptyAction

abstract class PageDataSource<T> : ListDataSource<T>() {
    protected var mPage = 1
    protected var mPageSize = 20
    val isNoMore = MutableLiveData<Boolean>()

    override fun refresh(onComplete: () -> Unit) {
        mPage = 1
        super.refresh(onComplete)
    }

    open fun loadMore(onComplete: () -> Unit = emptyAction) {
        mPage++
        getList(onComplete)
    }

    override fun loadList(data: List<T>) {
        if (1 == mPage) {
            this.data.clear()
        }
        if (data.isNotEmpty()) {
            this.data.addAll(data)
        }
    }

    override fun onDataSetChanged() {
        // Fewer items than a full set of pages means the last page was short
        isNoMore.postValue(data.size < mPage * mPageSize)
        super.onDataSetChanged()
    }
}
