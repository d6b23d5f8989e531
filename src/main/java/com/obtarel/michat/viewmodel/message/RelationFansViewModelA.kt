/*
 * Exposes fan-list paging and follow and relation actions to the UI through read-only LiveData
 * views of private MutableLiveData fields. Each public method starts one repository call through
 * the launch helper and posts its result to a matching LiveData. Only the token-based fan-list
 * loader also reports loading, success and failure through fansListInfoStatus. That loader keeps a
 * page counter across calls, so repeated calls move forward one page at a time. Both getFansList
 * overloads publish into the same fansListInfo stream.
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

class RelationFansViewModelA @Inject constructor(
    @ApplicationContext private val context: Context, private val messageRepository: MessageRepository
) : BaseViewModel() {

    /**
     * Next page to request, starting at 1; it advances only after a page within bean.pageCount has
     * been published.
     */
    private var _fansCurrentPage = 1 //当前页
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

    //获取粉丝列表
    fun getFansList(token: String) {
        // Page at call time, kept so the error handler can reset the counter and a retry asks for
        // the same page.
        val requestedPage = _fansCurrentPage
        launch(
            {
                _fansListInfoStatus.value = LoadState.Loading()
                val bean = messageRepository.getMessageFansList(token, _fansCurrentPage, _pageSize)
                // With pageCount 3, pages 1 to 3 are published and the counter reaches 4. Later
                // calls still fetch but publish nothing and leave the counter at 4, while the
                // status still turns to Success.
                if (_fansCurrentPage <= bean.pageCount) {
                    _fansListInfo.value = bean
                    _fansCurrentPage++
                }
                _fansListInfoStatus.value = LoadState.Success()
            },
            {
                _fansCurrentPage = requestedPage
                _fansListInfoStatus.value = LoadState.Fail(it.message ?: "获取粉丝列表失败")
            })
    }

    //查询好友关系
    fun getRelation(userId: Int) {
        launch({
            val bean = messageRepository.getRelation(userId)
            _relationInfo.value = bean
        })
    }

    //添加好友关系
    fun addRelation(userId: Int) {
        launch({
            val bean = messageRepository.addRelation(91, userId)
            _addRelationInfo.value = bean
        })
    }

    //取消关注
    fun cancelPerson(friendId: String) {
        launch({
            var bean = messageRepository.cancelFollow(friendId)
            _cancelFollow.value = bean
        })
    }

    //关注粉丝
    fun followPerson(friendId: String) {
        launch({
            var bean = messageRepository.followPerson(friendId)
            _followPerson.value = bean
        })
    }

    //获取粉丝列表
    fun getFansList(pagenum: Int) {
        // Fetches a fixed 15 entries for the given page, without reading or changing
        // _fansCurrentPage or the status stream.
        launch({
            val bean = messageRepository.getFansList(pagenum, 15)
            _fansListInfo.value = bean
        })
    }
}
