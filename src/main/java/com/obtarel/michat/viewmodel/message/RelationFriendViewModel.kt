/*
 * Gives a screen the friend-relation actions and a paged friend list. Each action method makes one
 * MessageRepository call inside the launch helper. It stores the result in its own private
 * MutableLiveData, which is exposed read-only. The streams are separate, so a new call replaces
 * only the latest value of its own stream. Each read of data builds a new Pager over a new
 * FriendPageDataSource, so every collector gets its own load chain. The Pager asks for 10 items on
 * the first load and 1 on each later load, with no placeholders.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.model.data.source.FriendPageDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RelationFriendViewModel @Inject constructor(
    @ApplicationContext private val context: Context, private val messageRepository: MessageRepository
) : BaseViewModel() {

    private val _relationInfo = MutableLiveData<RelationBean>()
    val relationInfo: LiveData<RelationBean> = _relationInfo

    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean> = _cancelFollow

    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo: LiveData<DefaultBean> = _addRelationInfo

    private val _followPerson = MutableLiveData<DefaultBean>()
    val followPerson: LiveData<DefaultBean> = _followPerson

    /**
     * 分页
     */
    val data: Flow<PagingData<RelationInfo>>
        get() = Pager(PagingConfig(
            pageSize = 1,
            enablePlaceholders = false,
            initialLoadSize = 10,
        ), pagingSourceFactory = {
            FriendPageDataSource(
                messageRepository
            )
        }).flow


    fun getRelation(userId: Int) {
        launch {
            val relationInfo = messageRepository.getRelation(userId)
            // The value is set directly rather than posted, so the coroutine must resume on the
            // main thread. Observers see only the newest result, not every earlier one.
            _relationInfo.value = relationInfo
        }
    }

    fun addRelation(userId: Int) {
        launch {
            // Every addRelation call sends this same fixed type; only userId changes.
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

}
