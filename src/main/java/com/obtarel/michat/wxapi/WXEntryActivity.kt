/*
 * Handles the result that the WeChat SDK delivers to the app after a WeChat login or bind request,
 * and turns a successful authorization code into an app session. The flow is a chain of Retrofit
 * callbacks. The code is exchanged for an access token and openid on the WeChat API host, the
 * WeChat profile is fetched with them, and then, together with the cached location and an OAID,
 * the profile is posted to the app's own login endpoint. The companion requestCode decides early
 * whether the openid is only broadcast for binding (value 2) or the full login runs.
 */
package com.obtarel.michat.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.michat.R
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toastCustom
import com.obtarel.michat.model.HttpConstants
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.login.WxBean
import com.obtarel.michat.model.data.bean.login.WxInfoBean
import com.obtarel.michat.model.data.bean.mine.WxOpenIdResult
import com.obtarel.michat.utils.DemoHelper
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.home.BindingPhoneActivity
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Registered as the WeChat event handler; only onResp does work, and everything after the code
 * exchange happens in asynchronous callbacks.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler{

    /**
     * Filled by the token exchange and later passed to the phone binding screen.
     */
    private var openId:String? = null
    /**
     * Holds the last fetched WeChat profile body, possibly null.
     */
    private var userInfo:WxInfoBean? = null
    lateinit var loginRepository: LoginRepository

    private val mViewModel by viewModels<LoginCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginRepository = LoginRepository()
        // Assigned before handleIntent because handleIntent can dispatch to onResp, whose path
        // reaches getOpenId and reads the lateinit login; uninitialized, that read would throw.
        login = Retrofit.Builder()
            .baseUrl("https://api.weixin.qq.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(LoginService::class.java)
        // Parses the launching intent and calls back into onReq or onResp on this handler.
        MiChatApplication.mWxApi.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored.
     */
    override fun onReq(req: BaseReq?) {

    }

    /**
     * Only a successful response of type 1 starts the login chain; cancel and every other error
     * code just close the screen.
     */
    override fun onResp(resp: BaseResp?) {
        when(resp?.errCode){
            BaseResp.ErrCode.ERR_OK->{
                // Type 1 is treated as an auth result, so the cast to SendAuth.Resp is assumed to
                // hold.
                if(resp.type == 1){
                    // 微信登录返回
                    wxLogin(resp as SendAuth.Resp)
                }else{
                    finish()
                }
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL->{
                finish()
            }
            else->{
                finish()
            }
        }
    }

    /**
     * Any exception raised while reading the code or starting the request is logged and swallowed.
     */
    private fun wxLogin(baseResp: SendAuth.Resp) {
        try {
            val code = baseResp.code
            getOpenId(code)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }


    /**
     * Access token from the exchange, kept as a field so the nested user-info call can read it.
     */
    private var token: String? = null
    private lateinit var login:LoginService
    /**
     * Asks the WeChat API host to trade the one-time code for an access token and openid; every
     * later step is nested inside this callback.
     */
    private  fun getOpenId(code:String){
        login.getWxOpenID("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code)
            .enqueue(object: Callback<WxBean> {
                override fun onResponse(call: Call<WxBean>, response: Response<WxBean>) {
                    // A non-2xx reply gives a null body, which leaves both token and openId null.
                    val wxToken = response.body()
                    token = wxToken?.access_token
                    openId = wxToken?.openid

                    // In bind mode the openid (or an empty string when the body is null) is posted
                    // on EventBus with tag 2 and the login chain stops here.
                    if(requestCode == 2){//绑定微信
                        if(wxToken != null){
                            EventBus.getDefault().post(WxOpenIdResult.getInstance(wxToken.openid,2))
                        }else{
                            EventBus.getDefault().post(WxOpenIdResult.getInstance("",2))
                        }
                        return
                    }
                    // Without both values the user-info call cannot be made, so the chain ends
                    // silently.
                    if(token.isNullOrEmpty()|| openId.isNullOrEmpty()){
                        return
                    }
                    login.getWxUserInfo(token!!, openId!!).enqueue(object : Callback<WxInfoBean>{
                        override fun onResponse(call: Call<WxInfoBean>, response: Response<WxInfoBean>) {
                            userInfo = response.body()
                            val wxInfo = userInfo
                            // The app login needs a cached location; if it is missing the user is
                            // told to enable location, and a null profile with a present location
                            // ends without a message.
                            val location = MiChatApplication.locationInfo
                            if(wxInfo!=null && location!=null){
                                // A second Retrofit client, this time on the app's own host, built
                                // per login.
                                val apiService = Retrofit.Builder()
                                    .baseUrl(HttpConstants.getAppHost())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(LoginService::class.java)
                                // The login request is built inside the OAID callback, so it is
                                // only sent once getOAID delivers a value.
                                DemoHelper{ oaid->
                                    val nickname = wxInfo.nickname ?:""
                                    val headimgurl = wxInfo.headimgurl ?:""
                                    // A missing sex becomes 3, the same value later treated as
                                    // "not yet chosen".
                                    val sex = wxInfo.sex ?:3
                                    val openid = wxInfo.openid
                                    // Empty or null province, city, district and street each fall
                                    // back to a fixed default place name so the request never
                                    // carries an empty field.
                                    val province = location.province.let {
                                        if (it.isNullOrEmpty()){
                                            "北京市"
                                        }else{
                                            it
                                        }
                                    } //省份名
                                    val city =  location.city.let {
                                        if (it.isNullOrEmpty()){
                                            "北京市"
                                        }else{
                                            it
                                        }
                                    } //城市名
                                    val area =  location.district.let {
                                        if (it.isNullOrEmpty()){
                                            "朝阳区"
                                        }else{
                                            it
                                        }
                                    } //区名
                                    val street =  location.street.let {
                                        if (it.isNullOrEmpty()){
                                            "三里屯中大街"
                                        }else{
                                            it
                                        }
                                    } //街道名
                                    // Coordinates are sent as their plain toString form, e.g.
                                    // 116.4 becomes "116.4".
                                    val lon = location.longitude.toString()  //经度
                                    val lat = location.latitude.toString()   //纬度
                                    // An empty address is sent as "0".
                                    val addres = location.address.let {
                                        if (it.isNullOrEmpty()){
                                            "0"
                                        }else{
                                            it
                                        }
                                    } //地址

                                    // Twelve form values go to the app login endpoint, in the
                                    // order the service declares them.
                                    apiService.wxLogin(nickname,headimgurl,sex,openid,province,city,area,street,lon,lat,oaid,addres)
                                        .enqueue(object : Callback<UserInfo> {
                                            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                                                // Shadows the Retrofit response with its parsed
                                                // body; null when the server replied with an error
                                                // status.
                                                val response = response.body()
                                                // Session values are stored in memory first, so
                                                // routing below can use them at once.
                                                MiChatApplication.userInfo = response
                                                MiChatApplication.userId = response?.data?.user_id
                                                MiChatApplication.userToken = response?.data?.tokenInfo?.tokenValue
                                                MiChatApplication.userSig = response?.data?.user?.txyimToken
                                                // The token, IM signature and user id are persisted
                                                // on the IO dispatcher in the background; navigation
                                                // below does not wait for these writes.
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    response?.data?.tokenInfo?.tokenValue?.let { loginRepository.setUserToken(it) }
                                                    response?.data?.user?.let {
                                                        loginRepository.setUserSig(it.txyimToken)
                                                        loginRepository.setUserId(it.id)
                                                    }
                                                }
                                                // Status 200 routes by profile completeness: no
                                                // password leads to the reset-password screen, sex 3
                                                // or 0 to sex selection, and otherwise status 1 to
                                                // home while any other status only shows the banned
                                                // toast.
                                                if(response!=null && response.code==200){
                                                    // Because of the order of these checks, a user with
                                                    // no password is sent to the reset screen even if
                                                    // sex is also unset.
                                                    if(response.data.user.pw == null){
                                                        startActivity(Intent(this@WXEntryActivity, LoginActivity::class.java)
                                                            .putExtra("resId", R.id.resetPwdFragment)
                                                            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                                                    }else{
                                                        if(response.data.user.sex==3 || response.data.user.sex==0){
                                                            MiChatApplication.mContext.startActivity(
                                                                Intent(MiChatApplication.mContext, LoginActivity::class.java)
                                                                    .putExtra("resId", R.id.sexSelectFragment)
                                                                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                                                        }else{
                                                            if(response.data.user.status==1){
                                                                // The token is also written under the key "token"
                                                                // before opening home.
                                                                MMKVUtil.put("token",response.data.tokenInfo.tokenValue)
                                                                startActivity(Intent(this@WXEntryActivity, HomeActivity::class.java))
                                                            }else{
                                                                ToastUtils.showShortToast(this@WXEntryActivity,"你账号已被封禁")
                                                            }
                                                            finish()
                                                        }
                                                    }
                                                }else if(response!=null && response.code==600){
                                                    // Codes 600 and 500 show the server message and
                                                    // close the screen.
                                                    toastCustom(response.msg)
                                                    finish()
                                                }else if (response!=null && response.code==500) {
                                                    toastCustom(response.msg)
                                                    finish()
                                                }
                                                else if (response!=null && response.code==601) {
                                                    // Code 601 shows a restriction dialog on whatever
                                                    // activity is on top, since this one may already be
                                                    // finishing.
                                                    DialogHelper.createBannedDialog(ActivityUtils.getTopActivity(),"限制登录",response.msg).show()
                                                }
                                                else{
                                                    // Any other outcome, including a null body, opens
                                                    // phone binding with the openid, flag "1" and the
                                                    // WeChat profile; the application context needs
                                                    // FLAG_ACTIVITY_NEW_TASK.
                                                    MiChatApplication.mContext.startActivity(
                                                        Intent(MiChatApplication.mContext, BindingPhoneActivity::class.java)
                                                            .putExtra("openid",openId)
                                                            .putExtra("flag","1")
                                                            .putExtra("user",wxInfo)
                                                            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                                                }
                                            }

                                            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                                                // The toast appears only when "Timeout" occurs past
                                                // index 0 of the text;
                                                // "java.net.SocketTimeoutException: timeout" matches
                                                // at index 15, so it shows.
                                                if (t.toString().indexOf("Timeout")>0){
                                                    ToastUtils.showShortToast(this@WXEntryActivity,"网络异常")
                                                }
                                                LogUtil.e(t)
                                            }
                                        })
                                }.getOAID(this@WXEntryActivity)
                            }else if (location == null){
                                // Reached only when location is null, whatever the profile was.
                                ToastUtils.showShortToast(this@WXEntryActivity,"登录失败，请开启定位权限后重试")
                            }
                        }

                        // Profile fetch failures are only logged; the user sees nothing.
                        override fun onFailure(call: Call<WxInfoBean>, t: Throwable) {
                            LogUtil.e(t)
                        }
                    })
                }

                override fun onFailure(call: Call<WxBean>, t: Throwable) {
                    LogUtil.e(t)
                }
            })
    }


    companion object{
        /**
         * Shared across instances and read in the token callback; 2 selects bind mode, and any
         * other value runs the full login.
         */
        var requestCode = 0
    }

}
