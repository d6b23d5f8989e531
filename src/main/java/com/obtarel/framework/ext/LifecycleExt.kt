/*
 * Adds helpers that run a block when a Lifecycle creates or destroys, derive a MediatorLiveData
 * from a source LiveData, and rewrite a MutableLiveData's current value. Each writer picks
 * postValue when post is true and setValue otherwise, then returns the value it wrote.
 */
package com.obtarel.framework.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.lifecycle.OnCreateObserver
import com.obtarel.framework.lifecycle.OnDestroyObserver

/**
 *
 * 首次创建
 * [once] true只回调一次, false每次都回调
 * */
fun Lifecycle.doOnCreate(once: Boolean = true, block: () -> Unit) {
    addObserver(object : OnCreateObserver() {
        override fun onCreate() {
            // With once true the observer removes itself before block runs, so a later event no
            // longer reaches it even if block throws.
            if (once) removeObserver(this)
            block()
        }
    })
}

/**
 * 销毁通知
 * [once] true只回调一次, false每次都回调
 * */
fun Lifecycle.doOnDestroy(once: Boolean = true, block: () -> Unit) {
    addObserver(object : OnDestroyObserver {
        override fun onDestroy() {
            if (once) removeObserver(this)
            block()
        }
    })
}

/**
 * [Transformations.map] 封装的扩展函数
 * 直接调用 [mapper]
 * */
fun <I, O> LiveData<I>.trans(mapper: (MediatorLiveData<O>, I?) -> Unit): MediatorLiveData<O> {
    val data = MediatorLiveData<O>()
    // trans never writes data itself; mapper gets the mediator and decides whether and what to
    // set.
    data.addSource(this) { mapper.invoke(data, it) }
    return data
}

/**
 * [Transformations.map] 封装的扩展函数
 *
 * [setOnInputNull] 判断输入值为 null 或 非null 时调用 [mapper] , 为true 两种情况都掉用, 反之只调用 非null 状态
 * [setOnOutputNull] 判断输出值为 null 或 非null 时 调用 setValue ,, 为true 两种情况都set, 反之只set有值的情况
 *
 * [mapper] 返回值为 null 或 非null
 *
 * */
fun <I, O> LiveData<I>.transWithSet(
    setOnInputNull: Boolean = true, setOnOutputNull: Boolean = true,
    mapper: (I?) -> O?
): MediatorLiveData<O> {
    val data = MediatorLiveData<O>()
    data.addSource(this) {
        // With setOnInputNull false a null input skips mapper and data keeps its previous value; a
        // null mapper result is dropped the same way unless setOnOutputNull is true.
        if (it != null || setOnInputNull) {
            val out = mapper.invoke(it)
            if (out != null || setOnOutputNull) {
                data.value = out
            }
        }
    }
    return data
}

/**
 * 更新当前的值
 * 调用 [update] 必须保证 当前是有数据
 * 基本数据类型, 只能使用 onNull 的默认值
 * */
fun <T> MutableLiveData<T>.update(
    post: Boolean = false,
    onNull: T? = null,
    update: (T) -> Unit = {}
): T? {
    // A null current value skips update and writes onNull instead; otherwise update changes the
    // held object and that same object is set again so observers are notified.
    var result: T? = onNull
    value?.let {
        update(it)
        result = it
    }
    if (post) postValue(result) else setValue(result)
    return result
}

/**
 * 切换当前布尔数据
 * */
fun MutableLiveData<Boolean>.toggle(post: Boolean = false, onNull: Boolean? = null): Boolean? {
    var result: Boolean? = onNull
    value?.let { result = !it }
    if (post) postValue(result) else setValue(result)
    return result
}

/**
 * 切换当前数据 0/1
 * */
fun MutableLiveData<Int>.toggle(post: Boolean = false, onZero: Int = 1): Int {
    // Example: 5 becomes 0, while 0 or null becomes onZero, which defaults to 1.
    val result = if ((value ?: 0) != 0) 0 else onZero
    if (post) postValue(result) else setValue(result)
    return result
}

/**
 * +1
 * */
fun MutableLiveData<Int>.inc(post: Boolean = false): Int? {
    val data = value
    // A null current value writes nothing and returns null.
    return data?.let {
        val result = it + 1
        if (post) postValue(result) else setValue(result)
        result
    }
}

/**
 * -1
 * */
fun MutableLiveData<Int>.dec(post: Boolean = false): Int? {
    val data = value
    return data?.let {
        val result = it - 1
        if (post) postValue(result) else setValue(result)
        result
    }
}
