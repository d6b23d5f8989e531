/*
 * Shows a three-column grid of coin recharge packages, creates an order when one is tapped, and
 * pays for it through WeChat or Alipay. initData calls getCoinMoney, and the coinMoney observer
 * fills the adapter. An item click calls createOrderInfo, and the orderInfo observer opens
 * PayDialog. The dialog's choice calls wxPay or aLiPay, and each result goes to its payment SDK.
 * Alipay runs off the main thread and posts its result to a main-looper Handler. The title bar
 * back, the back key and onBackPressed all go through startHome, which may reopen a call screen
 * before finishing.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ServiceUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RechargeAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityRechargeBinding
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.weChatPay
import com.obtarel.michat.model.data.bean.mine.ALiPayResult
import com.obtarel.michat.model.data.bean.mine.ChargeInfo
import com.obtarel.michat.model.data.bean.mine.OrderInfo
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RechargeActivity : BaseVBActivity<ActivityRechargeBinding>() {
    /**
     * Read from the "sign" extra, defaulting to 0. startHome treats 1 as the voice screen and 2 as
     * the video screen; any other value only finishes.
     */
    private var mSign: Int = 0
    /**
     * Price of the last tapped package, shown in the pay dialog. The order request sends it
     * multiplied by 100.
     */
    private var mPrice: Int? = null
    /**
     * Same list the adapter shows, so a click position indexes straight into it.
     */
    private var mCoinInfo: List<ChargeInfo>? = null
    private lateinit var mLoadingDialog: Dialog
    /**
     * Set by the orderInfo observer. Its id is passed as a string to wxPay or aLiPay; a null order
     * would send "null".
     */
    private var mOrderInfo: OrderInfo? = null
    private val mViewModel by viewModels<MineViewModel>()
    private lateinit var mAdapter: RechargeAdapter
    override fun initView() {
        super.initView()
        // Stops the voice floating window whenever this screen opens.
        VoiceFloatingService.stopSelf()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        mLoadingDialog = DialogUtil.loadingDialog(this)
        mBinding.titleBar.barTitle.text = "充值"
        mAdapter = RechargeAdapter(R.layout.item_charge)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.recyclerView.adapter=mAdapter
        mBinding.recyclerView.layoutManager=GridLayoutManager(this,3)
    }

    override fun initData() {
        super.initData()
        // Reread on every resume, because onResume calls initData.
        mSign = intent.getIntExtra("sign", 0)
        mViewModel.getCoinMoney()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.coinMoney.observe(this) {
            // Code 200 means success. Any other code, or a null response, toasts the message,
            // which may itself be null.
            if (it != null && 200 == it.code) {
                mCoinInfo = it.data
                mAdapter.setList(it.data)
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

        mViewModel.orderInfo.observe(this) {
            if (it != null && 200 == it.code) {
                mOrderInfo = it.data
                DialogHelper.createPayDialog(
                    mPrice.toString(),
                    object : PayDialog.PayDialogListener {
                        override fun onPayClick(type: Int) {
                            if (type==1){
                                // In-app WeChat payment only runs when the config's wxPayType is
                                // 2; otherwise the user is told to contact customer service.
                                if(MiChatApplication.configInfo != null && MiChatApplication.configInfo!!.wxPayType==2){
                                    mViewModel.wxPay(mOrderInfo?.id.toString())
                                }else{
                                    ToastUtils.showShortToast(this@RechargeActivity,"微信充值请联系在线客服")
                                }
                            }else{
                                // Any type other than 1 is treated as Alipay.
                                mViewModel.aLiPay(mOrderInfo?.id.toString())
                            }
                        }
                    }).show(supportFragmentManager)
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

        mViewModel.wxPay.observe(this) {
            if (it != null && 200 == it.code) {
                weChatPay(it)
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

        mViewModel.aLiPay.observe(this) {
            if (it != null && 200 == it.code) {
                aliPay(it.data)
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mCoinInfo != null){
                // Assumes the position is within mCoinInfo, which holds because the adapter was
                // filled from the same list.
                val data:ChargeInfo? = mCoinInfo!![position]
                if (data != null){
                    mPrice = data.price
                    // Amount is price times 100, so a package priced 6 sends 600.
                    mViewModel.createOrderInfo(11,data.chatbi,data.price*100)
                }
            }
        }
        mBinding.titleBar.barBack.singleClick {
            startHome()
        }
    }

    override fun onBackPressed() {
        startHome()
    }


    // 接收支付宝支付结果（what == 99）
    private val mHandler = Handler(Looper.getMainLooper()) {
        // Only what == 99, posted by aliPay, is handled.
        when (it.what) {
            99 -> {
                // Unchecked cast of the map returned by PayTask.payV2.
                val payResult = ALiPayResult(it.obj as Map<String?, String?>)
                // A status other than these three shows no toast.
                when (payResult.resultStatus) {
                    "9000" -> { // 返回码9000，则代表支付成功
                        ToastUtils.showShortToast(this, "支付成功")
                    }
                    "4000" -> { // 返回码4000，代表支付失败
                        ToastUtils.showShortToast(this, "支付失败")
                    }
                    "6001" -> { // 返回码6001，代表用户取消
                        ToastUtils.showShortToast(this, "取消支付")
                    }
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    }

    fun aliPay(aLiInfo: String) {
        //异步处理
        lifecycleScope.launch {
            // payV2 blocks until the payment UI returns, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val alipay = PayTask(this@RechargeActivity)
                val result = alipay.payV2(aLiInfo, true)
                val msg = Message()
                msg.what = 99
                msg.obj = result
                // The Handler is bound to the main looper, so the result toast is shown on the UI
                // thread.
                mHandler.sendMessage(msg)
            }
        }
    }

    fun back() {
        // An mCallType of 1 reopens VoiceActivity and any other value reopens
        // VideoMessageActivity. Both start in a new task and stop the voice floating service, then
        // this screen finishes.
        if (MiChatApplication.mCallType == 1) {
            DialogHelper.dismissCallDialog()
            startActivity(Intent(this, VoiceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            VoiceFloatingService.stopSelf()
        } else {
            DialogHelper.dismissCallDialog()
            startActivity(Intent(this, VideoMessageActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            VoiceFloatingService.stopSelf()
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the package list and rereads the sign extra on every resume, including the
        // first.
        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startHome()
            // Consumes the back key so only startHome's navigation happens.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    fun startHome() {
        // A call screen is reopened only while the current room has remote users. With sign 2, a
        // running FloatingVideoService sends the user to HomeActivity instead of
        // VideoMessageActivity.
        if (MiChatApplication.sCall.curRoomRemoteUserSet.size>0){
            if(mSign == 1){
                startActivity(Intent(this, VoiceActivity::class.java))
            }else if(mSign  == 2){
                if (ServiceUtils.isServiceRunning(FloatingVideoService::class.java)) {
                    startActivity(Intent(this, HomeActivity::class.java))
                }else{
                    startActivity(Intent(this, VideoMessageActivity::class.java))
                }
            }
        }
        // Finishes in every case, including when no activity was started.
        finish()
    }

}
