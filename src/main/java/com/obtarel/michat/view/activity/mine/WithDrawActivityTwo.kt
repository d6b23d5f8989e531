/*
 * Runs the withdrawal screen for two kinds of balance: the user's own profit and a monthly or
 * yearly system reward, paid out through Alipay or WeChat. A button click checks the amount or the
 * reward date, records in mType which kind is being withdrawn, and opens the matching account
 * dialog. Confirming the dialog sends the account details to MineViewModel. The zfbbinding or
 * wxDetail result then sends the actual withdraw request, and the withdraw result makes initData
 * reload config, user info and reward figures. Reward days come from config strings compared with
 * today's month and day held in mm and dd.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityWithDrawTwoBinding
import com.obtarel.michat.dialog.WxWithdrawDialog
import com.obtarel.michat.dialog.ZfbWithdrawDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toWxLogin
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.message.ConfigInfo
import com.obtarel.michat.model.data.bean.mine.SystemRewardData
import com.obtarel.michat.model.data.bean.mine.WxOpenIdResult
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.SharePreferencesUtils
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.obtarel.michat.wxapi.WXEntryActivity
import com.obtarel.michat.zfbapi.AliLoginUtils
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

@AndroidEntryPoint
class WithDrawActivityTwo : BaseVBActivity<ActivityWithDrawTwoBinding>() {

    private val mViewModel: MineViewModel by viewModels()
    private var mUserInfo: UserData? = null
    /**
     * Prefix of the per-user preferences key; OnClick joins it with the user id.
     */
    val constName = "time_and_frequency"

    var mType = 1//提现方式 1：用户 2：奖励
    private var payType = 0//支付方式  1:支付宝 2:微信  0.默认值
    private var dialogType = 0 //0_默认值
    private lateinit var mZfbWithdrawDialog: ZfbWithdrawDialog
    private lateinit var mWxWithdrawDialog: WxWithdrawDialog
    private var mLoadingDialog: Dialog? = null
    /**
     * Today's month and day as text. initData refreshes them, and they are compared with the
     * config's reward days.
     */
    private var mm: String = "0"
    private var dd: String = "0"
    /**
     * Latest reward figures. withdraw() lowers them locally after it sends a reward request.
     */
    private var mSystemRewardData: SystemRewardData? = null
    var mRewardType = 1//提现方式 1：月 2：年

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this@WithDrawActivityTwo)
        StatusBarUtils.setStateBarTextColor(this@WithDrawActivityTwo, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutWoman)
        // Starts with the monthly reward selected. bg3 marks the chosen option, the same pairing
        // the yueLayout click sets.
        mRewardType = 1

        mBinding.yueLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg3)
        mBinding.nianLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg2)

    }

    override fun initData() {
        super.initData()
        // Reset on every initData call, including the one after a withdraw result, so the day used
        // for the reward checks is read again then.
        mm = DateUtils.getDateTime(Date(), "MM")
        dd = DateUtils.getDateTime(Date(), "dd")
        // The withdrawable labels stay hidden until the config observer finds that today matches a
        // reward day.
        mBinding.yueKtx.setVisibility(View.GONE)
        mBinding.nianKtx.setVisibility(View.GONE)
        mViewModel.loadConfig()
        mViewModel.loadUserInfo()
        mViewModel.getSystemReward()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.config.observe(this) {
            if (it != null) {
                if (200 == it.code) {
                    LogUtil.e("基础配置", it.data)
                    val gson = Gson()
                    MiChatApplication.configInfo =
                        gson.fromJson(it.data, ConfigInfo::class.java)
                }
            }
            // Runs even when the request failed, using whatever config was stored before. yueTxsj
            // must equal the day alone, e.g. "20" matches when dd is "20".
            if (MiChatApplication.configInfo?.yueTxsj?.trim() == dd) {
                mBinding.yueKtx.setVisibility(View.VISIBLE)
            }
            // nianTxsj must be month and day joined by a comma, e.g. "01,05" when mm is "01" and
            // dd is "05". Only outer spaces are trimmed.
            if (MiChatApplication.configInfo?.nianTxsj?.trim() == "$mm,$dd") {
                mBinding.nianKtx.setVisibility(View.VISIBLE)
            }
        }
        mViewModel.userInfo.observe(this@WithDrawActivityTwo) {
            if (it != null && 200 == it.code) {
                mUserInfo = it.data
                initUserInfo()
            } else ToastUtils.showShortToast(this@WithDrawActivityTwo, it.msg)
        }
        // Any failure hides the whole reward section instead of showing zeros.
        mViewModel.systemRewardInfo.observe(this) {
            if (it != null && 200 == it.code) {
                mBinding.sysRewardLayout.setVisibility(View.VISIBLE)
                mSystemRewardData = it.data
                mBinding.yueReward.text = it.data.yueRewardChatbi.toString()
                mBinding.nianReward.text = it.data.nianRewardChatbi.toString()
            } else
                mBinding.sysRewardLayout.setVisibility(View.GONE)
        }
        // A stored open id means the earlier attempt has to be repeated, so the user is asked to
        // try again.
        mViewModel.updateWxOpenIdInfo.observe(this) {
            if (it?.code == 200) {
                ToastUtils.showShortToast(this@WithDrawActivityTwo,"请重新操作")
            } else ToastUtils.showShortToast(this@WithDrawActivityTwo,it.msg)
        }
        mViewModel.updateALiOpenIdInfo.observe(this) {
            if (it?.code == 200) {
                ToastUtils.showShortToast(this@WithDrawActivityTwo,"请重新操作")
            } else ToastUtils.showShortToast(this@WithDrawActivityTwo,it.msg)
        }
    }

    private fun initUserInfo() {
        // Shows 0 until user info has loaded.
        mBinding.reward.text = (mUserInfo?.profitChatbi ?: 0).toString()
    }

    /**
     * type 0 is WeChat and any other value is Alipay. The checks run in order: empty or
     * non-numeric input, over balance, below 100, above 20000. After that, WeChat also needs at
     * least 10000. For example, 5000 can only use Alipay, while 15000 can use either.
     */
    fun OnClick(type: Int) {
        val number = mBinding.input.text.toString().trim()
        val key = constName + mUserInfo?.id
        val nowFrequency = SharePreferencesUtils.getIntValue(this, key, "frequency");
        val nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        val lastDay = SharePreferencesUtils.getIntValue(this, key, "lastDay");
        // Marks a profit withdrawal. After the dialog is confirmed, the zfbbinding and wxDetail
        // observers read this to choose between the profit request and withdraw().
        mType = 1
        // toIntOrNull also returns null for input too large for Int, so the toInt calls in the
        // later branches cannot throw.
        if (number.toIntOrNull() == null) {
            ToastUtils.showShortToast(
                this@WithDrawActivityTwo,
                "请填写提现金额"
            )
        } else if (number.toInt() > (mUserInfo?.profitChatbi ?: 0)) {
            ToastUtils.showShortToast(
                this@WithDrawActivityTwo,
                "聊币不足"
            )
        }
        else if (number.toInt() < 100) {
            ToastUtils.showShortToast(
                this@WithDrawActivityTwo,
                "单笔提现最低为100聊币"
            )
        } else if (number.toInt() > 20000) {
            ToastUtils.showShortToast(
                this@WithDrawActivityTwo,
                "单笔提现最高为20000聊币"
            )
        } else {
            if (type == 0) {
                if (number.toInt()<10000){
                    ToastUtils.showLongToast(
                        this@WithDrawActivityTwo,
                        "低于10000聊币请使用支付宝提现"
                    )
                }else mWxWithdrawDialog.show(supportFragmentManager)
            } else {
                mZfbWithdrawDialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * Reward withdrawal for the period in mRewardType. A period passes only when config holds a
     * reward day, today matches it, and the reward is at least 10. The first failing check shows a
     * toast and returns. sign then picks Alipay (1) or WeChat (2), and any other value opens no
     * dialog.
     */
    fun onRewardWithdrawClick(sign: Int) {
        // Set before a dialog opens, so the binding result is routed to withdraw() instead of the
        // profit request.
        mType = 2
        if (mRewardType == 1) {
            if (MiChatApplication.configInfo?.yueTxsj == null) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "非提现日"
                )
                return
            }
            if (MiChatApplication.configInfo?.yueTxsj?.trim() != dd) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "月奖励：每月20日可提现"
                )
                return
            }
            // Missing reward data gets the same message as a balance that is too low.
            if (mSystemRewardData == null) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "大于10聊币可提现"
                )
                return
            }
            // Exactly 10 passes, while e.g. 9.99 is refused.
            if (mSystemRewardData!!.yueRewardChatbi < 10) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "大于10聊币可提现"
                )
                return
            }
        } else if (mRewardType == 2) {
            if (MiChatApplication.configInfo?.nianTxsj == null) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "非提现日"
                )
                return
            }
            if (MiChatApplication.configInfo?.nianTxsj?.trim() != "$mm,$dd") {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "年奖励：1月5日可提现"
                )
                return
            }
            if (mSystemRewardData == null) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "大于10聊币可提现"
                )
                return
            }
            if (mSystemRewardData!!.nianRewardChatbi < 10) {
                ToastUtils.showShortToast(
                    this@WithDrawActivityTwo,
                    "大于10聊币可提现"
                )
                return
            }
        } else {
            ToastUtils.showShortToast(
                this@WithDrawActivityTwo,
                "请重新选择"
            )
            return
        }
        when (sign) {
            1 -> {
                mZfbWithdrawDialog.show(supportFragmentManager)
            }
            2 -> {
                mWxWithdrawDialog.show(supportFragmentManager)
            }
        }

    }

    override fun initClick() {
        super.initClick()
        // The payment buttons first call VerifyHelper.isSend(1). When it returns false, the click
        // does nothing.
        mBinding.back.singleClick { finish() }
        mBinding.detail.singleClick {
            openActivity(this@WithDrawActivityTwo, IncomeActivity::class.java)
        }
        mBinding.wxPay.singleClick {
            if (VerifyHelper.isSend(1))
                OnClick(0)
        }
        mBinding.aliPay.singleClick {
            if (VerifyHelper.isSend(1))
                OnClick(1)
        }

        // Choosing a period swaps the two backgrounds, and bg3 marks the chosen one. withdraw()
        // and onRewardWithdrawClick read mRewardType later.
        mBinding.yueLayout.singleClick {
            mRewardType = 1
            mBinding.yueLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg3)
            mBinding.nianLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg2)
        }
        mBinding.nianLayout.singleClick {
            mRewardType = 2
            mBinding.yueLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg2)
            mBinding.nianLayout.setBackgroundResource(R.drawable.shape_verify_edittext_default_bg3)
        }
        // This button always withdraws the reward through Alipay (sign 1).
        mBinding.aliPay1.singleClick {
            if (VerifyHelper.isSend(1))
                onRewardWithdrawClick(1)
        }
    }


    private fun getWxOpenId() {
        WXEntryActivity.requestCode = 2
        toWxLogin(this)
    }

    private fun getAliOpenId() {
        AliLoginUtils.openAuthScheme(2, this)
    }

    /**
     * Creates both dialogs and registers the observers that carry the flow on after the user
     * confirms a dialog.
     */
    override fun initDialog() {
        super.initDialog()
        mZfbWithdrawDialog =
            DialogHelper.createZfbWithdrawDialog(object : ZfbWithdrawDialog.ZfbWIthdrawListener {
                // Only a confirmed dialog starts the loading dialog and the Alipay binding
                // request. Cancelling does nothing.
                override fun onClickListener(isConfirm: Boolean, truename: String, ssid: String) {
                    if (isConfirm) {
                        mLoadingDialog = DialogUtil.loadingDialog(this@WithDrawActivityTwo,"提交中")
                        mLoadingDialog!!.show()
                        dialogType = 0
                        mViewModel.withdrawZfb(truename, ssid)
                    }
                }

            })
        // Result of the Alipay account step. 200 records payType 1 and sends the withdrawal itself
        // while the loading dialog stays open. 600 shows the server message. Any code other than
        // 200 closes the loading dialog.
        mViewModel.zfbbinding.observe(this) {
            when (it.code) {
                200 -> {
                    payType = 1
                    if (mType == 1) {
                        val number = mBinding.input.text.toString().trim()
                        // The balance drops locally at once, e.g. 20000 minus an input of 15000
                        // shows 5000, and the input is cleared. initData replaces these values
                        // with server data when withdrawInfo arrives.
                        mViewModel.withdraw(number.toInt(), payType)
                        if (mUserInfo != null) {
                            mUserInfo!!.profitChatbi = mUserInfo!!.profitChatbi - number.toInt()
                            mBinding.input.setText("")
                            initUserInfo()
                        }
                    } else {
                        withdraw()
                    }
                }
                600 -> {
                    ToastUtils.showShortToast(this@WithDrawActivityTwo, it.msg)
                    mLoadingDialog?.dismiss()
                    mLoadingDialog = null
                }
                else -> {
                    mLoadingDialog?.dismiss()
                    mLoadingDialog = null
                }
            }
        }
        // Closes the loading dialog and reloads all data whatever the code, so locally lowered
        // balances are replaced by server values.
        mViewModel.withdrawInfo.observe(this) {
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            initData()
            when (it.code) {
                200 -> {
                    ToastUtils.showShortToast(MiChatApplication.mContext, "已提交提现申请")

                }
                else -> {
                    ToastUtils.showShortToast(MiChatApplication.mContext, it.msg)
                }
            }
        }
        mWxWithdrawDialog =
            DialogHelper.createWxWithdrawDialog(object : WxWithdrawDialog.WxWIthdrawListener {

                // Sends the picked image through withdrawWx, the WeChat counterpart of the Alipay
                // binding step.
                override fun onClickListener(isConfirm: Boolean, wxImg: File) {
                    mLoadingDialog = DialogUtil.loadingDialog(this@WithDrawActivityTwo,"提交中")
                    mLoadingDialog!!.show()
                    dialogType = 0
                    mViewModel.withdrawWx(wxImg)
                }
            })
        // Same routing as zfbbinding, with payType 2 for WeChat.
        mViewModel.wxDetail.observe(this) {
            when (it.code) {
                200 -> {
                    payType = 2
                    if (mType == 1) {
                        val number = mBinding.input.text.toString().trim()
                        mViewModel.withdraw(number.toInt(), payType)
                        if (mUserInfo != null) {
                            mUserInfo!!.profitChatbi = mUserInfo!!.profitChatbi - number.toInt()
                            mBinding.input.setText("")
                            initUserInfo()
                        }
                    } else {
                        withdraw()
                    }
                }
                600 -> {
                    ToastUtils.showShortToast(this@WithDrawActivityTwo, it.msg)
                    mLoadingDialog?.dismiss()
                    mLoadingDialog = null
                }
                else -> {
                    mLoadingDialog?.dismiss()
                    mLoadingDialog = null
                }
            }
        }
    }

    /**
     * Sends a reward withdrawal for the whole-number part of the selected reward and keeps the
     * fraction on screen. For example, 12.75 sends money 12 and leaves 0.75, shown as "0.75". Each
     * branch also needs the config day to be set and not "0". If neither branch runs, the loading
     * dialog closes and a toast says no withdrawal is possible today. The method returns at once
     * when mType is not 2 or reward data is missing.
     */
    private fun withdraw() {
        if (mType == 2) {
            if (mSystemRewardData == null) return
            if (mRewardType == 1 && MiChatApplication.configInfo?.yueTxsj != null && MiChatApplication.configInfo?.yueTxsj != "0") {
                val money = floor(mSystemRewardData!!.yueRewardChatbi).toInt()
                mSystemRewardData!!.yueRewardChatbi =
                    BigDecimal(mSystemRewardData!!.yueRewardChatbi).subtract(
                        BigDecimal(money)
                    ).toDouble()
                // %.2f formats with the default locale, so the decimal separator follows the
                // device settings.
                mBinding.yueReward.text =String.format("%.2f", mSystemRewardData!!.yueRewardChatbi)
                LogUtil.d("===mzw===", "type: ${payType} ,mType:  ${mType} , ptRewardType:${mRewardType} , 金额：${money}")
                mViewModel.withdrawSystemReward(money, payType,mRewardType)
                return
            }
            if (mRewardType == 2 && MiChatApplication.configInfo?.nianTxsj != null && MiChatApplication.configInfo?.nianTxsj != "0") {
                val money = floor(mSystemRewardData!!.nianRewardChatbi).toInt()
                mSystemRewardData!!.nianRewardChatbi =
                    BigDecimal(mSystemRewardData!!.nianRewardChatbi).subtract(
                        BigDecimal(money)
                    ).toDouble()
                mBinding.nianReward.text =String.format("%.2f", mSystemRewardData!!.nianRewardChatbi)
                LogUtil.d("===mzw===", "type: ${payType} ,mType:  ${mType} , ptRewardType:${mRewardType}, 金额：${money}")

                mViewModel.withdrawSystemReward(money, payType,mRewardType)
                return
            }
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            ToastUtils.showShortToast(this@WithDrawActivityTwo, "今日不可提现")
        }
    }

    /**
     * Receives open id results on the main thread. Type 1 updates the Alipay id and type 2 the
     * WeChat id, and other types are ignored. The responses arrive in the updateALiOpenIdInfo and
     * updateWxOpenIdInfo observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openIdObserver(result: WxOpenIdResult) {
        LogUtil.e("openId -> $result")
        when (result.type) {
            1 -> {
                mViewModel.updateALiOpenId(result.payResult)
            }
            2 -> {
                mViewModel.updateWxOpenId(result.payResult)
            }
        }
    }


}
