/*
 * Runs a real-name identity check: the user enters a name and an 18-digit ID number, which are
 * checked locally and then sent encrypted to a server precheck. A successful precheck shows an
 * authorization dialog, and confirming it launches a liveness-detection screen with a random
 * action list. The liveness result is sent with the separately encrypted identity fields for the
 * final check. Configuration responses requested in initData supply the dialog text and an
 * optional notice, and each response rebuilds the dialog and the progress loader. Success on
 * either server call marks the cached user as authenticated and opens RealAuthOkActivity.
 */
package com.obtarel.michat.view.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.aes.AES
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityRealNameAuthLayoutBinding
import com.obtarel.michat.dialog.RealNameAuthDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.data.bean.message.OtherConfigInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.tysj.StringUtils
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.hisign.ivs.camera.LiveCamera
import com.hisign.ivs.easy.app.LiveDetectActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Random
import org.json.JSONObject

@AndroidEntryPoint
class RealNameAuthActivity : Hilt_RealNameAuthActivity<ActivityRealNameAuthLayoutBinding>() {

    private val mViewModel: MineViewModel by viewModels()
    var load: ProgressDialogUtil? = null
    /**
     * Matches the liveness screen's result in onActivityResult to the request started in
     * startEasyLive.
     */
    private val EASY_REQUEST_CODE = 1
    /**
     * name, idcard and isUpdateUser are captured on each button click and read again in
     * onActivityResult after the liveness screen returns.
     */
    var name: String? = ""
    var idcard: String? = ""
    var isUpdateUser = 0
    var mOtherConfigInfo : OtherConfigInfo ?= null
    /**
     * Assigned only in createDialog, which runs from the config observer; the precheck observer
     * calls show() on it.
     */
    private lateinit var mAuthDialog : RealNameAuthDialog
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "实名认证"
        setBaseView()
    }

    override fun initClick() {
        super.initClick()

        mBinding.titleBar.barBack.singleClick {
            finish()
        }

        mBinding.btn.singleClick {
            name = mBinding.name.text?.toString()
            idcard = mBinding.idcard.text?.toString()
            isUpdateUser = if(mBinding.checkBox.isChecked) 1 else 0


            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast(this, "请输入姓名")
                return@singleClick
            }

            if (TextUtils.isEmpty(idcard)) {
                ToastUtils.showShortToast(this, "请输入身份证号")
                return@singleClick
            }
            // This length check also keeps the substring below within bounds.
            if (idcard!!.length != 18) {
                ToastUtils.showShortToast(this, "身份证号长度必须为18位！")
                return@singleClick
            }

            // Characters 6 to 13 hold the birth date, e.g. "110101199003071234" gives "19900307".
            val year = idcard!!.substring(6, 14)

            val fm = SimpleDateFormat("yyyyMMdd")

            // The value is parsed and formatted again, then compared with the input. A default
            // SimpleDateFormat is lenient, so "19900230" parses to 2 March and formats as
            // "19900302", which does not match and is rejected. Text that cannot be parsed throws
            // and is caught below.
            try {
                val d1 = fm.parse(year)
                val d2 = fm.format(d1!!)
                if (d2 != year) {
                    ToastUtils.showShortToast(this, "无效的身份证号-2")
                    return@singleClick
                }
            } catch (e: Exception) {
                ToastUtils.showShortToast(this, "无效的身份证号-3")
                return@singleClick
            }

            // isUpdateUser was set from this same checkbox, so any click that gets past this check
            // has set it to 1.
            if (!mBinding.checkBox.isChecked) {
                ToastUtils.showShortToast(this, "请同意按证件更正你的年龄和性别")
                return@singleClick
            }

            // Without camera and microphone permission, the request is only made after permission
            // is granted and the button is tapped again.
            if (PermissionUtil.isVideoPermission(this)) {
                val jsonObject = JSONObject()
                jsonObject.put("idcard", idcard)
                jsonObject.put("name", name)
                load?.show()
                // The precheck encrypts the whole JSON string, unlike onActivityResult, which
                // encrypts each field separately.
                mViewModel.precheck(AES.encryptToBase64(jsonObject.toString()))
            } else {
                toast(this, "请开启咪聊摄像头/麦克风权限")
                PermissionUtil.getVideoPermission2(this)
            }

        }

    }

    /**
     * 授权提醒对话框
     */
    fun createDialog() {

        // Default text used when no config response has replaced mOtherConfigInfo.
        if(mOtherConfigInfo == null){
            mOtherConfigInfo = OtherConfigInfo(0, "", "提示您注意，为实现核实您真实身份并完成实名认证的目的，您需要向我们提供您的真实姓名、身份证号码以及您的面部识别特征信息。我们承诺此类信息将不会用于任何其他您未授权的场景，并且会对此类信息采取加密等安全保护技术措施。请您理解，为实现上述目的，我们会将您的上述实名信息共享至第三方合作伙伴[阿里云]，我们会与对方签署严格的保密协议保障您的信息安全，在实名认证场景完成后，我们会对在本场景下收集的上述信息做删除或匿名化处理。您点击“同意”即视为您同意向我们提供上述信息，并同意我们将您的实名信息传输给第三方。"
            )
        }

        // load is first created here, so before any config response it is null and every
        // load?.show()/close() call does nothing.
        load = ProgressDialogUtil(this, "请稍等")
        mAuthDialog = DialogHelper.createRealNameAuthDialog(
            this, "授权提醒",
                mOtherConfigInfo!!.content,
            object : RealNameAuthDialog.OnCloseListener {
                override fun onClick(confirm: Boolean) {
                    if (confirm) {
                        startEasyLive()
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        // Both responses come through the same otherConfigBean observer: id 1009 fills textView10,
        // and any other id replaces mOtherConfigInfo.
        mViewModel.getOtherCfgById(1008)
        mViewModel.getOtherCfgById(1009)
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.precheck.observe(this) {
            load?.close()
            // Code 200 means the user may go on to liveness detection. Otherwise one specific
            // server message is treated as an earlier approval, and any other message is shown as
            // a toast.
            if(it?.code == 200) {
                mAuthDialog.show()
                return@observe
            }
            if ("实名认证已通过" == it?.msg) {
                MiChatApplication.userInfo?.data?.user?.realAuth = 1
                finish()
                openActivity(this@RealNameAuthActivity, RealAuthOkActivity::class.java)
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

        mViewModel.otherConfigBean.observe(this) {
            if (it != null && it.code == 200) {
                if (it.data.id == 1009) {
                    if (!TextUtils.isEmpty(it.data.content)) {
                        mBinding.textView10.visibility = View.VISIBLE
                        mBinding.textView10.text = it.data.content
                    } else {
                        mBinding.textView10.visibility = View.GONE
                    }
                } else {
                    mOtherConfigInfo = it.data
                }
            }
            // Runs for every emission, including null or non-200 responses, so the dialog and
            // loader are rebuilt each time.
            createDialog()
        }
        mViewModel.faceIdCard.observe(this) {
            load?.close()

            if(it?.code == 200) {
                MiChatApplication.userInfo?.data?.user?.realAuth = 1
                finish()
                openActivity(this@RealNameAuthActivity, RealAuthOkActivity::class.java)
                return@observe
            }
            ToastUtils.showShortToast(this, it?.msg)
        }



    }

    private fun setBaseView() {
        // The license bytes are only used to log its expiry date; a missing or empty asset logs an
        // error message.
        val lic: ByteArray? = readFromAssets(this, "Mobile_Live.lic")
        if (lic == null) {
            LogUtil.d("检查授权过期时间：错误");
        } else {
            val date: String = LiveCamera.getExpireDate(String(lic, Charsets.UTF_8));
            LogUtil.d("检查授权过期时间：授权有效期至 : $date");
        }
    }

    private fun startEasyLive() {
        val intent = Intent(this, LiveDetectActivity::class.java)
        // 从 2、3、4、5 中随机取两个动作，末尾追加动作 1
        val actionStr = randomActions("2345", 2).append("1").toString()
        intent.putExtra("actionList", actionStr)
        startActivityForResult(intent, EASY_REQUEST_CODE)
    }

    /**
     * 获取结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EASY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // getBundleExtra returns null when no bundle is attached, and the null check below
            // then skips all handling.
            val result = data!!.getBundleExtra("result") //0：成功，其它失败原因
            if (result != null) {
                val errorCode = result.getInt("errorCode")
                val errorMessage = result.getString("errorMessage")
                // Error code 10 and every code other than 0 both show errorMessage; only 0 goes on
                // to the final request.
                if (errorCode == 10) {
                    ToastUtils.showShortToast(this, result.getString("errorMessage"))
                } else {
                    if (errorCode == 0) {
                        // signImage is forwarded unchanged, while idcard and name are each
                        // encrypted.
                        val string = result.getString("signImage")
                        val jsonObject = JSONObject()
                        jsonObject.put("idcard", AES.encryptToBase64(idcard))
                        jsonObject.put("name", AES.encryptToBase64(name))
                        jsonObject.put("signImage", string)
                        jsonObject.put("isUpdateUser",isUpdateUser)
                        load?.show()
                        mViewModel.faceIdCard(jsonObject.toString())
                    } else {
                        ToastUtils.showShortToast(this, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Shuffles the values from StringUtils.stringToInts in place, then appends the first selectNum
     * of them. selectNum larger than the number of values would index past the end.
     */
    private fun randomActions(actionStr: String, selectNum: Int): StringBuilder {
        val ints = StringUtils.stringToInts(actionStr)
        val random = Random()
        // Walks i from the last index down to 0 and swaps position i with a random index in 0..i,
        // so every ordering is equally likely.
        for (i in ints.indices.reversed()) {
            val index = random.nextInt(i + 1)
            val temp = ints[index]
            ints[index] = ints[i]
            ints[i] = temp
        }
        val sb = StringBuilder()
        for (i in 0 until selectNum) {
            sb.append(ints[i])
        }
        return sb
    }

    private fun readFromAssets(context: Context, fileName: String?): ByteArray? {
        try {
            // Sizes the buffer from available() and reads in one call. It returns null for an
            // empty asset or on any exception, such as a missing file or a null fileName.
            val inputStream = context.assets.open(fileName!!)
            val length = inputStream.available()
            if (length > 0) {
                val bytes = ByteArray(length)
                inputStream.read(bytes)
                inputStream.close()
                return bytes
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return null
    }
}
