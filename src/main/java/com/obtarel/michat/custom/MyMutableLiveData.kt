package com.obtarel.michat.custom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that is not sticky: an observer only gets values set after it started
 * observing, so a screen that is recreated does not act again on an old result.
 */
class MyMutableLiveData<T> : MutableLiveData<T>() {
    private var mVersion = 0
    private val mWrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T?) {
        mVersion++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = mVersion
        val wrapper = Observer<T> { value ->
            if (mVersion > startVersion) observer.onChanged(value)
        }
        mWrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = mWrappers.remove(observer) ?: observer
        if (wrapper === observer) mWrappers.values.remove(observer)
        super.removeObserver(wrapper)
    }
}
