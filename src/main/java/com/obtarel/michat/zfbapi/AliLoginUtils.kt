/*
 * Runs an Alipay account-authorization login: it gets signing parameters from the server, builds
 * an authorization URL, launches the Alipay SDK, then exchanges the returned auth code for user
 * info and a login request. Control passes from openAuthScheme through the Retrofit callback to
 * OpenAuthTask, whose result arrives in openAuthCallback, which launches getUserInfo on an IO
 * coroutine. The object keeps one shared requestCode that openAuthScheme sets and getUserInfo
 * reads later, so a second call before the first finishes changes how the first one ends. Only
 * requestCode 1 goes on to the login call, and the server's response code then picks the next
 * screen, a toast or a ban dialog.
 */
package com.obtarel.michat.zfbapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.R
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toastCustom
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.ALiOpenIdResult
import com.obtarel.michat.utils.DemoHelper
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.home.BindingPhoneActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AliLoginUtils {

    /**
     * Not passed along the callback chain; getUserInfo reads whatever the most recent
     * openAuthScheme call stored here.
     */
    private var requestCode = 0

    /**
     * Only logs the message, so a failed request or a missing field in a response ends the flow
     * without any toast.
     */
    private val loginExceptionHandler = CoroutineExceptionHandler { _, t ->
        LogUtil.e(t.message)
    }

    /**
     * Returns at once because the server request is enqueued; the rest of the flow runs in
     * callbacks and coroutines.
     */
    fun openAuthScheme(requestCode: Int, activity: Activity) {
        // Stored before the request so the value is in place when getUserInfo checks it after the
        // round trips.
        this.requestCode = requestCode
        //支付宝应用授权回跳的scheme
        val schemeStr = "com.obtarel.miChat"
        //向服务端请求sign_params信息，拼接授权URL后调起支付宝授权
        val call = RetrofitFactory.instance.getService(LoginService::class.java).getZFBInfo()
        // onFailure covers transport errors only; a reply with an error code still arrives in
        // onResponse.
        call.enqueue(object : Callback<DefaultBean> {
            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                LogUtil.e(t.message)
                Toast.makeText(MiChatApplication.mContext, "授权失败", Toast.LENGTH_SHORT).show()
            }
            override fun onResponse(
                call: Call<DefaultBean>,
                response: Response<DefaultBean>
            ) {
                // body() is null for a non-2xx HTTP status, so that case and a server code other
                // than 200 both end in the same failure toast.
                if (response.body() != null) {
                    if (response.body()?.code == 200) {
                        val data = response.body()?.data
                        //服务端返回的参数以&分隔，取第三段拼接授权URL
                        val split = "$data".split("&")

                        val bizParams = HashMap<String,String>()
                        // The third &-separated segment of data goes between the fixed query
                        // parameters, so data needs at least three segments for split[2]; for data
                        // "a=1&b=2&c=3" the URL carries "c=3".
                        val authUrl =
                            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&${split[2]}&scope=auth_user,auth_base&redirect_uri=http%3A%2F%2F203.0.113.10%3A8081%2Fzhifubao%2Fimf"
                        bizParams["url"] = authUrl
                        // The outcome is not returned here; it comes back through
                        // openAuthCallback.
                        OpenAuthTask(activity).execute(
                            schemeStr, OpenAuthTask.BizType.AccountAuth,
                            bizParams, openAuthCallback, true
                        )
                    } else {
                        Toast.makeText(MiChatApplication.mContext, "授权失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(MiChatApplication.mContext, "授权失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Writes one "key=>value" line per entry for logging, so a bundle holding auth_code x gives
     * "auth_code=>x\n"; an empty bundle gives "" and a null one the text "null".
     */
    private fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            sb.append(key).append("=>").append(bundle[key]).append("\n")
        }
        return sb.toString()
    }

    /**
     * Login starts only when resultCode is 9000 and result_code is "SUCCESS"; 9000 with another
     * result_code shows a toast, and any other resultCode is only logged.
     */
    private val openAuthCallback =
        OpenAuthTask.Callback { resultCode, memo, result -> //解析 result 获取下述信息
            if (resultCode == 9000) {
                val resultInfo = String.format(
                    "业务成功，结果码: %s\n结果信息: %s\n结果数据: %s",
                    resultCode, memo, bundleToString(result)
                )
                LogUtil.e(resultInfo)
                //其中auth_code即为授权码。
                if (result.getString("result_code") != null && result.getString("result_code") == "SUCCESS") {
                    // Read through the bundle and a string template, so a missing auth_code
                    // reaches the server as the text "null".
                    val authCode = "${result["auth_code"]}"
                    // A fresh scope is made for each result and not kept, so this work is not tied
                    // to any activity and nothing here can cancel it.
                    CoroutineScope(Dispatchers.IO).launch(loginExceptionHandler) {
                        //用授权码获取用户信息并登录
                        getUserInfo(LoginRepository(), authCode)
                    }
                } else {
                    Toast.makeText(MiChatApplication.mContext, "授权失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                //其他状态值则为授权失败
                val resultInfo = String.format(
                    "业务失败，结果码: %s\n结果信息: %s\n结果数据: %s",
                    resultCode, memo, bundleToString(result)
                )
                LogUtil.e(resultInfo)
            }
        }

    /**
     * getZFBUserInfo returns the bean directly, so the whole body runs on the IO dispatcher and
     * toasts switch to Main explicitly.
     */
    private suspend fun getUserInfo(
        loginRepository: LoginRepository,
        authCode: String
    ) {
        withContext(Dispatchers.IO) {
            val aLiBean =
                RetrofitFactory.instance.getService(LoginService::class.java)
                    .getZFBUserInfo(authCode)
            val info = aLiBean.data
            //性别
            val sex = if (info.gender != null && info.gender.isNotEmpty()) {
                // Gender "m" gives 1, any other non-empty value gives 2, and null or empty gives
                // 3, the value the 200 branch later treats as no sex chosen.
                if (info.gender == "m") 1 else 2
            } else 3

            //定位信息
            val locationInfo = MiChatApplication.locationInfo
            // Without a location nothing is posted or sent; for requestCode 1 the user is asked to
            // enable location, otherwise only the bean is logged.
            if (locationInfo != null) {
                // Posted for every requestCode, before the check below, so listeners get the
                // Alipay user id even when no login follows.
                EventBus.getDefault().post(ALiOpenIdResult.getInstance(info.user_id))
                // This early return also skips the log at the end of the block.
                if (requestCode != 1) return@withContext
                // The login runs in a coroutine started from the OAID callback, so getUserInfo
                // does not wait for it and its failures go only to loginExceptionHandler.
                DemoHelper { oaid ->
                    CoroutineScope(Dispatchers.IO).launch(loginExceptionHandler) {
                        // Empty location fields are replaced by fixed place names and an empty
                        // address by "0"; longitude and latitude are sent as text.
                        val userInfo =
                            RetrofitFactory.instance.getService(LoginService::class.java)
                                .aLiLogin(
                                    info.nick_name,
                                    info.avatar,
                                    sex,
                                    info.user_id,
                                    if (locationInfo.province.isNullOrEmpty()) "北京市" else locationInfo.province,
                                    if (locationInfo.city.isNullOrEmpty()) "北京市" else locationInfo.city,
                                    if (locationInfo.district.isNullOrEmpty()) "朝阳区" else locationInfo.district,
                                    if (locationInfo.street.isNullOrEmpty()) "三里屯中大街" else locationInfo.street,
                                    "${locationInfo.longitude}",
                                    "${locationInfo.latitude}",
                                    oaid,
                                    if (locationInfo.address.isNullOrEmpty()) "0" else locationInfo.address
                                )
                        // Stored before the code is checked, so failed login responses are kept in
                        // MiChatApplication.userInfo as well.
                        MiChatApplication.userInfo = userInfo
                        // 200 is a successful login, 500 and 600 show the server message, 601 is a
                        // login ban, and any other code is treated as an account that still needs
                        // a phone number.
                        when (userInfo.code) {
                            200 -> {
                                // Saved in the repository and mirrored in MiChatApplication below,
                                // so both places hold the same token and IM signature.
                                loginRepository.setUserToken(userInfo.data.tokenInfo.tokenValue)
                                loginRepository.setUserId(userInfo.data.user.id)
                                loginRepository.setUserSig(userInfo.data.user.txyimToken)
                                MiChatApplication.userInfo = userInfo
                                MiChatApplication.userId = userInfo.data.user_id
                                MiChatApplication.userToken = userInfo.data.tokenInfo.tokenValue
                                MiChatApplication.userSig = userInfo.data.user.txyimToken
                                //如果没有设置密码，进入设置密码页面
                                if (userInfo.data.user.pw == null) {
                                    //进入登录页面，展示设置密码页面
                                    MiChatApplication.mContext.startActivity(
                                        Intent(
                                            MiChatApplication.mContext,
                                            LoginActivity::class.java
                                        ).putExtra("resId", R.id.resetPwdFragment)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                } else {
                                    //性别是3，进入性别选择页面
                                    if (userInfo.data.user.sex == 3) {
                                        // Sex 3 is the same unset value that the gender mapping
                                        // above produces for an empty gender.
                                        MiChatApplication.mContext.startActivity(
                                            Intent(
                                                MiChatApplication.mContext,
                                                LoginActivity::class.java
                                            ).putExtra(
                                                "resId",
                                                R.id.sexSelectFragment
                                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        )
                                    } else {
                                        //已选择性别，直接进入首页
                                        MiChatApplication.mContext.startActivity(
                                            Intent(
                                                MiChatApplication.mContext,
                                                HomeActivity::class.java
                                            )
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        )
                                    }
                                }
                            }
                            // Toasts must run on Main, hence the switch from this IO coroutine.
                            600 -> {
                                withContext(Dispatchers.Main) {
                                    MiChatApplication.mContext.toastCustom(
                                        userInfo.msg
                                    )
                                }
                            }
                            // Handled the same way as 600: the server's message is shown as is.
                            500 -> {
                                withContext(Dispatchers.Main) {
                                    MiChatApplication.mContext.toastCustom(
                                        userInfo.msg
                                    )
                                }
                            }
                            601 -> {
                                //限制登录弹框
                                withContext(Dispatchers.Main) {
                                    // Uses the current top activity because a dialog needs an
                                    // activity, not the application context.
                                    DialogHelper.createBannedDialog(
                                        ActivityUtils.getTopActivity(),
                                        "限制登录",
                                        userInfo.msg
                                    ).show()
                                }
                            }
                            else -> {
                                //跳转绑定手机号
                                withContext(Dispatchers.Main) {
                                    // Passes the Alipay user id, flag "2" and the user info as
                                    // JSON so the binding screen can finish registration.
                                    MiChatApplication.mContext.startActivity(
                                        Intent(
                                            MiChatApplication.mContext,
                                            BindingPhoneActivity::class.java
                                        )
                                            .putExtra("openid", info.user_id)
                                            .putExtra("flag", "2")
                                            .putExtra(
                                                "user",
                                                info.toJson()
                                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }

                            }
                        }
                    }
                }.getOAID(MiChatApplication.mContext)
            } else if (requestCode == 1) {
                // Reached only when no location is known and this call was a login request.
                withContext(Dispatchers.Main) {
                    MiChatApplication.mContext.toastCustom("登录失败，请开启定位权限后重试")
                }
            }
            // Skipped only when a location exists and requestCode is not 1, because of the early
            // return above.
            LogUtil.e(aLiBean.toString())
        }
    }
}
