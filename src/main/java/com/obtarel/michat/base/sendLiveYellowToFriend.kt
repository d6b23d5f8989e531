/*
 * Calls liveYellowSendFriend with the user token and friend id; it throws if either is null.
 */
package com.obtarel.michat.base

import com.obtarel.michat.api.MessageService
import com.obtarel.michat.model.data.RetrofitFactory

suspend fun sendLiveYellowToFriend(){
    RetrofitFactory.instance.getService(MessageService::class.java)
        .liveYellowSendFriend(MiChatApplication.userToken!!,MiChatApplication.friendInfo?.data?.id!!)
}
