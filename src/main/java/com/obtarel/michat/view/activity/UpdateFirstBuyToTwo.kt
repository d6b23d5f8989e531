/*
 * Moves the stored first-buy flag from 1 to 2; other values stay.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.helper.DataStoreHelper

suspend fun updateFirstBuyToTwo() {
    if (DataStoreHelper.getFirstBuy() == 1) DataStoreHelper.setFirstBuy(2) // 第一次购买的时候要修改一下
}
