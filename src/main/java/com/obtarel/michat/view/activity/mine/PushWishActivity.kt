/*
 * A screen for picking wishes from a list and publishing them. Wish data streams from
 * MineViewModel.getWishInfo into PushWishAdapter. Tapping the publish button turns the adapter's
 * current items into WishJson entries, serializes them with Gson and sends them through
 * mViewModel.pushWish. The result comes back on the pushWishInfo LiveData, which closes the screen
 * or shows the returned message. mAdapter is lateinit, so initView must assign it before the
 * observer or the click handler reads it.
 */
package com.obtarel.michat.view.activity.mine

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.adapters.PushWishAdapter
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityPushWishBinding
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.mine.WishJson
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushWishActivity : BaseVBActivity<ActivityPushWishBinding>()  {

    private val mViewModel: MineViewModel by viewModels()

    lateinit var mAdapter: PushWishAdapter

    private lateinit var data:List<GiftInfo>

    private var pushCount = 0

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        mBinding.run {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
            mBinding.titleBar.barTitle.text = "发布心愿"
            // The adapter receives the fixed background list built by getBackground.
            mAdapter = PushWishAdapter(this@PushWishActivity,getBackground())
            // The publish button starts hidden and is revealed 500 ms after setup.
            pushWish.postDelayed({
                pushWish.visibility = View.VISIBLE
            },500)
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@PushWishActivity)
        }
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // Each value the flow emits is handed to the adapter through submitData.
            mViewModel.getWishInfo().collect {
                mAdapter.submitData(it)
            }
        }
        mViewModel.pushWishInfo.observe(this){
            // Publishing counts as done only when a response is present and its code is 200; the
            // screen then closes, otherwise the response's msg is toasted.
            if(it?.let { it.code == 200 } == true){
                ToastUtils.showShortToast(this,"心愿发布完成")
                finish()
            } else {
                ToastUtils.showShortToast(this,it.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mBinding.pushWish.singleClick {
            data = mAdapter.getData()
            if(data.isEmpty()) {
                ToastUtils.showShortToast(this,"请选择要发布的心愿")
                return@singleClick
            }
            val list = ArrayList<WishJson>()
            for (element in data){
                // A null or 0 selectCount is written back as 1 on the adapter's own item, so every
                // wish is sent with a count of at least one. For example, an item with selectCount
                // 0 is sent with count 1.
                if(element.selectCount == null) {
                    element.selectCount = 1
                } else if(element.selectCount == 0){
                    element.selectCount = 1
                }
                list.add(WishJson(element.bgTheme!!,element.selectCount!!,element.id))
            }
            // The whole selection goes out as a single JSON array string.
            mViewModel.pushWish(Gson().toJson(list))
        }
    }

    /**
     * Returns seven entries, each a comma-separated pair of hex colour strings.
     */
    private fun getBackground():List<String>{
        val list = ArrayList<String>()
        list.add("#6CC1F7,#1CA1F6")
        list.add("#ED81E3,#A157CB")
        list.add("#F7C96D,#FAAA7F")
        list.add("#73E4C6,#82E474")
        list.add("#FE8B86,#FC616A")
        list.add("#6CCEF7,#7273F7")
        list.add("#E39B73,#E47473")
        return list
    }
}
