/*
 * Backs a screen that pages through a chat list, follows and unfollows users, loads the logged-in
 * user's info and counts elapsed minutes. Each repository call runs through launch, and its result
 * is published as LiveData for the view to observe. Paging reads and updates the shared
 * _currentPage, so successive getSelectChatList calls walk the pages in turn. The minute counter
 * starts on its own HandlerThread in initData and is torn down by stopTimeCount, which expects
 * initData to have run first.
 */
package com.obtarel.michat.viewmodel.home

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.SelectChatBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SelectChatViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeHandler: Handler? = null
    private var mTimeRunnable: Runnable? = null

    private var _voiceTime: MutableLiveData<Int> = MutableLiveData<Int>()
    val voiceTime: LiveData<Int> = _voiceTime

    /**
     * Page number sent with the next request; it starts at 1, moves up after a response with data
     * and goes back to 1 after an empty one, so the list wraps around.
     */
    private val _currentPage = MutableLiveData(1)
    private var _selectChatListInfo : MutableLiveData<SelectChatBean?> = MutableLiveData()
    val selectChatListInfo: LiveData<SelectChatBean?> = _selectChatListInfo
    private var _selectChatListStatus = MutableLiveData<LoadState>()
    val selectChatListStatus: LiveData<LoadState> = _selectChatListStatus
    private var _womanSelect : MutableLiveData<Boolean> = MutableLiveData(false)
    fun setWomenSelect(isSelect : Boolean) {
        _womanSelect.postValue(isSelect)
    }
    fun getSelectChatList(sex:Int? = null ,pageSize: Int = 3) {
        launch({
            // When the women filter is off, the caller's sex argument is passed through; otherwise
            // the request always uses sex 2 and ignores that argument.
            if(_womanSelect.value == false) {
                _selectChatListStatus.postValue(LoadState.Loading())
                val selectChatListInfo = messageRepository.getSelectChatList(_currentPage.value!!, sex, pageSize)
                _selectChatListInfo.setValue(selectChatListInfo)
                _selectChatListStatus.postValue(LoadState.Success())
                // 当响应数据不为null时，更新分页数据
                if (selectChatListInfo != null) {
                    // Example: a request for page 2 that returns items leaves page 3 next, and an
                    // empty list resets it to 1; a null data list counts as non-empty and also
                    // advances the page.
                    when {
                        selectChatListInfo.data?.isEmpty() == true -> {
                            _currentPage.postValue(1)
                        }
                        else -> {
                            _currentPage.postValue(_currentPage.value?.plus(1))
                        }
                    }
                }
            } else {
                _selectChatListStatus.postValue(LoadState.Loading())
                val selectChatListInfo = messageRepository.getSelectChatList(_currentPage.value!!, 2, pageSize)
                _selectChatListInfo.setValue(selectChatListInfo)
                _selectChatListStatus.postValue(LoadState.Success())
                _currentPage.postValue(_currentPage.value?.plus(1))
                // 当响应数据不为null时，更新分页数据
                if (selectChatListInfo != null) {
                    when {
                        selectChatListInfo.data?.isEmpty() == true -> {
                            _currentPage.postValue(1)
                        }
                        else -> {
                            _currentPage.postValue(_currentPage.value?.plus(1))
                        }
                    }
                }
            }
        },{
            // A failure changes only the status, so selectChatListInfo keeps whatever it held
            // before.
            _selectChatListStatus.postValue(LoadState.Fail(it.message ?: "获取选聊列表失败"))
        })
    }

    private var _followPersonInfo : MutableLiveData<DefaultBean?> = MutableLiveData()
    val followPersonInfo: LiveData<DefaultBean?> = _followPersonInfo
    fun followPerson(id: String) {
        launch({
            val followPersonInfo = messageRepository.followPerson(id)
            _followPersonInfo.setValue(followPersonInfo)
        })
    }

    private var _cancelFollow : MutableLiveData<DefaultBean?> = MutableLiveData()
    val cancelFollow : LiveData<DefaultBean?> = _cancelFollow
    fun cancelFollow(id: String) {
        launch({
            val cancelFollowInfo = messageRepository.cancelFollow(id)
            _cancelFollow.setValue(cancelFollowInfo)
        })
    }

    private var _loginerInfo : MutableLiveData<NoTokenUserInfo?> = MutableLiveData()
    val loginerInfo: LiveData<NoTokenUserInfo?> = _loginerInfo
    fun loadLoginerInfo() {
        launch({
            // With no stored token, no request is made and null is published.
            val loginerInfo = MiChatApplication.userToken?.let { messageRepository.getLoginerInfo(it) }
            _loginerInfo.setValue(loginerInfo)
        })
    }

    fun updateTime() {
        launch({
            messageRepository.updateUserLoginTime()
        })
    }

    fun initData() {
        // A counter is already running while the runnable is set, so repeat calls create no second
        // thread.
        if (mTimeRunnable != null) return
        mTimeHandlerThread = HandlerThread("time-count-thread")
        mTimeHandlerThread!!.start()
        mTimeHandler = Handler(mTimeHandlerThread!!.looper)
        showTimeCount()
    }

    private fun showTimeCount() {
        if (mTimeRunnable != null) return
        // setValue must run on the main thread, so initData has to be called from there.
        _voiceTime.value = 0
        if (mTimeRunnable == null) {
            mTimeRunnable = object : Runnable {
                override fun run() {
                    // This runs on time-count-thread, hence postValue, and it re-posts itself so
                    // the value rises by one every 60,000 ms; three minutes after start it reads
                    // 3.
                    _voiceTime.postValue(_voiceTime.value!! + 1)
                    mTimeRunnable?.let { mTimeHandler?.postDelayed(it, 60 * 1000) }
                }
            }
        }
        mTimeHandler?.postDelayed(mTimeRunnable!!, 60 * 1000)
    }

    fun stopTimeCount() {
        mTimeHandler?.removeCallbacks(mTimeRunnable!!)
        // Clearing the runnable lets a later initData start a fresh counter, and quitting the
        // thread ends its looper and any pending ticks.
        mTimeRunnable = null

        mTimeHandlerThread?.apply {
            this.quit()
        }
    }

}
