/*
 * Immutable value class for a call invitation, with its inviter, invitees, invite ID, timeout and
 * nested CustomCallBean payload.
 */
package com.obtarel.michat.model.data.bean.message

data class CallBean(
    val actionType: Int,
    val businessID: Int,
    val data: CustomCallBean,
    val inviteID: String,
    val inviteeList: List<String>,
    val inviter: String,
    val onlineUserOnly: Boolean,
    val timeout: Int
)
