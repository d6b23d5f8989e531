/*
 * Forwards the owner-taking ON_DESTROY callback to a no-argument onDestroy that implementers must
 * define.
 */
package com.obtarel.framework.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer of ON_DESTROY only.
 */
interface OnDestroyObserver : DefaultLifecycleObserver {
    fun onDestroy()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
