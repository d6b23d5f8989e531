/*
 * Wraps the version-check and download-URL requests of SystemService and the app-lock settings
 * kept by DataStoreHelper in one injectable singleton. The network methods fetch a proxy from
 * RetrofitFactory on each call and return its possibly null bean. The lock setters just forward
 * their values to the store.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.SystemService
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.mine.NewDownloadBean
import com.obtarel.michat.model.data.bean.mine.SystemBean

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemRepository @Inject constructor() {

    private val mDataStoreHelper: DataStoreHelper
        get() = DataStoreHelper


    suspend fun getNewVersion(type: Int): SystemBean? {
        return RetrofitFactory.instance.getService(SystemService::class.java)
            .getNewVersion(type)
    }

    suspend fun getNewDownloadUrl(): NewDownloadBean? {
        return RetrofitFactory.instance.getService(SystemService::class.java)
            .getNewDownloadUrl()
    }

    suspend fun setAppLock(isLock: Boolean) {
        mDataStoreHelper.setLockStatus(isLock)
    }

    suspend fun setLockPwd(pwd: String) {
        mDataStoreHelper.setLockPwd(pwd)
    }
}
