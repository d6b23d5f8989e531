/*
 * Shows a three-column grid of recharge packages loaded through MineViewModel, turns a tapped
 * package into an order, and hands that order to WeChat or Alipay payment. initData requests the
 * package list, and the coinMoney observer fills the adapter. An item click stores mPrice and
 * requests an order, and the orderInfo observer opens PayDialog. The choice made there triggers a
 * wxPay or aLiPay request, whose observers start the payment. The Alipay result comes back to the
 * main thread through mHandler. Every back action goes through startHome, which reopens a call
 * screen depending on call state and the "sign" extra.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ServiceUtils
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.R
import com.obtarel.michat.adapters.RechargeAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMineRechargeBinding
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.weChatPay
import com.obtarel.michat.model.data.bean.mine.ALiPayResult
import com.obtarel.michat.model.data.bean.mine.ChargeInfo
import com.obtarel.michat.model.data.bean.mine.OrderInfo
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.MessageChatActivity
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MineRechargeActivity : BaseVBActivity<ActivityMineRechargeBinding>() {
    /**
     * Built in initView; initClick attaches a listener to it, so initView must run before
     * initClick.
     */
    private lateinit var mAdapter: RechargeAdapter
    /**
     * Holds the same list given to the adapter, so a click position indexes the matching package.
     */
    private var mCoinInfo: List<ChargeInfo>? = null
    private var mOrderInfo: OrderInfo? = null
    /**
     * Price of the last tapped package, shown in the pay dialog and sent to createOrderInfo
     * multiplied by 100.
     */
    private var mPrice: Int? = null
    /**
     * Read from the "sign" extra, defaulting to 0; only 1 and 2 change where startHome goes.
     */
    private var mSign = 0
    val mViewModel: MineViewModel by viewModels()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        mBinding.titleBar.barTitle.text = "充值"
        mAdapter = RechargeAdapter(R.layout.item_charge)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initData() {
        super.initData()
        // onResume calls initData again, so the package list is re-requested on every return to
        // the foreground.
        mSign = intent.getIntExtra("sign", 0)
        mViewModel.getCoinMoney()
        // The null check keeps repeated initData calls from creating a new progress dialog each
        // time.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.coinMoney.observe(this) {
            if (it != null && it.code == 200) {
                mCoinInfo = it.data
                mAdapter.setList(it.data)
            } else ToastUtils.showShortToast(this, it.msg)
        }
        mViewModel.orderInfo.observe(this) {
            if (it != null && it.code == 200) {
                mOrderInfo = it.data
                // 弹出支付窗口
                DialogHelper.createPayDialog(mPrice.toString(), object : PayDialog.PayDialogListener {
                    override fun onPayClick(type: Int) {
                        // type 1微信支付，其他为支付宝支付
                        LogUtil.d("===mzw===","wxPayType: "+MiChatApplication.configInfo?.wxPayType+" , type: "+type)
                        if (type == 1) {
                            // The in-app WeChat order is requested only when wxPayType equals 2;
                            // any other value shows a dialog pointing to the recharge
                            // customer-service chat.
                            if (MiChatApplication.configInfo?.wxPayType == 2) {
                                // Shown before the request and closed in the wxPay observer.
                                load?.show()
                                mViewModel.wxPay(mOrderInfo?.id.toString())
                            } else {
                                DialogHelper.createContentDialog(this@MineRechargeActivity, "微信充值请联系在线客服", object : SelectSexDialog.OnCloseListener {
                                    override fun onClick(confirm: Boolean) {
                                        if (confirm) {
                                            // Finishes any MessageChatActivity already in the
                                            // stack before the customer-service chat is started.
                                            if (ActivityUtils.isActivityExistsInStack(MessageChatActivity::class.java)) ActivityUtils.finishActivity(MessageChatActivity::class.java)
                                            TXIMUtil.startChat(this@MineRechargeActivity, MiChatApplication.czkfId, "充值客服")
                                        }
                                    }
                                }, "微信充值", "去联系").show()
                            }
                        } else {
                            // Closed again in the aLiPay observer, whatever the result.
                            load?.show()
                            mViewModel.aLiPay(mOrderInfo?.id.toString())
                        }
                    }
                }).show(supportFragmentManager)
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.wxPay.observe(this) {
            // Closed first so the spinner disappears on both success and error responses.
            load?.close()
            LogUtil.d("===mzw===", "it:" + it.toJson())
            if (it.code == 200) {
                weChatPay(it)
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.aLiPay.observe(this) {
            load?.close()
            if (it != null && it.code == 200) {
                aliPay(it.data)
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.yybaoPay.observe(this){
            LogUtil.d("===mzw===", "优云宝 支付 拉取数据： " + it)
            if(it != null && it.code == 200){
                // YybaoPayActivity opens only when text is 10088 and both qrcode and money are
                // present. Three other codes show a busy message, and any remaining code is shown
                // as an order error.
                if (it.data.text == 10088 && it.data.qrcode != null && it.data.money != null) {
                     startActivity(Intent(this,YybaoPayActivity::class.java)
                         .putExtra("qrcode",it.data.qrcode)
                         .putExtra("money",it.data.money)
                     )
                } else if (10015 == it.data.text || 10017 == it.data.text || 10013 == it.data.text) {
                    ToastUtils.showShortToast(this, "当前支付人数太多，请稍候重试")
                } else {
                    ToastUtils.showShortToast(this, "订单异常:" + it.data.text)
                }
            }else{
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        // A null entry at the clicked position is skipped, so no order is created for it.
        mAdapter.setOnItemClickListener { _, _, position ->
            mCoinInfo?.let {
                it[position]?.let { coin ->
                    mPrice = coin.price
                    // The price is scaled by 100 before sending, so a package priced 6 is sent as
                    // 600.
                    mViewModel.createOrderInfo(11, coin.chatbi, coin.price * 100)
                }
            }
        }
        mBinding.titleBar.barBack.singleClick {
            startHome()
        }
    }

    /**
     * 阿里支付
     */
    fun aliPay(aLiInfo: String) {
        // payV2 blocks while the Alipay flow runs, so it is called on the IO dispatcher. The
        // result is passed to mHandler because the toasts must run on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val aLiResult = PayTask(this@MineRechargeActivity).payV2(aLiInfo, true)
                val msg = Message()
                msg.what = 99
                msg.obj = aLiResult
                mHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Runs on the main looper. Message 99 carries the Alipay result map, which ALiPayResult wraps.
     * Only statuses 9000, 6001 and 4000 produce a toast; any other status is silent. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    val mHandler = Handler(Looper.getMainLooper()) {
        when(it.what) {
            99 -> {
                val aLiResult = ALiPayResult(it.obj as Map<String?, String?>)
                when(aLiResult.resultStatus) {
                    "9000" -> ToastUtils.showShortToast(this, "支付成功")
                    "6001" -> ToastUtils.showShortToast(this, "取消支付")
                    "4000" -> ToastUtils.showShortToast(this, "支付失败")
                }
            }
        }
        false
    }

    var load: ProgressDialogUtil? = null

    /**
     * Runs initData after the base resume, so the package list refreshes every time the screen is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    //点击物理返回按钮
    override fun onBackPressed() {
        startHome()
    }

    /**
     * The hardware back key is consumed here, and onBackPressed also routes to startHome, so every
     * back path behaves the same.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            startHome()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reopens a screen only while the current call has at least one remote user. Sign 1 returns to
     * VoiceActivity. Sign 2 returns to HomeActivity if FloatingVideoService is running, otherwise
     * to VideoMessageActivity. In every case, including sign 0, the activity then finishes.
     */
    fun startHome() {
        if (MiChatApplication.sCall.curRoomRemoteUserSet.size > 0) {
            if (mSign == 1) {
                startActivity(Intent(this, VoiceActivity::class.java))
            } else if (mSign == 2) {
                if (ServiceUtils.isServiceRunning(FloatingVideoService::class.java)) {
                    startActivity(Intent(this, HomeActivity::class.java))
                } else startActivity(Intent(this, VideoMessageActivity::class.java))
            }
        }
        finish()
    }
}
