/*
 * Callback that hands over a clicked model together with its list position.
 */
package com.obtarel.framework

interface OnModelClickListener<T> {

    fun onModelClick(position: Int, model: T)

}
