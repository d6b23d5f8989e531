/*
 * Loads the gift list for a given type and exposes it as LiveData, alongside a separate LiveData
 * that tracks whether the load is in progress, done or failed.
 */
package com.obtarel.michat.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.message.GiftBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GiftViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository
) : BaseViewModel() {
    private var _giftListInfo = MutableLiveData<GiftBean>()
    val giftListInfo: LiveData<GiftBean>
        get() = _giftListInfo


    private var _giftListStatus = MutableLiveData<LoadState>()
    val giftListState: LiveData<LoadState>
        get() = _giftListStatus
    /**
     * Always requests the first page of up to 100 gifts; the list is stored before Success is
     * posted, so observers reacting to Success already see the data.
     */
    fun getGiftList(type: Int = 1) {
        launch({
            _giftListStatus.value = LoadState.Loading()
            val data = messageRepository.getGiftList(pageNo = 1, pageSize = 100, type = type)
            _giftListInfo.value = data
            _giftListStatus.value = LoadState.Success()

        }, {
            // Falls back to a fixed message when the error carries none.
            _giftListStatus.value = LoadState.Fail(it.message ?: "获取礼物列表失败")
        })

    }
}
