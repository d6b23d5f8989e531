/*
 * Adapts an activity into a function that returns its default ViewModel factory, for places that
 * expect a factory-supplying lambda.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
