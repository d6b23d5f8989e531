/*
 * Immutable wrapper pairing an MConversation with peer and type strings.
 */
package com.obtarel.michat.model.data.bean.message

data class TimConversation(
    val mConversation: MConversation,
    val peer: String,
    val type: String
)
