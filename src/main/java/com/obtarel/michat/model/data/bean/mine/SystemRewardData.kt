/*
 * Mutable pair of Double reward amounts, reassignable after construction.
 */
package com.obtarel.michat.model.data.bean.mine

data class SystemRewardData(
    var yueRewardChatbi:Double,
    var nianRewardChatbi:Double
)
