/*
 * Builds ViewModels by reflection, looking up the public constructor whose parameter types match
 * classes and calling it with args in the same order.
 */
package com.obtarel.framework.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ArgsFactory(
    private val classes: Array<Class<*>>,
    private vararg val args: Any?
) : ViewModelProvider.Factory {

    /**
     * classes and args must match in count and type, or getConstructor or newInstance throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass
            .getConstructor(*classes)
        return constructor
            .newInstance(*args)
    }
}
