/*
 * Turns relation and follow actions into observable results: each public method starts a coroutine
 * through the launch helper, awaits one MessageRepository call and stores the returned bean in a
 * private MutableLiveData that callers watch through a read-only LiveData property. The holders
 * share no state, so the methods can be called in any order. A later call to the same method
 * replaces the earlier value, and observers get only the latest bean.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RelationFollowViewModelA @Inject constructor(@ApplicationContext private val context: Context, private val messageRepository: MessageRepository)
    :BaseViewModel() {


    /**
     * Holds the latest page of followed users; each getFollowList call overwrites it instead of
     * appending, so merging pages is left to the observer.
     */
    private val _followListInfo = MutableLiveData<FollowBean>()

    val followListInfo: LiveData<FollowBean>
        get() = _followListInfo

    private val _IronOfFansListInfo = MutableLiveData<FollowBean>()

    val IronOfFansListInfo: LiveData<FollowBean>
        get() = _IronOfFansListInfo

    private val _followListInfoStatus = MutableLiveData<LoadState>()
    val followListInfoStatus: LiveData<LoadState> get() = _followListInfoStatus




    private val _relationInfo = MutableLiveData<RelationBean>()

    val relationInfo: LiveData<RelationBean>
        get() = _relationInfo

    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean>
        get() = _cancelFollow

    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo: LiveData<DefaultBean>
        get() = _addRelationInfo

    private val _followPerson = MutableLiveData<DefaultBean>()
    val followPerson: LiveData<DefaultBean>
        get() = _followPerson

    fun getRelation(userId: Int){
        launch {
            val bean = messageRepository.getRelation(userId)
            // Assigning value rather than posting needs the main thread, because LiveData's
            // setValue throws on any other thread.
            _relationInfo.value = bean
        }
    }

    fun addRelation(userId: Int){
        launch {
            val bean = messageRepository.addRelation(91,userId)
            _addRelationInfo.value = bean
        }
    }

    fun cancelPerson(friendId: String){
        launch {
            val bean = messageRepository.cancelFollow(friendId)
            _cancelFollow.value = bean
        }
    }

    fun followPerson(friendId: String){
        launch {
            val bean = messageRepository.followPerson(friendId)
            _followPerson.value = bean
        }
    }

    fun getFollowList(pagenum: Int){
        launch {
            // Always requests a page size of 15 for whatever page number the caller passes.
            val bean =  messageRepository.getFollowList(pagenum, 15)
            _followListInfo.value = bean
        }
    }

    fun getIronOfFansList(pageNo: Int,sex:Int) {
        launch {
            // The repository takes sex first, so the method's parameters are reordered here; the
            // page size is again fixed at 15.
            val bean =  messageRepository.getIronOfFansList(sex,pageNo, 15)
            _IronOfFansListInfo.value = bean
        }
    }



}
