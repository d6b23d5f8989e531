package com.obtarel.michat.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Reads the activity's store on each invocation, not at construction.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
