/*
 * Named integer codes that the app's code refers to instead of literal values.
 */
package com.obtarel.michat.base

object Config {
    const val CODE_SUCCESS = 1
    const val CODE_500 = 500
    const val CODE_TONG_ZHI = 600
    const val CODE_HAVE_NO_MONEY= 501
}
