package com.obtarel.framework.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Observes [lifecycle] from its construction on; subclasses override the callbacks they need.
 */
open class LifecycleObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    open fun onCreate() {}

    open fun onDestroy() {}

    override fun onCreate(owner: LifecycleOwner) = onCreate()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
