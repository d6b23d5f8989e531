/*
 * Base ViewModel that is also a lifecycle observer and carries a click listener, a progress
 * counter and a helper for launching coroutines. showProgress and cancelProgress share one
 * counter, so overlapping loads keep a single dialog up until the last one ends. launchOnUI pairs
 * those calls in a finally block and sends errors to launchErrorHandle unless the caller passes
 * its own handler.
 */
package com.obtarel.framework

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.lifecycle.ILifecycleObserver
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), ILifecycleObserver {

    /** View点击监听 */
    var onClick: View.OnClickListener? = null

    /** 是否为空 */
    val isEmpty = MutableLiveData<Boolean>()

    /** 当前进度条数量 */
    val progressCount: AtomicInteger by lazy { AtomicInteger(0) }

    /** 当前进度条状态 */
    val progressStatus: MutableLiveData<ProgressStatus> by lazy { MutableLiveData() }

    //region 默认实现生命周期方法
    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    /**
     * Drops the listener that the fragment set.
     */
    override fun onDestroy() {
        onClick = null
    }
    //endregion

    /** 实例化当前ViewModel所有的观察者 */
    open fun observe(owner: LifecycleOwner) {}

    /** 显示进度框 */
    @MainThread
    fun showProgress() {
        // Calls are counted, so overlapping loads post SHOW while the count rises, 0 to 1 to 2.
        // The count starts at 0, so a cancel with no matching show takes it to -1, and the next
        // show then reaches only 0 and posts nothing.
        if (progressCount.incrementAndGet() > 0) {
            // postValue delivers on the main thread, and only the last of several quick posts is
            // seen.
            progressStatus.postValue(ProgressStatus.SHOW_PROGRESS)
        }
    }

    /** 隐藏进度框 */
    @MainThread
    fun cancelProgress() {
        // For the count 2 to 1 nothing is posted; for 1 to 0 CANCEL_PROGRESS is posted.
        if (progressCount.decrementAndGet() <= 0) {
            progressStatus.postValue(ProgressStatus.CANCEL_PROGRESS)
        }
    }

    /**
     * 开启协程
     * @param withProgress 是否显示加载困
     * @param ignoreCancel 是否忽略CancellationException抛出的异常, 不显示错误提示
     * @param onError 开启协程中发生异常, 进行的回调, 可借此处理一些特殊的异常情况
     * @param onFinally 无论开启协程是否发生异常, 都会进行的回调, 可借此处理一些清理工作
     */
    fun launchOnUI(
        withProgress: Boolean = false,
        ignoreCancel: Boolean = true,
        onError: (Throwable) -> Unit = { launchErrorHandle(it) },
        onFinally: () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit): Job {
        // viewModelScope cancels the job when the ViewModel is cleared.
        return viewModelScope.launch {
            if (withProgress) showProgress()
            try {
                block()
            } catch (e: Throwable) {
                // On the JVM, coroutine cancellation throws this same exception type, so a
                // cancelled job lands in this branch.
                if (ignoreCancel && e is CancellationException) {
                    // Job is cancel, ignore exception and not call onError(e)
                    LogUtils.d("Job is cancel!", e)
                } else {
                    onError(e)
                }
            } finally {
                // onFinally runs before the progress count drops, even after an error or
                // cancellation.
                onFinally()
                if (withProgress) cancelProgress()
            }
        }
    }

    /**
     * 协程发生异常时的错误处理
     */
    open fun launchErrorHandle(e: Throwable) {
        Timber.e(e, "class: %s", this::class.java.simpleName)
        ToastUtils.showShort(e.message)
    }
}
