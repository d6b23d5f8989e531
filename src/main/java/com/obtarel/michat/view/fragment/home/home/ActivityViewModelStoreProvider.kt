/*
 * When invoked, returns the host activity's ViewModelStore; requireActivity throws if the fragment
 * is not attached then.
 */
package com.obtarel.michat.view.fragment.home.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
