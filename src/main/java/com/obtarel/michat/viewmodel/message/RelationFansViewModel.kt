/*
 * Serves a fans screen: a Paging 3 flow of fans, a manual page-by-page fans list, and follow and
 * relation actions. Each action runs a repository call through the launch helper and posts the
 * result into a private MutableLiveData, which is exposed read-only. getFansList depends on a page
 * counter that persists between calls.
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
import com.obtarel.michat.model.data.source.FansPageDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RelationFansViewModel @Inject constructor(@ApplicationContext private val context: Context, private val messageRepository: MessageRepository) : BaseViewModel()  {
    /**
     * Next page for getFansList. It starts at 1 and advances only after a page within pageCount is
     * posted. Nothing resets it, so repeated calls keep moving forward.
     */
    private var _fansCurrentPage = 1
    private var _pageSize = 5

    private val _fansListInfo = MutableLiveData<FollowBean>()
    val fansListInfo: LiveData<FollowBean> = _fansListInfo

    private val _fansListInfoStatus = MutableLiveData<LoadState>()
    val fansListInfoStatus: LiveData<LoadState> = _fansListInfoStatus

    private val _relationInfo = MutableLiveData<RelationBean>()
    val relationInfo: LiveData<RelationBean> = _relationInfo

    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean> = _cancelFollow

    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo: LiveData<DefaultBean> = _addRelationInfo

    private val _followPerson = MutableLiveData<DefaultBean>()
    val followPerson: LiveData<DefaultBean> = _followPerson

    /**
     * Builds a new Pager on every call. It asks for 10 items first, then 1 per page, and each
     * invalidation creates a fresh FansPageDataSource.
     */
    fun getData(): Flow<PagingData<RelationInfo>> {
        return Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = { FansPageDataSource(messageRepository) }
        ).flow
    }

    /**
     * Example with pageCount 3: calls post pages 1, 2 and 3. A fourth call requests page 4, posts
     * nothing, and leaves the counter at 4. It still reports Success, so observers see the status
     * change without new data.
     */
    fun getFansList(token: String){
        launch(block = {
            _fansListInfoStatus.value = LoadState.Loading()
            val bean = messageRepository.getMessageFansList(token,_fansCurrentPage,_pageSize)
            if(_fansCurrentPage<=bean.pageCount){
                _fansListInfo.value = bean
                _fansCurrentPage += 1
            }
            _fansListInfoStatus.value = LoadState.Success()
        },onError = {
            _fansListInfoStatus.value = LoadState.Fail(it.message?:"获取粉丝列表失败")
        })
    }

    fun getRelation(userId:Int){
        launch(block = {
            val b = messageRepository.getRelation(userId)
            _relationInfo.value = b
        })
    }

    /*
    * 关注
    * */
    fun addRelation(userId:Int){
        // Passes the fixed value 91 with userId and posts the result unchanged. No onError is
        // given here, unlike getFansList.
        launch(block = {
            val b = messageRepository.addRelation(91, userId)
            _addRelationInfo.value = b
        })
    }

    /*
    * 取消关注
    * */
    fun cancelPerson(friendId:String){
        // Posts the repository result for friendId into cancelFollow.
        launch(block = {
            val b = messageRepository.cancelFollow(friendId)
            _cancelFollow.value = b
        })
    }

    /**
     * 发起关注请求
     * @param friendId String
     */
    fun followPerson(friendId:String){
        // Same pattern as cancelPerson, posting into followPerson.
        launch(block = {
            val b = messageRepository.followPerson(friendId)
            _followPerson.value = b
        })
    }

}
