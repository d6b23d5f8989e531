package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.model.data.bean.mine.SystemBean
import com.obtarel.michat.model.data.source.FollowPageDataSource
import com.obtarel.michat.model.data.source.WishPageDataSource
import com.obtarel.michat.viewmodel.common.CommonViewModel
import kotlinx.coroutines.flow.Flow
import java.io.File

class MineViewModel : CommonViewModel() {

    private val mineRepository = MineRepository()

    private val _youthModeState = MutableLiveData<Boolean>()

    val youthModeState: LiveData<Boolean>
        get() = _youthModeState

    fun getAppLock() {
        launch {
            val lockState = mineRepository.getAppLock()
            _youthModeState.value = lockState
        }
    }

    fun youthMode(sign: Int) {
        launch {
            mineRepository.youthMode(sign)
        }
    }

    private val _pushWishInfo = MutableLiveData<DefaultBean>()

    val pushWishInfo: LiveData<DefaultBean>
        get() = _pushWishInfo

    /**
     * Each call builds its own Pager and caches it in viewModelScope, so callers should keep the
     * returned flow rather than call this again.
     */
    fun getWishInfo(): Flow<PagingData<GiftInfo>> {
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            WishPageDataSource(mineRepository)
        }.flow
            .cachedIn(viewModelScope)
    }

    fun pushWish(gifts: String) {
        launch {
            val pushWishInfo = mineRepository.pushWish(gifts)
            _pushWishInfo.value = pushWishInfo
        }

    }


    /**
     * This getter builds a new Pager on every read and is not cached, so each access starts paging
     * again from the first page.
     */
    val blackList: Flow<PagingData<RelationInfo>>
        get() = Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 30
            )
        ) {
            //黑名单固定是2
            FollowPageDataSource(mineRepository, 2)
        }.flow


    private val _cancelBlackListInfo = MutableLiveData<DefaultBean>()

    val cancelBlackListInfo: LiveData<DefaultBean>
        get() = _cancelBlackListInfo

    fun cancelBlackList(id: Int) {
        launch {
            // The repository takes the id as a string.
            val cancelBlackListInfo = mineRepository.cancelBlackList(id.toString())
            _cancelBlackListInfo.value = cancelBlackListInfo
        }
    }

    private val _newVersion = MutableLiveData<SystemBean>()

    val newVersion: LiveData<SystemBean>
        get() = _newVersion

    fun getNewVersion() {
        launch {
            val newVersion = mineRepository.getNewVersion(1)
            _newVersion.value = newVersion
        }
    }

    private val _agreementContent = MutableLiveData<AgreementBean>()

    val agreementContent: LiveData<AgreementBean>
        get() = _agreementContent

    fun getAgreementContent(id: String) {
        launch {
            val agreementContent = mineRepository.getAgreementContent(
                id
            )
            _agreementContent.value = agreementContent
        }
    }

    private val _updateUser = MutableLiveData<DefaultBean>()
    /**
     * All three updateUserInfo overloads post their result here, so observers cannot tell which
     * update produced it.
     */
    val updateUserInfo: LiveData<DefaultBean> = _updateUser

    fun updateUserInfo(
        imgList: List<File>? = null,
        imgListHttp: List<String>? = null
    ) {
        lateinit var avatar: String
        //定义一个变量，标记，头像id
        var avatarAddress: String = ""
        //这里将原始的http地址对象转换地址转换拼接的形式，方便后端处理
        imgListHttp?.takeIf { it.isNotEmpty() }?.let { list ->
            var index = 0
            // Joins the addresses with ", " and leaves no separator after the last one, so ["a",
            // "b", "c"] becomes "a, b, c" and a single entry stays as it is.
            list.forEach {
                index++
                if (index < list.size) {
                    avatarAddress += "$it, "
                } else {
                    avatarAddress += it
                }
            }

        } ?: let {
            // A null or empty address list is sent as the marker "emptyData" rather than as an
            // empty string.
            avatarAddress = "emptyData"
        }
        launch {
            // upload the new local images, then submit them with the existing addresses
            avatar = imgList?.map { uploadFile(it, 1, 1) }?.joinToString(", ") ?: ""
            // Every file upload finishes, one after another, before this request is sent. With no
            // local images the avatar argument is an empty string.
            _updateUser.value = mineRepository.updateUserImg(avatar, avatarAddress)
        }
    }

    fun updateUserInfo(
        name: String,
        age: String,
        avatar: File,
        wechatId: String? = null,
        qqNumber: String? = null
    ) {
        launch {
            // The avatar upload must finish first because its result is sent as the avatar field.
            val updateSignInfo = uploadFile(avatar, 1, 1)
            val userInfoBean =
                mineRepository.updateUserInfo(name, age, updateSignInfo, wechatId, qqNumber)
            _updateUser.value = userInfoBean
        }
    }

    fun updateUserInfo(
        name: String,
        age: String,
        avatar: String,
        wechatId: String? = null,
        qqNumber: String? = null
    ) {
        launch {
            val userInfoBean =
                mineRepository.updateUserInfo(name, age, avatar, wechatId, qqNumber)
            _updateUser.value = userInfoBean
        }
    }


}
