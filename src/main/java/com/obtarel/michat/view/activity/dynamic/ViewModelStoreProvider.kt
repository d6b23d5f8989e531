/*
 * Adapts an activity into a function that returns its ViewModel store, for APIs that take a store
 * supplier.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
