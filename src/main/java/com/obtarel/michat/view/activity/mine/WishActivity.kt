/*
 * Shows a user's wishes for the current week. The WishBean JSON from the intent sets the first
 * empty or list view and supplies the userId for getWishInfo. The wishInfo observer stores each
 * successful reply in wishBean, toggles the views and fills the adapter. Item clicks and onRestart
 * read from wishBean rather than the intent data, so returning from BuyWishActivity fetches the
 * list again.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.WishAdapter
import com.obtarel.michat.databinding.ActivityWishBinding
import com.obtarel.michat.model.data.bean.home.WishBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class WishActivity : BaseVBActivity<ActivityWishBinding>() {

    private val mViewModel:ChatSquareViewModel by viewModels()
    /**
     * Created in initData. Because it is lateinit, any read before that throws.
     */
    private lateinit var mAdapter: WishAdapter
    /**
     * The last successful wishInfo reply. It stays null until the first one arrives.
     */
    private var wishBean: WishBean? = null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@WishActivity)
        }

    }

    override fun initClick() {
        super.initClick()

        mBinding.titleBar.barBack.singleClick() {
            finish()
        }

        // position indexes into wishBean.data, and the chosen entry is sent to BuyWishActivity as
        // JSON.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this@WishActivity,BuyWishActivity::class.java).putExtra("wish_info",mGson.toJson(wishBean?.data?.get(position))))
        }

    }

    override fun initData() {
        super.initData()
        mAdapter = WishAdapter(R.layout.item_wish)
        val wish = intent.getStringExtra("wish_info")
        // Gson returns null for a null string, so a missing extra shows the empty view and skips
        // the fetch.
        val data = mGson.fromJson(wish, WishBean::class.java)
        mBinding.titleBar.barTitle.setText("本周心愿")
        if (data != null && 0 != data.dataCount){
            mBinding.recyclerView.visibility = View.VISIBLE
        }else{
            mBinding.noWish.visibility = View.VISIBLE
        }
        data?.let {
            // 604800000 ms = one week, so the last argument is the week index
            it.data?.firstOrNull()?.userId?.let { userId -> mViewModel.getWishInfo(userId,2,Date().time/604800000) }
        }



    }

    override fun onRestart() {
        super.onRestart()
        try {
            // get(0) on an empty list throws, and the catch logs it. Before the first successful
            // reply, wishBean is null and nothing is fetched.
            wishBean?.data?.get(0)?.userId?.let { mViewModel.getWishInfo(it,2, Date().time/604800000) }
        }catch (e:Exception){
            LogUtil.e(e)
        }

    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.wishInfo.observe(this) {
            if (it != null && 200 == it.code){
                wishBean = it
                // A dataCount of 0 shows the empty view; any other count shows the list.
                if (it == null || 0 == it.dataCount){
                    mBinding.noWish.visibility = View.VISIBLE
                }else{
                    mBinding.recyclerView.visibility = View.VISIBLE
                }
                // Replaces the adapter's contents with this reply's list.
                mAdapter.setList(it.data)
            }else{
                ToastUtils.showShortToast(this, it?.msg)
            }
        }

    }


}
