/*
 * Shows one wish's gift and lets the user choose how many of its remaining units to give, then
 * submits that count. initData parses the wish from the "wish_info" intent extra, initView renders
 * it and builds the card gradient, initClick caps the chosen amount and sends the request through
 * ChatSquareViewModel.helpWish, and initObserver closes the screen once the result's code is 200.
 * Every step reads the shared wishInfo, so the view and the click handlers rely on initData having
 * set it.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivityBuyWishBinding
import com.obtarel.michat.model.data.bean.home.WishInfo
import com.obtarel.michat.model.data.bean.mine.HelpWishJson
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyWishActivity : BaseVBActivity<ActivityBuyWishBinding>() {

    private val mViewModel: ChatSquareViewModel by viewModels()
    private var wishInfo: WishInfo? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout1)
        Glide.with(this)
            .load(wishInfo?.sysGiftIcon)
            .into(mBinding.giftImage)
        mBinding.giftName.text = wishInfo?.sysGiftName
        // The remaining units are count minus completeCount: with count 5 and completeCount 2 the
        // label is formatted with "3".
        mBinding.giftCount.text = getString(R.string.count_text, (wishInfo?.count?.minus((wishInfo?.completeCount!!))).toString())

        // bgTheme is a comma-separated list of "#RRGGBB" colours
        val colorList: List<String>? = wishInfo?.bgTheme?.split(",")
        val intArrayList = ArrayList<Int>()
        colorList?.forEach {
            val s: List<String> = it.split("#")
            // Splitting "#1A2B3C" on "#" gives "" and "1A2B3C", so the parsed colour is
            // "#FF1A2B3C" and is always fully opaque.
            intArrayList.add(Color.parseColor("#FF" + s[1]))
        }

        // The colours run from top to bottom in the order they appear in bgTheme.
        val drawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayList.toIntArray())
        drawable.cornerRadius = 30f
        mBinding.layout.background = drawable
    }

    override fun initData() {
        super.initData()
        val data = intent.getStringExtra("wish_info")
        wishInfo = mGson.fromJson(data, WishInfo::class.java)
        LogUtil.e((wishInfo).toString())
    }

    override fun initClick() {
        super.initClick()
        // Caps the stepper at the remaining units. With count 10 and completeCount 7 the cap is 3,
        // so reaching or passing 3 sets the amount back to 3 and shows a toast.
        mBinding.button.setOnAmountChangeListener { _, amount, _ ->
            if (wishInfo != null) {
                val completeCount = wishInfo?.completeCount!!
                if (wishInfo != null) {
                    val buyCount: Int = wishInfo?.count!! - completeCount
                    if (amount >= buyCount) {
                        mBinding.button.amount = buyCount
                        ToastUtils.showShortToast(this, "不能再加了")
                    }
                }
            }
        }

        mBinding.giftBuy.singleClick {
            // A zero amount is rejected before any request is built.
            if (mBinding.button.amount == 0) {
                ToastUtils.showShortToast(this, "请先选择完数量在进行支付!")
                return@singleClick
            }
            val arrayList = ArrayList<HelpWishJson>()
            if (wishInfo != null) {
                // The request body is a JSON array holding one entry with the wish id and the
                // chosen amount.
                arrayList.add(HelpWishJson(id = wishInfo!!.id, count = mBinding.button.amount))
                val helpWishJson = mGson.toJson(arrayList)
                LogUtil.e(helpWishJson)
                mViewModel.helpWish(helpWishJson)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.helpWishInfo.observe(this) {
            // Only a non-null result with code 200 counts as success and closes the screen. Any
            // other result shows its msg.
            if (it != null && 200 == it.code) {
                ToastUtils.showShortToast(this, "赠送成功")
                finish()
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

    }
}
