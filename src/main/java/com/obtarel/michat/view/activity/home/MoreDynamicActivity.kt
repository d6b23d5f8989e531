/*
 * Shows one user's posts as a paged list, with pull-to-refresh and load-more, for the user id
 * passed in the "user_id" extra. initData builds the adapter and requests page 1, initClick sends
 * refresh and load-more to the view model's paging calls, and initObserver applies the results.
 * The results arrive on three list streams: Init replaces the list, the plain stream appends a
 * page, and Keep replaces the list without touching paging state. pageNo, count, sizeCount and
 * list are shared across these steps. Tapping a post's media opens a viewer or a paid-unlock
 * dialog, and a purchase result either marks the tapped post as bought or reloads the list.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DynamicLateAdapter
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.databinding.ActivityMoreDynamicBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MoreDynamicActivity : BaseVBActivity<ActivityMoreDynamicBinding>() {
    /**
     * Read from the "user_id" extra, where -1 means no id was passed; every paging request uses
     * it.
     */
    var userId: Int? = null
    /**
     * Next page to request for load-more. For example, with pageCount 3 the Init result moves it
     * from 1 to 2, and each append moves it on until it reaches 4.
     */
    var pageNo = 1
    /**
     * Passed unchanged as the type argument to every paging request.
     */
    var dataType = 2
    var pageSize = 10
    /**
     * Page count from the last Init result; load-more only requests while pageNo is at most this
     * value.
     */
    var count = 0
    private lateinit var mBuyPictureDialog: PictureFeeDialog
    private var list: ArrayList<DynamicInfo>? = null
    /**
     * Number of items loaded so far, 10 per page. Reloads use it as the size of page 1, so a
     * single request brings back everything already on screen. For example, after two appended
     * pages it is 30.
     */
    private var sizeCount = 10
    val mViewModel: DynamicViewModel by viewModels()
    /**
     * Only REQUEST_CODE_B is handled in onActivityResult; results for REQUEST_CODE_A are ignored.
     */
    private val REQUEST_CODE_A = 1
    private val REQUEST_CODE_B = 2
    /**
     * Post tapped before a purchase and its index in the adapter, so the purchase observer can
     * update that one row. Both are cleared after every purchase result.
     */
    private var itemDynamicInfo: DynamicInfo? = null
    private var itemPosition = 0
    private lateinit var mLoadingDialog: Dialog
    /**
     * Progress dialog created and shown on first need; the observers call close() on it.
     */
    private var load: ProgressDialogUtil? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        mLoadingDialog = DialogUtil.loadingDialog(this)
        mBinding.titleBar.barTitle.text = "动态"
        //设置状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@MoreDynamicActivity)
            val itemDecoration = DividerItemDecoration(this@MoreDynamicActivity, RecyclerView.VERTICAL)
            val drawable: Drawable? =
                ContextCompat.getDrawable(this@MoreDynamicActivity, R.drawable.shape_chat_line)
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            this@MoreDynamicActivity.mBinding.recyclerView.addItemDecoration(itemDecoration)
            setItemViewCacheSize(10)
        }
    }

    override fun initData() {
        super.initData()
        mAdapter = DynamicLateAdapter(this,
            R.layout.item_dynamic_view,
            object : AdapterListener {
                // Here position indexes the post's comma-separated media list, not the adapter.
                // The post's own row is found separately with indexOf.
                override fun onItemClickListener(info: Any, view: View, position: Int) {
                    val dynamicInfo = info as DynamicInfo
                    itemDynamicInfo = dynamicInfo
                    itemPosition = mAdapter.data.indexOf(dynamicInfo)
                    // For example, "a.jpg,b.mp4" with position 1 gives hc = "b.mp4", which takes
                    // the video branches below.
                    val list = dynamicInfo.imgVideoList.split(",")
                    val listener = object : PictureFeeDialog.DialogListener {
                        override fun onClickListener(filterMap: Map<String, Boolean>?) {
                            mViewModel.buyPicture(dynamicInfo.id.toString())
                        }
                    }
                    // The dialog is rebuilt on every tap, even when it is not shown. Its
                    // photo/video flag compares the text after the last dot with "mp4"
                    // case-sensitively.
                    mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
                        dynamicInfo.id.toString(),
                        dynamicInfo.photoPrice.toString(),
                        listener,
                        isPhoto = list[position].substringAfterLast('.') != "mp4" // 非 mp4 即视为图片
                    )
                    val hc = list[position]
                    val hcSuffix = getSuffix(hc)
                    // When isTpsf is 1, the media opens only if isPurch is set. Otherwise
                    // the buy dialog is shown.
                    if (dynamicInfo.isTpsf == 1) {
                        if (dynamicInfo.isPurch) {
                            if (hcSuffix != "mp4") {
                                // With more than one media entry, the album viewer opens on the
                                // full list at the tapped index; otherwise the single-picture
                                // viewer gets just that entry.
                                if (dynamicInfo.imgVideoList != null && list.size > 1) {
                                    startActivity(Intent(this@MoreDynamicActivity, PictureAlbumActivity::class.java).putExtra("picture_info", dynamicInfo.imgVideoList).putExtra("position", position))
                                } else {
                                    startActivity(Intent(this@MoreDynamicActivity, PictureActivity::class.java).putExtra("picture_info", list[position]))
                                }
                            } else {
                                // Purchased videos play through PictureSelector's external player,
                                // while free videos open DynamicVideoActivity below.
                                PictureSelector.create(this@MoreDynamicActivity)
                                    .externalPictureVideo(hc)
                            }
                        } else {
                            mBuyPictureDialog.show(supportFragmentManager)
                        }
                    } else {
                        if (hcSuffix != "mp4") {
                            if (dynamicInfo.imgVideoList != null && list.size > 1) {
                                startActivity(
                                    Intent(
                                        this@MoreDynamicActivity,
                                        PictureAlbumActivity::class.java
                                    ).putExtra("picture_info", dynamicInfo.imgVideoList)
                                        .putExtra("position", position)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@MoreDynamicActivity,
                                        PictureActivity::class.java
                                    ).putExtra(
                                        "picture_info",
                                        list[position]
                                    )
                                )
                            }
                        } else {
                            startActivity(
                                Intent(
                                    this@MoreDynamicActivity,
                                    DynamicVideoActivity::class.java
                                ).putExtra(
                                    "video_info",
                                    hc
                                )
                            )
                        }
                    }
                }

                override fun onChildItemClickListener(info: Any, view: View, position: Int) {
                }
            }, mViewModel
        )
        // Tapping the avatar opens the user's home page with the id string the adapter supplies.
        mAdapter.setAvatar { data: String ->
            startActivityForResult(
                Intent(this@MoreDynamicActivity, PersonalHomeActivity::class.java).putExtra(
                    "user_id",
                    data
                ), REQUEST_CODE_A
            )
        }
        // Opening a post's detail uses REQUEST_CODE_B, so returning from it reloads the list in
        // onActivityResult.
        mAdapter.setDetail { data: String ->
            startActivityForResult(
                Intent(this@MoreDynamicActivity, PersonalDynamicActivity::class.java).putExtra(
                    "dynamic_info",
                    data
                ), REQUEST_CODE_B
            )
        }
        mLoadingDialog = DialogUtil.loadingDialog(this@MoreDynamicActivity)

        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@MoreDynamicActivity)
            val itemDecoration = DividerItemDecoration(this@MoreDynamicActivity, RecyclerView.VERTICAL)
            val drawable: Drawable? =
                ContextCompat.getDrawable(this@MoreDynamicActivity, R.drawable.shape_chat_line)
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            this@MoreDynamicActivity.mBinding.recyclerView.addItemDecoration(itemDecoration)
        }
        userId = intent?.getIntExtra("user_id", -1)
        // The list is only requested when an id other than -1 was passed.
        if (-1 != userId) {
            lifecycleScope.launch {
                if (userId != null) {
                    initList()
                }
            }
        }
    }

    fun initList() {
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
            load!!.show()
        }
        // Always requests page 1, and the result goes to the Init stream, which replaces the list
        // and resets sizeCount.
        mViewModel.getLateDynamicPagerInit(1, pageSize, dataType, userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_B == requestCode) {
            // Refetches every loaded item as one page of sizeCount, so changes made on the detail
            // screen show up without changing pageNo.
            mViewModel.getLateDynamicPagerKeep(1, sizeCount, dataType, userId)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Code 200 with a remembered post sets isPurch on it and refreshes that row. Code 200 with
        // no remembered post reloads all loaded items through the Keep stream. Code 501 shows the
        // server message, and other codes show it too.
        mViewModel.buyPictureInfo.observe(this) {
            if (it != null && it.code !=null && 200 == it.code) {
                if (itemDynamicInfo !=null){
                    ToastUtils.showShortToast(this@MoreDynamicActivity, "支付成功")
                    itemDynamicInfo!!.isPurch = true
                    mAdapter.apply {
                        setData(itemPosition,itemDynamicInfo!!)
                        notifyDataSetChanged()
                    }
                }else{
                    if (load == null){
                        load = ProgressDialogUtil(this, "请稍等")
                        load!!.show()
                    }
                    mViewModel.getLateDynamicPagerKeep(1,sizeCount,dataType, userId)
                    // Delays the success toast by one second on the IO dispatcher, then posts it
                    // on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        Thread.sleep(1000)
                        withContext(Dispatchers.Main){
                            ToastUtils.showShortToast(this@MoreDynamicActivity, "支付成功")
                        }
                    }
                }
            } else if (it != null && it.code !=null && 501 == it.code){
                load?.close()
                ToastUtils.showShortToast(this, it.msg)
                // A message containing "余额不足" (insufficient balance) also opens the recharge
                // screen.
                if ((it.msg ?: "").contains("余额不足")){
                    startActivity(Intent(this, MineRechargeActivity::class.java))
                }
            }else {
                load?.close()
                ToastUtils.showShortToast(this@MoreDynamicActivity, it.msg)
            }
            // Cleared after every result, so a later purchase with no tap falls into the reload
            // branch.
            itemDynamicInfo = null
            itemPosition = 0
        }
        // Appends one page. pageNo and sizeCount only advance while pageCount is at least pageNo.
        mViewModel.getLateDynamicInfo.observe(this) {
            load?.close()
            if (it != null && 200 == it.code) {
                if (it.pageCount >= pageNo) {
                    pageNo = pageNo + 1
                    sizeCount += 10
                }
                for (info in it.data) {
                    // list is null until an Init result has arrived, so items delivered earlier
                    // are dropped.
                    list?.add(info)
                }
                mAdapter.apply {
                    setList(list)
                    notifyDataSetChanged()
                }
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.refreshLayout.finishLoadMore()
                ToastUtils.showShortToast(this@MoreDynamicActivity, it.msg)
            }
        }
        // A fresh first page stores the page count, resets sizeCount to 10 and replaces list with
        // a copy of the data.
        mViewModel.getLateDynamicInfoInit.observe(this) {
            load?.close()
            if (it != null && 200 == it.code) {
                count = it.pageCount
                if (it.pageCount >= pageNo) {
                    pageNo = pageNo + 1
                }
                sizeCount = 10
                list = ArrayList(it.data)
                mAdapter.setList(list)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishRefresh()
                ToastUtils.showShortToast(this@MoreDynamicActivity, it.msg)
            }
        }
        // Replaces the list after a reload and leaves pageNo, count and sizeCount unchanged.
        mViewModel.getLateDynamicInfoKeep.observe(this) {
            load?.close()
            if (it != null && 200 == it.code) {
                list = ArrayList(it.data)
                mAdapter.setList(list)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        // Pull-to-refresh starts again from page 1 with 10 items; the Init observer then moves
        // pageNo on.
        mBinding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                pageNo = 1
                pageSize = 10
                mViewModel.getLateDynamicPagerInit(pageNo, pageSize, dataType, userId)
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                // For example, with count 3 pages 2 and 3 are fetched. Once pageNo reaches 4, the
                // load-more indicator is just closed.
                if (pageNo <= count) {
                    mViewModel.getLateDynamicPager(pageNo, pageSize, dataType, userId)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private lateinit var mAdapter: DynamicLateAdapter
    /**
     * Stops both audio players so playback started from the list does not continue after the
     * screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }

}
