/*
 * Exposes whether the app is a debug build, computed once on first read.
 */
package com.obtarel.framework.ext

import com.blankj.utilcode.util.AppUtils

val isDebug: Boolean by lazy { AppUtils.isAppDebug() }
