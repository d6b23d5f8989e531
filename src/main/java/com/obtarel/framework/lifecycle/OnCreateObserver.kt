/*
 * Forwards the owner-taking ON_CREATE callback to an abstract no-argument onCreate that subclasses
 * must define.
 */
package com.obtarel.framework.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer of ON_CREATE only.
 */
abstract class OnCreateObserver : DefaultLifecycleObserver {
    abstract fun onCreate()

    override fun onCreate(owner: LifecycleOwner) = onCreate()
}
