/*
 * BaseViewModel with nothing added, for screens that need no ViewModel logic.
 */
package com.obtarel.framework

class EmptyViewModel : BaseViewModel()
