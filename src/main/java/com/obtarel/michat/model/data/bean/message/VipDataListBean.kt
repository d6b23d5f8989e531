/*
 * Pairs an IM SDK conversation with its VIP data record as one immutable value.
 */
package com.obtarel.michat.model.data.bean.message

import com.tencent.imsdk.v2.V2TIMConversation

data class VipDataListBean(
    val data1: V2TIMConversation,
    val data2: VipDatas,
)
