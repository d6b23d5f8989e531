/*
 * Reified shortcuts that get a ViewModel scoped to a ViewModelStoreOwner, through either the
 * default provider factory or ArgsFactory built from the given arguments and their runtime
 * classes.
 */
package com.obtarel.framework.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModel(): VM {
    return ViewModelProvider(this).get(VM::class.java)
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModel(vararg args: Any): VM {
    val argsClass: Array<Class<*>> = args.map { it.javaClass }.toTypedArray()
    return ViewModelProvider(this, ArgsFactory(argsClass, *args)).get(VM::class.java)
}
