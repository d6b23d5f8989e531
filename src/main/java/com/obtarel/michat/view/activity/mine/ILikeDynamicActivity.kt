/*
 * Shows the signed-in user's liked dynamics in a paged, pull-to-refresh list and handles taps on
 * their pictures and videos, including paying for locked media. The first page is requested from
 * initData, and more pages come from the load-more listener, through DynamicViewModel. Three
 * LiveData observers handle the replies: the first-page reply replaces the list, load-more replies
 * append to it, and keep replies re-fetch everything loaded so far. pageNo, count, sizeCount and
 * list are shared between the listeners and the observers. A successful purchase reply marks the
 * clicked entry as bought.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DynamicLateAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMoreDynamicBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的喜欢 动态
 */
@AndroidEntryPoint
class ILikeDynamicActivity :
    BaseVBActivity<ActivityMoreDynamicBinding>() {

    /**
     * pageNo is the next page to request; count is the total page count from the last first-page
     * reply; sizeCount is the number of items covered by the pages loaded so far. sizeCount lets a
     * keep request fetch all of them as page 1 in one call.
     */
    var pageNo = 1
    var pageSize = 10
    var count = 0
    private var sizeCount = 10

    private lateinit var mAdapter: DynamicLateAdapter
    /**
     * Stays null until the first successful first-page reply, so load-more replies that arrive
     * before it are not stored.
     */
    private var list: ArrayList<DynamicInfo>? = null

    private val mViewModel by viewModels<DynamicViewModel>()

    private var load: ProgressDialogUtil? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        //状态栏黑色
        StatusBarUtils.setStateBarTextColor(this,true)
        mBinding.titleBar.barTitle.text = "我的喜欢"
        // The status bar is transparent, so the layout is pushed down by the bar's height to avoid
        // drawing under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mAdapter =
            DynamicLateAdapter(
                this,
                R.layout.item_dynamic_view,
                object : AdapterListener {
                    override fun onItemClickListener(info: Any, view: View, position: Int) {
                        val mInfo = info as DynamicInfo
                        // The clicked entry and its row are kept so the buyPictureInfo observer
                        // can mark this entry as bought once payment succeeds.
                        itemDynamicInfo = mInfo
                        // indexOf compares with equals and returns the first matching row; that
                        // row is later rewritten by setData.
                        itemPosition = mAdapter.data.indexOf(mInfo)
                        // position is used as an index into this comma-split media list, so it
                        // must be smaller than the number of entries.
                        val imgVideoList = mInfo.imgVideoList.split(",")
                        val dialogListener = object : PictureFeeDialog.DialogListener {
                            override fun onClickListener(filterMap: Map<String, Boolean>?) {
                                mViewModel.buyPicture(mInfo.id.toString())
                            }
                        }
                        // A new dialog is built and stored on every click, even when it is not
                        // shown. Its last argument is true when the tapped entry's extension is
                        // not mp4.
                        mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
                            mInfo.id.toString(),
                            mInfo.photoPrice.toString(),
                            dialogListener,
                            imgVideoList[position].substringAfterLast('.') != "mp4")
                        val suffix = getSuffix(imgVideoList[position])
                        if (mInfo.isTpsf == 1){//1是   进入支付流程
                            //查看是否支付，已支付直接看
                            if (mInfo.isPurch) {//已支付
                                if (suffix == "mp4"){//视频
                                    PictureSelector.create(this@ILikeDynamicActivity).externalPictureVideo(imgVideoList[position].replace("https://","http://"))
                                }else{//图片
                                    startActivity(
                                        Intent(this@ILikeDynamicActivity, PictureActivity::class.java).putExtra(
                                            "picture_info",
                                            imgVideoList[position]
                                        )
                                    )
                                }
                            }else{//没有支付
                                //拉起对话框
                                mBuyPictureDialog.show(supportFragmentManager)
                            }
                        }else{
                            if (suffix == "mp4"){
                                startActivity(
                                    Intent(this@ILikeDynamicActivity, DynamicVideoActivity::class.java).putExtra(
                                        "video_info",
                                        imgVideoList[position]
                                    )
                                )
                            }else{
                                startActivity(Intent(this@ILikeDynamicActivity, PictureActivity::class.java).putExtra("picture_info",imgVideoList[position]))
                            }
                        }
                    }

                    override fun onChildItemClickListener(info: Any, view: View, position: Int) {
                    }
                }, mViewModel
            )
        // Only the detail screen's result triggers a reload in onActivityResult; the result of the
        // profile screen is ignored.
        mAdapter.setAvatar {
            val intent = Intent(this, PersonalHomeActivity::class.java)
            intent.putExtra("user_id",it)
            startActivityForResult(intent,REQUEST_CODE_A)
        }
        mAdapter.setDetail {
            val intent = Intent(this, PersonalDynamicActivity::class.java)
            intent.putExtra("dynamic_info",it)
            startActivityForResult(intent,REQUEST_CODE_B)
        }
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@ILikeDynamicActivity)
            // The divider takes the shape_chat_line drawable only when the resource resolves;
            // otherwise it keeps its default look.
            DividerItemDecoration(this@ILikeDynamicActivity,DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@ILikeDynamicActivity,R.drawable.shape_chat_line)?.let { setDrawable(it) }
            }.let {
                addItemDecoration(
                    it
                )
            }
            setItemViewCacheSize(10)
        }
    }
    /**
     * Property initializers run at construction, so both codes are set before initView uses them,
     * even though they are declared below it.
     */
    private val REQUEST_CODE_A = 1

    private val REQUEST_CODE_B = 2

    override fun initData() {
        super.initData()
        // The progress dialog is created and shown only once. Each reply observer closes it.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
            load!!.show()
        }
        // Without a location no request is sent, so the dialog is closed at once.
        if (MiChatApplication.locationInfo == null) load?.close()
        MiChatApplication.locationInfo?.run {
            mViewModel.getLikeDynamicPagerInit(longitude.toString(),latitude.toString(),1,sizeCount)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_B == requestCode){//从动态详情页面回来

            //刷新该页面
            MiChatApplication.locationInfo?.run {
                // Re-fetches all loaded items as one page of sizeCount. For example, with
                // sizeCount 20 it asks for page 1 of size 20, so changes made on the detail screen
                // show up without losing scrolled-in pages.
                mViewModel.getLikeDynamicPagerKeep(longitude.toString(),latitude.toString(),1,sizeCount)
            }
        }
    }
    private var itemPosition: Int = 0
    private var itemDynamicInfo: DynamicInfo? = null
    /**
     * Assigned on each item click before it can be shown, so it is always initialized when show is
     * called.
     */
    private lateinit var mBuyPictureDialog: PictureFeeDialog
    override fun initObserver() {
        super.initObserver()
        mViewModel.buyPictureInfo.observe(this){
            if (it!=null && it.code == 200){
                //重新刷新动态
                itemDynamicInfo?.let { boughtInfo ->
                    ToastUtils.showShortToast(this,"支付成功")
                    // The flag is changed only on the local entry, so the next tap on it opens the
                    // media directly, with no reload.
                    boughtInfo.isPurch = true
                    mAdapter.setData(itemPosition, boughtInfo)
                    mAdapter.notifyDataSetChanged()
                } ?: let {
                    if (load == null) {
                        load = ProgressDialogUtil(this, "请稍等")
                        load!!.show()
                    }
                    MiChatApplication.locationInfo?.run {
                        mViewModel.getLikeDynamicPagerKeep(longitude.toString(),latitude.toString(),1,sizeCount)
                    }
                    // Blocks an IO thread for one second, then shows the success toast on the main
                    // thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        Thread.sleep(1000)
                        withContext(Dispatchers.Main){
                            ToastUtils.showShortToast(this@ILikeDynamicActivity,"支付成功")
                        }
                    }
                }
            }else if (it!=null && it.code == 501){
                load?.close()
                ToastUtils.showShortToast(this,it.msg)
                // When the message contains 余额不足 (insufficient balance), the recharge screen is
                // opened.
                if ((it.msg ?: "").contains("余额不足")){
                    startActivity(Intent(this,MineRechargeActivity::class.java))
                }
            }else{
                load?.close()
                ToastUtils.showShortToast(this,it.msg)
            }
        }
        mViewModel.getLateDynamicInfo.observe(this) {

            load?.close()
            if (it != null && it.code == 200) {
                // pageNo and sizeCount advance only while the server still reports at least pageNo
                // pages. For example, with pageNo 2 and pageCount 3, they become 3 and 20.
                if (it.pageCount >= pageNo) {
                    pageNo++
                    sizeCount += 10
                }
                // Items are added to the existing list and the whole adapter is redrawn.
                it.data.forEach { data ->
                    list?.add(data)
                }
                mAdapter.setList(list)
                mAdapter.notifyDataSetChanged()
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.refreshLayout.finishLoadMore()
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.getLateDynamicInfoInit.observe(this) {
            load?.close()
            if (it != null && it.code == 200) {
                // count caps load-more. A reply with pageCount 1 makes pageNo 2, so the next
                // load-more finishes without a request.
                count = it.pageCount
                if (it.pageCount >= pageNo) pageNo++
                sizeCount = 10
                // The list is replaced, not appended, and sizeCount is reset to one page, so a
                // refresh drops previously loaded pages.
                list = ArrayList(it.data)

                mAdapter.setList(list)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishRefresh()
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.getLateDynamicInfoKeep.observe(this) {
            load?.close()
            if (it != null) {
                if (it.code == 200) {
                    // Replaces the list without touching pageNo or sizeCount, and failed replies
                    // are ignored without a message.
                    list = ArrayList(it.data)

                    mAdapter.setList(list)
                }

            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick { finish() }
        mBinding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // Resetting pageNo to 1 lets the first-page reply advance it to 2 again.
                pageNo = 1
                pageSize = 10
                if (MiChatApplication.locationInfo == null) mBinding.refreshLayout.finishRefresh()
                MiChatApplication.locationInfo?.run {
                    mViewModel.getLikeDynamicPagerInit(longitude.toString(),latitude.toString(),1,pageSize)
                }
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                // A request is sent only while pageNo has not passed the page count from the last
                // first-page reply; otherwise the spinner stops at once.
                if (pageNo <= count) {
                    if (MiChatApplication.locationInfo == null) mBinding.refreshLayout.finishLoadMore()
                    MiChatApplication.locationInfo?.run {
                        mViewModel.getLikeDynamicPager(longitude.toString(),latitude.toString(),pageNo,pageSize)
                    }
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
