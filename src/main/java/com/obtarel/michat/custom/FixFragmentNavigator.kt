package com.obtarel.michat.custom

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Fragment navigator for the home tabs. Instead of replacing the shown fragment it hides it and
 * shows the target, creating the target only on its first visit (tagged with the destination id).
 * Each tab therefore keeps its view and state while another tab is shown.
 */
@Navigator.Name("fixFragment")
class FixFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // A transaction after the state was saved would be lost, so the navigation is dropped.
        if (manager.isStateSaved) return null
        var className = destination.className
        if (className[0] == '.') className = context.packageName + className
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()
        var fragment = manager.findFragmentByTag(tag)
        for (shown in manager.fragments) {
            if (shown !== fragment && shown.id == containerId) transaction.hide(shown)
        }
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        transaction.commit()
        return destination
    }
}
