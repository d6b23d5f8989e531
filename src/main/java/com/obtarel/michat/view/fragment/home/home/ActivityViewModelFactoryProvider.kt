/*
 * When invoked, returns the host activity's default ViewModel factory; requireActivity throws if
 * the fragment is detached then.
 */
package com.obtarel.michat.view.fragment.home.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
