package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.CheckApplyBean
import com.obtarel.michat.model.data.bean.mine.KefuBean
import com.obtarel.michat.model.data.bean.mine.LookMeBean
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.viewmodel.common.CommonViewModel

// Sends mine-related requests to the repository and publishes the results
// through live data; also saves the app lock settings.
class MineViewModel : CommonViewModel() {

    val mineRepository = MineRepository()

    private var _videoInfo = MutableLiveData<DefaultBean>()
    /**
     * Exposed as MutableLiveData, so callers can also write this value; lookMeUser and kefuInfo
     * are exposed read-only.
     */
    val videoInfo: MutableLiveData<DefaultBean>
        get() = _videoInfo

    private var _listInfo = MutableLiveData<ChatSquareBean>()
    val listInfo: MutableLiveData<ChatSquareBean>
        get() = _listInfo

    private var _submitGodApplyInfo = MutableLiveData<DefaultBean>()
    val submitGodApplyInfo: MutableLiveData<DefaultBean>
        get() = _submitGodApplyInfo

    private var _checkGodApplyInfo = MutableLiveData<CheckApplyBean>()
    val checkGodApplyInfo: MutableLiveData<CheckApplyBean>
        get() = _checkGodApplyInfo

    private var _updateGodApplyInfo = MutableLiveData<DefaultBean>()
    val updateGodApplyInfo: MutableLiveData<DefaultBean>
        get() = _updateGodApplyInfo

    private var _updateWxOpenIdInfo = MutableLiveData<DefaultBean>()
    val updateWxOpenIdInfo: MutableLiveData<DefaultBean>
        get() = _updateWxOpenIdInfo

    private var _updateALiOpenIdInfo = MutableLiveData<DefaultBean>()
    val updateALiOpenIdInfo: MutableLiveData<DefaultBean>
        get() = _updateALiOpenIdInfo

    private var _lookMeUser = MutableLiveData<LookMeBean>()
    val lookMeUser: LiveData<LookMeBean>
        get() = _lookMeUser

    private var _kefuInfo = MutableLiveData<KefuBean>()
    val kefuInfo: LiveData<KefuBean>
        get() = _kefuInfo

    fun pushVideo(title: String, videoUrl: String, cover: String) = launch {
        var bean = mineRepository.pushVideo(title,videoUrl,cover)
        // Each call replaces the previous value, so after repeated calls observers may see only
        // the latest result.
        _videoInfo.value = bean
    }

    fun submitGodApply() = launch {
        var bean = mineRepository.submitGodApply()
        _submitGodApplyInfo.value = bean
    }

    fun checkGodApply() = launch {
        var bean = mineRepository.checkGodApply()
        _checkGodApplyInfo.value = bean
    }

    fun updateGodApply() = launch {
        var bean = mineRepository.updateGodApply()
        _updateGodApplyInfo.value = bean
    }

    fun updateWxOpenId(openid: String) = launch {
        var bean = mineRepository.updateWxOpenId(openid)
        _updateWxOpenIdInfo.value = bean
    }

    fun updateALiOpenId(openid: String) = launch {
        var bean = mineRepository.updateALiOpenId(openid)
        _updateALiOpenIdInfo.value = bean
    }

    fun getList(pagenum: Int, sex: Int?) = launch {
        // Page size is fixed at 16 here, unlike getLookMeUser, which takes it from the caller; sex
        // is passed on as given, including null.
        var bean = mineRepository.getLocalUserInfo(pagenum,16,sex)
        _listInfo.value = bean
    }

    fun getLookMeUser(pageNo: Int, pageSize: Int) = launch {
        var bean = mineRepository.getLookMeUser(pageNo, pageSize)
        _lookMeUser.value = bean
    }

    fun getKefuInfo_2() = launch {
        var bean = mineRepository.getKefuInfo()
        _kefuInfo.value = bean
    }

    // 保存APP锁
    fun saveAppLock(isSave: Boolean,pwd: String? = null) = launch {
        // The lock flag is stored before the timestamp, and the time is recorded whether the lock
        // is being turned on or off.
        mineRepository.setAppLock(isSave)
        //记录当前时间
        MMKVUtil.put("app_lock_current_time", DateUtils.getCurrentDateTime2())
        //设置锁屏密码
        if(pwd != null){
            // A null pwd leaves any previously stored password untouched; only a given value
            // replaces it.
            mineRepository.setLockPwd(pwd)
        }
    }
}
