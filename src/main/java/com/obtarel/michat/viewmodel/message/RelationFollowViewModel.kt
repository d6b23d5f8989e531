/*
 * A view model that exposes a paged follow list and wraps single MessageRepository calls for
 * looking up, adding, following and cancelling relations. Each action method starts a coroutine
 * through the launch helper, awaits one repository call, and stores the result in a private
 * MutableLiveData. The UI observes the read-only LiveData paired with it. The actions share no
 * state, so they can be called in any order.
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
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.model.data.source.FollowPageDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RelationFollowViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository,
) : BaseViewModel() {
    private val _followListInfo: MutableLiveData<FollowBean> =
        MutableLiveData()
    val followListInfo: LiveData<FollowBean> = _followListInfo

    private val _followListInfoStatus: MutableLiveData<LoadState> =
        MutableLiveData()
    val followListInfoStatus: LiveData<LoadState> = _followListInfoStatus

    private val _relationInfo: MutableLiveData<RelationBean> =
        MutableLiveData()
    val relationInfo: LiveData<RelationBean> = _relationInfo

    private val _cancelFollow: MutableLiveData<DefaultBean> =
        MutableLiveData()
    val cancelFollow: LiveData<DefaultBean> = _cancelFollow

    private val _addRelationInfo: MutableLiveData<DefaultBean> =
        MutableLiveData()
    val addRelationInfo: LiveData<DefaultBean> = _addRelationInfo

    private val _followPerson: MutableLiveData<DefaultBean> =
        MutableLiveData()
    val followPerson: LiveData<DefaultBean> = _followPerson


    /**
     * Each call builds a new Pager, so calling it twice gives two separate paging streams. The
     * factory creates a fresh FollowPageDataSource whenever the pager needs one, always with 1 as
     * its second argument. The first load and every later page ask for 10 items, and placeholders
     * are off, so the list holds only loaded rows.
     */
    fun getData(): Flow<PagingData<RelationInfo>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = { FollowPageDataSource(messageRepository, 1) }
        ).flow
    }

    fun getRelation(userId:Int){
        launch({
            val relationInfo = messageRepository.getRelation(userId)
            // Assigning value must happen on the main thread, so this relies on the launch helper
            // running the block there.
            _relationInfo.value=relationInfo
        })
    }

    fun addRelation(userId:Int){
        launch({
            // The userId is sent as resId.
            val addRelation = messageRepository.addRelation(type = 91, resId = userId)
            _addRelationInfo.value=addRelation
        })
    }

    fun cancelPerson(friendId: String) {
        launch({
            val cancelPerson = messageRepository.cancelFollow(friendId)
            // Follow and unfollow results go to separate LiveData, so an observer of cancelFollow
            // never receives a followPerson response.
            _cancelFollow.value = cancelPerson
        })
    }

    fun followPerson(friendId: String) {
        launch({
            val followPerson = messageRepository.followPerson(friendId)
            _followPerson.value = followPerson
        })
    }
}
