/*
 * Moves the stored first-buy flag from 1 to 0; other values stay.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.helper.DataStoreHelper

suspend fun updateFirstBuyToZero() {
    if (DataStoreHelper.getFirstBuy() == 1) DataStoreHelper.setFirstBuy(0) // 第一次购买的时候要修改一下
}
