/*
 * Publishes a fresh repository's account-relation result for id through the view model's
 * _searchId.
 */
package com.obtarel.michat.viewmodel.message

import com.obtarel.michat.model.data.MessageRepository

internal class SearchIdAction(private val id: String, private val model: MessageTextViewModel) {

     suspend fun invoke() {
        model._searchId.value = MessageRepository().getAccountRelation(id)
    }
}
