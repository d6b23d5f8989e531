/*
 * Gives a screen the same relation actions as RelationFriendViewModel: one MessageRepository call
 * per method inside the launch helper, with the result written to a private MutableLiveData and
 * exposed read-only. The friend list here comes as single pages fetched on request, not through a
 * Paging flow.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RelationFriendViewModelA @Inject constructor(
    @ApplicationContext private val context: Context, private val messageRepository: MessageRepository
) : BaseViewModel() {

    private val _FriendListInfo = MutableLiveData<FollowBean>()
    val friendListInfo: LiveData<FollowBean> = _FriendListInfo

    private val _relationInfo = MutableLiveData<RelationBean>()
    val relationInfo: LiveData<RelationBean> = _relationInfo

    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean> = _cancelFollow

    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo: LiveData<DefaultBean> = _addRelationInfo

    private val _followPerson = MutableLiveData<DefaultBean>()
    val followPerson: LiveData<DefaultBean> = _followPerson

    fun getRelation(userId: Int) {
        launch {
            val relationInfo = messageRepository.getRelation(userId)
            // The value is set directly rather than posted, so it relies on the launch helper
            // resuming on the main thread.
            _relationInfo.value = relationInfo
        }
    }

    fun addRelation(userId: Int) {
        launch {
            val relationType = 91
            val relationInfo = messageRepository.addRelation(relationType, userId)
            _addRelationInfo.value = relationInfo
        }
    }


    fun cancelPerson( friendId: String) {
        launch {
            val cancelFollow = messageRepository.cancelFollow(friendId)
            _cancelFollow.value = cancelFollow
        }
    }

    fun followPerson( friendId: String) {
        launch{
            val followPerson = messageRepository.followPerson(friendId)
            _followPerson.value = followPerson
        }
    }

    /**
     * The caller supplies the page number, and the page size is fixed at 15. Each call replaces
     * friendListInfo with just that page, so a screen showing several pages must merge them
     * itself. Calls made close together can finish in any order, so the last page to arrive is the
     * one that stays.
     */
    fun getFriendList(pagenum: Int) {
        launch {
            val friendListInfo = messageRepository.getFriendList(pagenum, 15)
            _FriendListInfo.value = friendListInfo
        }
    }

}
