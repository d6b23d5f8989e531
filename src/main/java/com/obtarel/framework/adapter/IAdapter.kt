package com.obtarel.framework.adapter

/**
 * A list adapter whose rows are [AdapterItem]s chosen by an item type.
 */
interface IAdapter<T> {

    fun getData(): List<T>

    fun setData(data: List<T>)

    /**
     * Rows whose types are equal share their items' kind.
     */
    fun getItemType(t: T?): Any?

    fun createItem(type: Any): AdapterItem<T>

    fun getCurrentPosition(): Int
}
