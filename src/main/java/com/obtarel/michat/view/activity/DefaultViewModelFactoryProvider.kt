/*
 * Supplies a ComponentActivity's default ViewModel factory through a function type, reading it
 * again on each invoke.
 */
package com.obtarel.michat.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
