/*
 * Runs the video screen's actions (following a user, adding or removing a relation, loading a
 * user's info and deleting a video) as repository calls through the project's launch helper. Each
 * result is published into a private MutableLiveData that observers read through a read-only
 * LiveData getter. Only following and adding a relation also publish a LoadState: Loading before
 * the call, Success once the result is posted, or Fail with the error message or a fixed fallback
 * text.
 */
package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import javax.inject.Inject

class VideoViewModel @Inject constructor(
    private val mineRepository: MineRepository
) : BaseViewModel() {
    /**
     * Holds the follow response. It can be null when no user token was present.
     */
    private val _followPersonInfo = MutableLiveData<DefaultBean>()
    val followPersonInfo : LiveData<DefaultBean>
        get() = _followPersonInfo

    private val _followPersonStatus = MutableLiveData<LoadState>()
    val followPersonStatus : LiveData<LoadState>
        get() = _followPersonStatus

    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo : LiveData<DefaultBean>
        get() = _addRelationInfo

    private val _addRelationStatus = MutableLiveData<LoadState>()
    val addRelationStatus : LiveData<LoadState>
        get() = _addRelationStatus

    private val _removeRelationInfo = MutableLiveData<DefaultBean>()
    val removeRelationInfo : LiveData<DefaultBean>
        get() = _removeRelationInfo

    private val _deleteByVideoIdInfo = MutableLiveData<DefaultBean>()
    val deleteByVideoIdInfo : LiveData<DefaultBean>
        get() = _deleteByVideoIdInfo

    private val _voiceTime = MutableLiveData<Int>()
    val voiceTime: LiveData<Int> get() = _voiceTime

    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo : LiveData<NoTokenUserInfo> get() = _userInfo
    /**
     * When MiChatApplication.userToken is null, the let block is skipped. No request is sent,
     * followPersonInfo receives null and the status still moves to Success.
     */
    fun followPerson(friendId: String){
        launch(block = {
            _followPersonStatus.value = LoadState.Loading()
            val defaultBean = MiChatApplication.userToken?.let {
                mineRepository.followPerson(
                    it, friendId)
            }
            _followPersonInfo.value = defaultBean
            _followPersonStatus.value = LoadState.Success()
        },onError = {
            _followPersonStatus.value = LoadState.Fail(it.message?:"关注失败")
        })
    }
    /**
     * The remarks value defaults to an empty string and is passed to the repository unchanged,
     * with type and resId.
     */
    fun addRelation(type:Int, resId: Int,remarks:String = "") {
        launch(block = {
            _addRelationStatus.value = LoadState.Loading()
            val defaultBean = mineRepository.addRelation(type, resId,remarks)
            _addRelationInfo.value = defaultBean
            _addRelationStatus.value = LoadState.Success()
        },onError = {
            _addRelationStatus.value = LoadState.Fail(it.message?:"点赞失败")
        })
    }

    /**
     * No status LiveData and no onError handler are used here, so nothing in this class reacts to
     * a failure. Only cancelRelation's result is published.
     */
    fun removeRelation(type:Int,  resId: Int,remarks:String = "") {
        launch(block = {
            val defaultBean = mineRepository.cancelRelation(type, resId)
            _removeRelationInfo.value = defaultBean
        })
    }
    fun getUserInfo(id:String,) {
        launch(block = {
            val noTokenUserInfo = mineRepository.getUserInfo(id)
            _userInfo.value = noTokenUserInfo
        })
    }
    /**
     * A failed delete leaves deleteByVideoIdInfo unchanged, because no onError handler is passed.
     */
    fun deleteByVideoId( id:Int  ) {
        launch(block = {
            val defaultBean = mineRepository.deleteByVideoId(id)
            _deleteByVideoIdInfo.value = defaultBean
        })
    }
}
