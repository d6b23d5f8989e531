/*
 * Runs the screen for withdrawing chat coins to WeChat or Alipay. It loads the user's balances
 * through MineViewModel and shows them. A payout button checks the typed amount and then opens the
 * matching dialog. Confirming the dialog shows a loading dialog and sends the account details.
 * When that call returns 200, the withdrawal is submitted, the balance is reduced locally, and the
 * withdrawal result reloads the real balances. Both dialogs are lateinit, so initDialog must
 * create them before a button click reaches OnClick.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityWithDrawBinding
import com.obtarel.michat.dialog.WxWithdrawDialog
import com.obtarel.michat.dialog.ZfbWithdrawDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toWxLogin
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.mine.WxOpenIdResult
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.SharePreferencesUtils
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.obtarel.michat.wxapi.WXEntryActivity
import com.obtarel.michat.zfbapi.AliLoginUtils
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class WithDrawActivity : BaseVBActivity<ActivityWithDrawBinding>() {
    private val TAG = "WithDrawActivity"
    /**
     * Set to 1 for the Alipay path and 2 for the WeChat path just before withdraw is called; the
     * parameter of OnClick shadows this field and uses 0/1 instead.
     */
    private var type = 0
    private var dialogType = 0
    private var imgPath: String? = null
    private var status = 1
    private var mUserInfo: UserData? = null
    private val mViewModel by viewModels<MineViewModel>()
    private lateinit var mWxWithdrawDialog: WxWithdrawDialog
    private lateinit var mZfbWithdrawDialog: ZfbWithdrawDialog
    /**
     * Created when either dialog is confirmed; dismissed and nulled on a failed binding call or on
     * any withdrawal result.
     */
    private var mLoadingDialog: Dialog? = null


    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        // The status bar is made transparent, so this margin keeps layoutWoman from sitting under
        // it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutWoman)

    }

    override fun initData() {
        super.initData()
        // The response arrives through the userInfo observer, which stores it and redraws the
        // balances.
        mViewModel.loadUserInfo()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this, Observer {
            if (it != null && 200 == it.code) {
                mUserInfo = it.data
                initUserInfo()
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        })

        // On success only a retry prompt is shown; no withdrawal is started from here.
        mViewModel.updateWxOpenIdInfo.observe(this, Observer{
            if (it != null && it.code != null && 200 == it.code){
                ToastUtils.showShortToast(this, "请重新操作")
            }else{
                ToastUtils.showShortToast(this, it.msg)
            }
        })

        mViewModel.updateALiOpenIdInfo.observe(this, Observer{
            if (it != null && it.code != null && 200 == it.code){
                ToastUtils.showShortToast(this, "请重新操作")
            }else{
                ToastUtils.showShortToast(this, it.msg)
            }
        })
    }

    private fun initUserInfo() {
        // Shows profitChatbi plus chatbi, e.g. 150 + 30 = "180", while reward shows only 150; with
        // no user loaded both read 0.
        mBinding.count.text = (if(mUserInfo == null) 0 else (mUserInfo?.profitChatbi?.plus(mUserInfo?.chatbi ?: 0))).toString()
        mBinding.reward.text = (mUserInfo?.profitChatbi ?: 0).toString()
    }

    val constName = "time_and_frequency"
    /**
     * Checks run in order: empty input, non-numeric input, amount above profitChatbi, below 100,
     * above 20000. Only an amount from 100 to 20000 inclusive that is also within the balance
     * opens a dialog. For example, with profitChatbi 500, "50" hits the minimum prompt, "600" hits
     * the insufficient-coins prompt and "200" opens a dialog.
     */
    fun OnClick(type: Int) {
        val s = mBinding.input.text.toString().trim()
        // The preferences key is per user; with no user loaded the id part renders as "null".
        val name = constName + mUserInfo?.id
        val frequency = SharePreferencesUtils.getIntValue(this, name, "frequency")
        val day = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        val lastDay = SharePreferencesUtils.getIntValue(this, name, "lastDay")
        if (s.isEmpty()) {
            ToastUtils.showShortToast(this, "请填写提现金额")
        }
        else {
            // Text such as "12a" yields null here and returns after the prompt.
            val price = s.toIntOrNull() ?: return ToastUtils.showShortToast(this, "请填写提现金额")
            // Only profitChatbi counts as withdrawable, so chatbi included in the displayed total
            // cannot be withdrawn.
            if (price <= (mUserInfo?.profitChatbi ?: 0)) {
                if (Integer.parseInt(s) < 100) {
                    ToastUtils.showShortToast(this, "单笔提现最低为100聊币")
                }
                else if (Integer.parseInt(s) > 20000) {
                    ToastUtils.showShortToast(this, "单笔提现最高为20000聊币")
                }
                else {
                    // 0 comes from the WeChat button and any other value from the Alipay button.
                    if (type == 0) {
                        mWxWithdrawDialog.show(supportFragmentManager)
                    } else {
                        mZfbWithdrawDialog.show(supportFragmentManager)
                    }
                }

            } else {
                ToastUtils.showShortToast(this, "聊币不足")
            }
        }

    }

    override fun initClick() {
        super.initClick()
        mBinding.back.singleClick {
            finish()
        }
        mBinding.detail.singleClick {
            openActivity(this, IncomeActivity::class.java)
        }

        mBinding.wxPay.singleClick {
            OnClick(0)
        }

        mBinding.aliPay.singleClick {
            OnClick(1)
        }
    }

    override fun initDialog() {
        super.initDialog()

        // On confirm, the real name and account id go to withdrawZfb, and the reply comes back on
        // zfbbinding.
        mZfbWithdrawDialog = DialogHelper.createZfbWithdrawDialog(object : ZfbWithdrawDialog.ZfbWIthdrawListener{
            override fun onClickListener(isConfirm: Boolean, truename: String, ssid: String) {
                if (isConfirm){
                    mLoadingDialog = DialogUtil.loadingDialog(this@WithDrawActivity)
                    mLoadingDialog!!.show()
                    dialogType = 0
                    mViewModel.withdrawZfb(truename, ssid)
                }
            }
        })

        // The amount is read again from the input field when this reply arrives, not taken from
        // the value that OnClick checked.
        mViewModel.zfbbinding.observe(this, Observer{
            if (it.code != 200){
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            }else{
                val s = mBinding.input.text.toString().trim()
                type = 1
                mViewModel.withdraw(Integer.parseInt(s), type)
                if (mUserInfo != null) {
                    // Local deduction, e.g. 500 - 200 = 300, so the screen updates before the
                    // server reload in withdrawInfo replaces it.
                    mUserInfo!!.profitChatbi = mUserInfo!!.profitChatbi - Integer.parseInt(s)
                    mBinding.input.setText("")
                    initUserInfo()
                }
            }
        })

        // Every result, successful or not, closes the loading dialog and calls initData to fetch
        // fresh balances.
        mViewModel.withdrawInfo.observe(this, Observer{
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            initData()
            if (it.code == 200) {
                // The application context is used, so the toast does not depend on this activity.
                ToastUtils.showShortToast(MiChatApplication.mContext, "已提交提现申请")
            } else {
                ToastUtils.showShortToast(MiChatApplication.mContext, it.msg)
            }
        })


        // The WeChat path sends an image file rather than account text, and the reply comes back
        // on wxDetail.
        mWxWithdrawDialog = DialogHelper.createWxWithdrawDialog(object : WxWithdrawDialog.WxWIthdrawListener{
            override fun onClickListener(isConfirm: Boolean, wxImg: File) {
                if (isConfirm) {
                    mLoadingDialog = DialogUtil.loadingDialog(this@WithDrawActivity)
                    mLoadingDialog!!.show()
                    dialogType = 0
                    mViewModel.withdrawWx(wxImg)
                }
            }

        })

        mViewModel.wxDetail.observe(this, Observer{
            if (it == null || it.code != 200){
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            }else{
                val s = mBinding.input.text.toString().trim()
                type = 2
                status = 1
                mViewModel.withdraw(Integer.parseInt(s), type)
                if (mUserInfo != null) {
                    mUserInfo!!.profitChatbi = mUserInfo!!.profitChatbi - Integer.parseInt(s)
                    mBinding.input.setText("")
                    initUserInfo()
                }
            }
        })


    }

    private fun getWxOpenId(){
        // Sets the static request code on WXEntryActivity before the WeChat login is launched.
        WXEntryActivity.requestCode = 2
        toWxLogin(this)

    }

    private fun getAliOpenId(){
        AliLoginUtils.openAuthScheme(2, this)
    }

    /**
     * Receives EventBus posts on the main thread; type 1 updates the Alipay id, type 2 the WeChat
     * id, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openIdObserver(result: WxOpenIdResult){
        LogUtil.e("openId -> $result")
        when(result.type){
           1 -> {
               //支付宝
               mViewModel.updateALiOpenId(result.payResult)
           }
            2 ->{
                //微信
                mViewModel.updateWxOpenId(result.payResult)
            }
        }
    }



}
