/*
 * Lets the user pick a VIP plan and pay for it with Alipay or WeChat, and shows the current user's
 * avatar, name and VIP status. initView builds two three-column grids: a fixed list of perks and
 * the plans, which onResume reloads through MineViewModel. Tapping a plan stores its id and price.
 * A pay button creates an order, and the order observer opens PayDialog, whose choice requests
 * WeChat or Alipay payment data from the view model. The Alipay SDK call runs on the IO dispatcher
 * and posts its result back to mHandler on the main looper.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.adapters.VipInfoAdapter
import com.obtarel.michat.adapters.VipPowerAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityVipBinding
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.weChatPay
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.mine.ALiPayResult
import com.obtarel.michat.model.data.bean.mine.OrderInfo
import com.obtarel.michat.model.data.bean.mine.VipBean
import com.obtarel.michat.model.data.bean.mine.VipInfo
import com.obtarel.michat.model.data.bean.mine.VipPowerBean
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VipActivity : BaseVBActivity<ActivityVipBinding>() {
    /**
     * Every server call goes through this view model, and each result comes back through a
     * LiveData observed in initObserver.
     */
    private val mViewModel: MineViewModel by viewModels()
    private lateinit var mPowerAdapter: VipPowerAdapter
    private lateinit var mVipInfoAdapter: VipInfoAdapter
    /**
     * Holds the plans from the last successful load, set together with the adapter's list so a
     * clicked position indexes the same entry in both.
     */
    private var mVipInfo: List<VipInfo>? = null
    private var mUserInfo: UserData? = null
    /**
     * Holds the plan price divided by 100; mVipId stays null until a plan is tapped, and the pay
     * buttons check it.
     */
    private var mVipMoney: Double? = null
    private var mVipId: Int? = null
    /**
     * Set by the order observer, and its id is sent with the WeChat or Alipay payment request.
     */
    internal var mOrderInfo: OrderInfo? = null
    private lateinit var mLoadingDialog: Dialog

    // Receives the Alipay result (what == 99) posted from the IO thread
    internal val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == 99) {
            // The obj is the map returned by PayTask.payV2 in aliPay; any resultStatus other than
            // the three listed below shows nothing.
            val result = msg.obj as Map<String?, String?>

            val aLiPayResult = ALiPayResult(result)
            val stateCode = aLiPayResult.resultStatus
            when (stateCode) {
                "9000" -> {

                    ToastUtils.showShortToast(this, "支付成功")
                }

                "6001" -> {
                    ToastUtils.showShortToast(this, "取消支付")
                }

                "4000" -> {
                    ToastUtils.showShortToast(this, "支付失败")
                }
            }
        }
        return@Callback false
    })

    override fun initView() {
        super.initView()


        StatusBarUtils.setStatusBarTransparent(this)

        StatusBarUtils.setStateBarTextColor(this, true)

        mBinding.titleBar.barTitle.text  = "vip特权"



        // Both adapters are lateinit, so initView must run before initClick or the observers touch
        // them.
        mVipInfoAdapter = VipInfoAdapter(R.layout.item_mine_vip_money)
        mPowerAdapter = VipPowerAdapter(R.layout.item_vip_power)

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.recyclerViewMoney.apply {
            adapter = mVipInfoAdapter
            layoutManager = GridLayoutManager(this@VipActivity, 3)
        }
        mBinding.recyclerViewPower.apply {
            adapter = mPowerAdapter
            layoutManager = GridLayoutManager(this@VipActivity, 3)
        }
        // The perk grid is filled from local data at once, while the plan grid stays empty until
        // the vipInfo observer receives a list.
        mPowerAdapter.setList(initVipPowerInfo())
        // Fills the header right away from the application-wide cached user.
        initUserInfo()
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.vipInfo.observe(this) { vipBean: VipBean? ->
            if (vipBean?.code == 200) {
                mVipInfo = vipBean.data
                mVipInfoAdapter.setList(vipBean.data)
            } else {
                ToastUtils.showShortToast(this,vipBean!!.msg)
            }
        }
        // On success the data is stored and the header is redrawn, though initUserInfo reads
        // MiChatApplication.userInfo rather than mUserInfo.
        mViewModel.userInfo.observe(this) { userInfo: NoTokenUserInfo? ->
            if (userInfo?.code == 200) {
                mUserInfo = userInfo.data
                initUserInfo()
            } else {
                ToastUtils.showShortToast(this,userInfo?.msg)
            }
        }
        mViewModel.userInfoStatus.observe(this) {
            defaultObserver(it)
        }
        // A successful order opens the pay dialog, which shows the chosen amount, for example
        // "30.0" for a price of 3000.
        mViewModel.orderInfo.observe(this) {
            if (it?.code == 200) {
                mOrderInfo = it.data
                val mPayDialog = DialogHelper.createPayDialog(
                    mVipMoney.toString(),
                    object : PayDialog.PayDialogListener {
                        override fun onPayClick(type: Int) {
                            // Type 1 takes the WeChat path: it pays in the app only when
                            // configInfo.wxPayType is 2, otherwise it offers a chat with the
                            // recharge service account czkfId.
                            if (type == 1) {
                                if (MiChatApplication.configInfo?.wxPayType == 2) {
                                    mViewModel.wxPay(mOrderInfo?.id.toString())
                                } else {
                                    DialogHelper.createContentDialog(this@VipActivity, "微信充值请联系在线客服",
                                        object : SelectSexDialog.OnCloseListener {
                                            override fun onClick(confirm: Boolean) {
                                                if (confirm) {
                                                    TXIMUtil.startChat(
                                                        this@VipActivity,
                                                        MiChatApplication.czkfId,
                                                        "充值客服"
                                                    )
                                                }
                                            }
                                        },
                                        "微信充值",
                                        "去联系"
                                    ).show()
                                }


                            } else {
                                mViewModel.aLiPay(mOrderInfo?.id.toString())
                            }
                        }
                    })

                mPayDialog.show(supportFragmentManager)
            } else {
                ToastUtils.showShortToast(this,it?.msg)
            }
        }
        // A successful WeChat response is passed whole to the weChatPay helper.
        mViewModel.wxPay.observe(this) {
            if (it?.code == 200) {
                weChatPay(it)
            } else {
                ToastUtils.showShortToast(this,it?.msg)
            }
        }

        // A successful Alipay response carries the order string that aliPay hands to the SDK.
        mViewModel.aLiPay.observe(this) {
            if (it?.code == 200) {
                aliPay(it.data)
            } else {
                ToastUtils.showShortToast(this,it?.msg)
            }
        }

    }

    override fun initDialog() {
        super.initDialog()
        mLoadingDialog = DialogUtil.loadingDialog(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initUserInfo() {
            Glide.with(this).load(
                Constants.litiimgAvatarUrlFormat(MiChatApplication.userInfo?.data?.user?.avatar))
                .transform(GlideCircleTransform()).into(mBinding.avatar)

            mBinding.name.text = MiChatApplication.userInfo?.data?.user?.username

            // Only an explicit false vip flag shows the not-VIP text; a true or null flag, or a
            // missing user, falls to the end-time string.
            mBinding.vipDate.text =
                if (MiChatApplication.userInfo?.data?.user?.vip==false) "你还不是vip" else getString(
                    R.string.end_time,
                    MiChatApplication.userInfo?.data?.user?.vipEndTime.toString()
                )


    }

    /**
     * Loading and Success do nothing here; only Fail shows its message.
     */
    private fun defaultObserver(loadState: LoadState) {
        when (loadState) {
            is LoadState.Loading -> {
            }

            is LoadState.Success -> {
            }

            is LoadState.Fail -> {
                ToastUtils.showShortToast(this,loadState.msg)
            }
        }
    }


    override fun initClick() {
        super.initClick()
        // The price is divided by 100 for display and storage, so a price of 3000 gives mVipMoney
        // 30.0 and the button text is built with "30.0".
        mVipInfoAdapter.setOnItemClickListener { _, _, position ->
            mVipMoney = ((mVipInfo?.get(position)?.price?.div(100.0)))
            mVipId = mVipInfo?.get(position)?.id
            mBinding.pay.text = getString(
                R.string.vip_pay_text, ((mVipInfo?.get(position)?.price?.div(100.0))).toString()
            )
        }

        mBinding.pay.singleClick {
            if (mVipId != null) {
                // The stored money is multiplied back by 100, so 30.0 is sent as 3000, together
                // with the plan id and the leading argument 1.
                mViewModel.createOrderInfo(1, mVipId!!, (mVipMoney!! * 100).toInt())

            } else {
                ToastUtils.showShortToast(this,"请选择要进行购买的VIP套餐")
            }
        }

        // Does the same as the pay button, so either button starts the same order request.
        mBinding.openVip.singleClick {
            if (mVipId != null) {
                mViewModel.createOrderInfo(1, mVipId!!, (mVipMoney!! * 100).toInt())

            } else {
                ToastUtils.showShortToast(this,"请选择要进行购买的VIP套餐")
            }
        }
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }

    private fun initVipPowerInfo(): ArrayList<VipPowerBean> {
        val list = ArrayList<VipPowerBean>()
        list.add(VipPowerBean(R.drawable.icon_vipbs, "VIP标识"))
        list.add(VipPowerBean(R.drawable.icon_ckfwjl, "查看访问记录"))
        list.add(VipPowerBean(R.drawable.icon_gjmy, "高级美颜"))
        list.add(VipPowerBean(R.drawable.icon_yjys, "一键隐身"))
        list.add(VipPowerBean(R.drawable.icon_tsgyzzb, "排名靠前"))
        list.add(VipPowerBean(R.drawable.icon_spcqhz, "红色昵称"))
        return list
    }



    /**
     * payV2 blocks while the Alipay UI is shown, so it runs on Dispatchers.IO inside
     * lifecycleScope. Its result map is posted with what 99, the only code mHandler acts on.
     */
    fun aliPay(aLiInfo: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val aliPay = PayTask(this@VipActivity)
                val pay = aliPay.payV2(aLiInfo, true)
                val msg = Message()
                msg.what = 99
                msg.obj = pay
                mHandler.sendMessage(msg)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The plan list is requested on every resume, so it reloads each time the user returns to
        // this screen.
        mViewModel.loadVipInfo()
    }

}
