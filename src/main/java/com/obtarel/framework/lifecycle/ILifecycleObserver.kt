/*
 * Forwards each of the six owner-taking lifecycle callbacks to the matching no-argument method and
 * drops the owner.
 */
package com.obtarel.framework.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callbacks without the owner argument, for observers such as the ViewModels.
 */
interface ILifecycleObserver : DefaultLifecycleObserver {
    /**
     * None of the six has a body, so every implementer must define all of them, even as empty
     * methods.
     */
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    override fun onCreate(owner: LifecycleOwner) = onCreate()
    override fun onStart(owner: LifecycleOwner) = onStart()
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
    override fun onStop(owner: LifecycleOwner) = onStop()
    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
