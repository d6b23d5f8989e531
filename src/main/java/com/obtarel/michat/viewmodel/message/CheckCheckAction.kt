/*
 * Writes a fresh repository's checkCanVideo result for id and type into the view model's _check.
 */
package com.obtarel.michat.viewmodel.message

import com.obtarel.michat.model.data.MessageRepository

internal class CheckCheckAction(private val id: String, private val type: Int, private val model: MessageTextViewModel) {

     suspend fun invoke() {

        model._check.value = MessageRepository().checkCanVideo(id,type)

    }
}
