/*
 * Keeps the app's small settings and account values in one Preferences DataStore, with a typed
 * key, a setter and a getter for each. Each setter suspends while it writes its single key inside
 * edit, which applies the change as one transaction. Each getter maps the data Flow to its key's
 * value, and falls back to a default when the key is absent. Some getters return that Flow so
 * callers see later changes. Others call first() and return one snapshot. The token setter also
 * writes to MMKVUtil before it touches the DataStore.
 */
package com.obtarel.michat.helper

import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.preferencesKey

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.utils.MMKVUtil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object DataStoreHelper {

    /**
     * Built once, on first use of this object, from MiChatApplication.mContext; every key below
     * reads and writes this one store named mi_chat_datastore.
     */
    private val mDataStore: DataStore<Preferences> = MiChatApplication.mContext.createDataStore(name = "mi_chat_datastore")

    //登陆协议选项
    internal val KEY_LOGIN_CHECK_ARGUMENT = preferencesKey<Boolean>("login_agree_argument")
    suspend fun setLoginAgree(isCheck: Boolean) {
        mDataStore.edit { it[KEY_LOGIN_CHECK_ARGUMENT] = isCheck }
    }
    /**
     * Returns a live Flow that emits false until a value is saved, then emits again after each
     * setLoginAgree call.
     */
    fun getLoginAgree() = mDataStore.data.map { it[KEY_LOGIN_CHECK_ARGUMENT] ?: false }

    //手机验证码协议选项
    internal val KEY_MOBILE_CHECK_ARGUMENT = preferencesKey<Boolean>("mobile_agree_argument")
    suspend fun setMobileAgree(isCheck: Boolean) {
        mDataStore.edit { it[KEY_MOBILE_CHECK_ARGUMENT] = isCheck }
    }
    fun getMobileAgree() = mDataStore.data.map { it[KEY_MOBILE_CHECK_ARGUMENT] ?: false }

    //登陆token
    internal val KEY_USER_TOKEN = preferencesKey<String>("user_token")
    suspend fun setUserToken(token: String) {
        // The token goes to MMKV under "token" before the DataStore edit runs, so the MMKV copy is
        // already written if the edit then throws.
        MMKVUtil.put("token",token)
        mDataStore.edit { it[KEY_USER_TOKEN] = token }
    }
    /**
     * first() suspends until the store's first emission and returns that single value; an empty
     * string means no token has been saved.
     */
    suspend fun getUserToken()= mDataStore.data.map { it[KEY_USER_TOKEN] ?: "" }.first()

    //手机号
    internal val KEY_USER_PHONE = preferencesKey<String>("user_phone")
    suspend fun setUserPhone(phone: String) {
        mDataStore.edit { it[KEY_USER_PHONE] = phone }
    }
    fun getUserPhone() = mDataStore.data.map { it[KEY_USER_PHONE] ?: "" }

    //密码
    internal val KEY_USER_PASSWORD = preferencesKey<String>("user_password")
    suspend fun setUserPwd(password: String) {
        mDataStore.edit { it[KEY_USER_PASSWORD] = password }
    }
    fun getUserPwd() = mDataStore.data.map { it[KEY_USER_PASSWORD] ?: "" }

    //用户id
    internal val KEY_USER_ID = preferencesKey<Int>("user_id")
    suspend fun setUserId(id: Int) {
        mDataStore.edit { it[KEY_USER_ID] = id }
    }
    /**
     * A missing id reads as 0, so callers cannot tell an unset id from a stored 0.
     */
    suspend fun getUserId() = mDataStore.data.map { it[KEY_USER_ID] ?: 0 }.first()

    //用户签名
    internal val KEY_USER_SIG = preferencesKey<String>("user_sig")
    suspend fun setUserSig(sig: String) {
        mDataStore.edit { it[KEY_USER_SIG] = sig }
    }
    suspend fun getUserSig() = mDataStore.data.map { it[KEY_USER_SIG] ?: "" }.first()



    //APP密码锁状态
    internal val KEY_APP_LOCK = preferencesKey<Boolean>("app_lock")
    suspend fun setLockStatus(isLock: Boolean) {
        mDataStore.edit { it[KEY_APP_LOCK] = isLock }
    }
    suspend fun getLockStatus() = mDataStore.data.map { it[KEY_APP_LOCK] ?: false }.first()
    //APP密码锁密码
    @PublishedApi internal val KEY_LOCK_PWD = preferencesKey<String>("lock_pwd")
    suspend fun setLockPwd(pwd: String) {
        mDataStore.edit { it[KEY_LOCK_PWD] = pwd }
    }
    suspend fun getLockPwd() = mDataStore.data.map { it[KEY_LOCK_PWD] ?: "" }.first()

    //搜索历史
    @PublishedApi internal val KEY_SEARCH_HISTORY = preferencesKey<String>("search_history")
    suspend fun setHistory(history: String) {
        mDataStore.edit { it[KEY_SEARCH_HISTORY] = history }
    }
    /**
     * The whole search history is kept as one string; any list structure inside it is encoded and
     * decoded by callers.
     */
    suspend fun getHistory() = mDataStore.data.map { it[KEY_SEARCH_HISTORY] ?: "" }.first()

    //声音控制
    internal val KEY_SOUND = preferencesKey<Boolean>("sound")
    suspend fun setSound(isOpen: Boolean) {
        mDataStore.edit { it[KEY_SOUND] = isOpen }
    }
    /**
     * Sound defaults to true when unset, unlike the other Boolean flags here, which default to
     * false.
     */
    suspend fun getSound() = mDataStore.data.map { it[KEY_SOUND] ?: true }.first()

    /**
     * 首次购买者
     */
    @PublishedApi internal val KEY_FIRST_BUY = preferencesKey<Int>("first_buy")
    suspend fun setFirstBuy(isOpen: Int) {
        mDataStore.edit { it[KEY_FIRST_BUY] = isOpen }
    }
    /**
     * Returns 0 until setFirstBuy has stored a value.
     */
    suspend fun getFirstBuy() = mDataStore.data.map { it[KEY_FIRST_BUY] ?: 0 }.first()

    //系统通知
    internal val SYS_NOTICE = preferencesKey<Boolean>("sys_notice")
    suspend fun setSysNotice(b: Boolean) { mDataStore.edit { it[SYS_NOTICE] = b } }
    /**
     * The return type is declared explicitly, but like getLoginAgree this is a live Flow that
     * defaults to false.
     */
    fun getSysNotice(): Flow<Boolean> = mDataStore.data.map { it[SYS_NOTICE] ?: false }

    /**
     * 按键名存取Long值
     */
    suspend fun setLongValue(value: Long?,str: String) { mDataStore.edit { it[preferencesKey<Long>(str)] = value!! } }
    /**
     * The key is rebuilt from the given name on each call, and keys with the same name and type
     * address the same entry. So setLongValue(5L, "t") followed by getLongValue("t") returns 5. An
     * unknown name returns 0L. setLongValue needs a non-null value.
     */
    suspend fun getLongValue(str: String) = mDataStore.data.map { it[preferencesKey<Long>(str)] ?: 0L }.first()

    //获取/设置数据参数
    internal val VIDEO_ARGUMENTS = preferencesKey<String>("mVideoArguments")
    suspend fun setVideoArguments(value: String) { mDataStore.edit { it[VIDEO_ARGUMENTS] = value } }
    /**
     * The video parameters are stored as one string, and an empty string is returned when none are
     * saved.
     */
    suspend fun getVideoArguments() = mDataStore.data.map { it[VIDEO_ARGUMENTS] ?: "" }.first()

    /**
     * 管理员用户sig
     */
    @PublishedApi internal val KEY_ADMIN_SIG = preferencesKey<String>("admin_user_sig")
    suspend fun setAdminUserSig(sig: String) {
        mDataStore.edit { it[KEY_ADMIN_SIG] = sig }
    }
    /**
     * Returns a one-time snapshot of the admin sig, or an empty string if it has never been set.
     */
    suspend fun getAdminUserSig() = mDataStore.data.map { it[KEY_ADMIN_SIG] ?: "" }.first()
}
