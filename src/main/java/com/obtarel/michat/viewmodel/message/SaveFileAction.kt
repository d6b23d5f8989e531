/*
 * Puts a fresh repository's fileSave result for id, url, type and price into _check, the field
 * CheckCheckAction also writes.
 */
package com.obtarel.michat.viewmodel.message

import com.obtarel.michat.model.data.MessageRepository

internal class SaveFileAction(
    private val id: String,
    private val url: String,
    private val type: Int,
    private val price: String,
    private val model: MessageTextViewModel
) {

     suspend fun invoke() {

        model._check.value = MessageRepository().fileSave(id, url, type, price)

    }
}
