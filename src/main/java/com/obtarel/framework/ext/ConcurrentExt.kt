/*
 * Extension functions that cancel a scheduled future or a coroutine job, skipping the call only
 * when it is already both cancelled and finished.
 */
package com.obtarel.framework.ext

import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Job

fun ScheduledFuture<*>.finish(mayInterruptIfRunning: Boolean = true) {
    if (isCancelled && isDone)
        return;

    cancel(mayInterruptIfRunning)
}

fun Job.finish() {
    if (isCancelled && isCompleted)
        return

    cancel()
}
