/*
 * Contract for a parent that records checked models and answers whether an item is checked.
 */
package com.obtarel.framework

interface ICheckedParent<T> {

    fun updateChecked(models: T)

    fun isChecked(item: T): Boolean
}
