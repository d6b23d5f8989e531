/*
 * Shows a paged feed of nearby posts, requested with the device's longitude and latitude, and
 * routes taps on a post's media to an image viewer, a purchase dialog or a video player. getData
 * starts the first load and each pull-to-refresh: it checks GPS and location permission, then
 * either waits for a fresh location fix or uses the cached one, and asks the view model for page
 * pageNo. Results come back through the observers in initObserver. The init result replaces list,
 * each paged result appends to it, and the "keep" result reloads page 1 with sizeCount rows so
 * every loaded row refreshes after a like, follow, purchase or return from a post's detail.
 * pageNo, count and sizeCount are shared by those observers and the load-more listener. The
 * broadcast receiver and location listener registered here are removed in onDestroyView.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationListener
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DynamicLateAdapter
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.DynamicNearFragmentBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.GpsUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.luck.picture.lib.PictureSelector
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injection is what lets `by viewModels()` supply DynamicViewModel. Every request the
 * fragment sends and every result it reacts to goes through that view model.
 */
@AndroidEntryPoint
class DynamicNearFragment : BaseVBFragment<DynamicNearFragmentBinding>() {

    //动态列表
    private lateinit var mAdapter: DynamicLateAdapter
    private val mViewModel: DynamicViewModel by viewModels()
    /**
     * Rows handed to the adapter. Each init or keep result replaces it with a new ArrayList, and
     * each paged result adds to it.
     */
    private var list: java.util.ArrayList<DynamicInfo>? = null

    //总页数
    var count: Int = 0

    //页数
    var pageNo = 1

    //条数
    var pageSize = 10

    /**
     * Row count for the "keep" reload of page 1. It is reset to 10 on every init result and raised
     * by 10 for each appended page, so after two load-more pages it is 30 and a reload re-fetches
     * all 30 rows in one request.
     */
    private var sizeCount = 10;

    /**
     * Shown while waiting for a location fix. It is closed 500 ms after the fix arrives or when
     * the view is destroyed.
     */
    private var mProgressDialog: ProgressDialogUtil? = null

    /**
     * Rebuilt on every media tap with that post's id, price and media type, even when it is not
     * shown.
     */
    private lateinit var mBuyPictureDialog: PictureFeeDialog

    //点击的item
    private var itemDynamicInfo: DynamicInfo? = null

    //点击的位置
    private var itemPosition: Int = 0

    /**
     * Both codes start activities for a result, but only REQUEST_CODE_B causes a reload in
     * onActivityResult.
     */
    private val REQUEST_CODE_A = 1
    private val REQUEST_CODE_B = 2

    /**
     * Registered on the host activity in initView, so onDestroyView must unregister it through the
     * same activity.
     */
    private var mUpdateReceiver: BroadcastReceiver? = null
    /**
     * Kept so that this exact listener can be removed from the shared location client when the
     * view goes away.
     */
    private var mLocationListener: AMapLocationListener? = null

    override fun initView() {
        super.initView()
        // The location layout starts hidden. Nothing shown in this class makes it visible again.
        mBinding.locationLayout.visibility = View.GONE
        mUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast carrying extra source=1 reloads with the current pageNo and
                // pageSize. Any other broadcast resets to the first page and scrolls back up, but
                // only when the list is scrolled away from the top; if it is already at the top,
                // nothing happens.
                if (intent != null && intent.getIntExtra("source", 0) == 1) {
                    getData()
                } else if (mBinding.recyclerView.canScrollVertically(-1)) {
                    pageNo = 1
                    pageSize = 10
                    getData()
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }

        }
        activity?.registerReceiver(mUpdateReceiver, IntentFilter("dynamic_near_fragment_a"))
        // Opens this app's system settings page so the user can grant location permission there.
        mBinding.locationBtn.onClick {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().packageName)
                )
            )
        }
        // The listener passed here handles taps on a post's media entries. Taps on child items do
        // nothing.
        mAdapter = DynamicLateAdapter(
            requireActivity(),
            R.layout.item_dynamic_view,
            object : AdapterListener {
                override fun onItemClickListener(info: Any, view: View, position: Int) {
                    // Saved so the buyPictureInfo observer can mark this row as purchased. It is
                    // cleared after every purchase result.
                    itemDynamicInfo = info as DynamicInfo
                    itemPosition = position
                    // imgVideoList is a comma-separated media list. position indexes into it; after
                    // a purchase the row is found from itemDynamicInfo.
                    val mediaList = info.imgVideoList.split(",")
                    // The last argument is true when the tapped entry's extension is not mp4; for
                    // example "x/y.jpg" gives "jpg", so the result is true.
                    mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
                        info.id.toString(),
                        info.photoPrice.toString(),
                        object : PictureFeeDialog.DialogListener {
                            override fun onClickListener(filterMap: Map<String, Boolean>?) {
                                // The outcome of this purchase arrives in the buyPictureInfo
                                // observer.
                                mViewModel.buyPicture(info.id.toString())
                            }

                        },
                        mediaList[position].substringAfterLast('.') != "mp4" //判断类型
                    )
                    val suffix = getSuffix(mediaList[position])
                    //是否是收费动态
                    if (info.isTpsf == 1) {
                        //是否已经付费
                        if (info.isPurch) {
                            // Reached only for paid posts (isTpsf == 1) that are already bought. A
                            // purchased video opens in the picture library's external player, with
                            // the URL's https scheme replaced by http.
                            if (suffix != "mp4") {
                                // 多张
                                if (info.imgVideoList != null && mediaList != null && mediaList.size > 1) {
                                    // When the post has more than one media entry, the album
                                    // screen gets the whole comma list plus the tapped index; a
                                    // single entry opens alone in PictureActivity.
                                    requireContext().startActivity(
                                        Intent(
                                            context,
                                            PictureAlbumActivity::class.java
                                        ).putExtra("picture_info", info.imgVideoList)
                                            .putExtra("position", position)
                                    )
                                } else {
                                    // 单张
                                    requireContext().startActivity(
                                        Intent(
                                            context,
                                            PictureActivity::class.java
                                        ).putExtra("picture_info", mediaList[position])
                                    )
                                }
                            } else {
                                // 播放视频
                                PictureSelector.create(requireActivity())
                                    .externalPictureVideo(
                                        mediaList[position].replace(
                                            "https://",
                                            "http://"
                                        )
                                    )
                            }
                        } else {
                            // For an unpaid post, the dialog is shown; confirming it calls
                            // buyPicture for this post id.
                            mBuyPictureDialog.show(childFragmentManager)
                        }
                    } else {
                        // Free posts route images the same way as bought ones, but a free video
                        // opens DynamicVideoActivity instead of the external player.
                        if (suffix != "mp4") {
                            // 多张
                            if (info.imgVideoList != null && mediaList != null && mediaList.size > 1) {
                                requireContext().startActivity(
                                    Intent(
                                        context,
                                        PictureAlbumActivity::class.java
                                    ).putExtra("picture_info", info.imgVideoList)
                                        .putExtra("position", position)
                                )
                            } else {
                                // 单张
                                requireContext().startActivity(
                                    Intent(
                                        context,
                                        PictureActivity::class.java
                                    ).putExtra("picture_info", mediaList[position])
                                )
                            }
                        } else {
                            requireContext().startActivity(
                                Intent(
                                    context,
                                    DynamicVideoActivity::class.java
                                ).putExtra("video_info", mediaList[position])
                            )
                        }
                    }
                }

                override fun onChildItemClickListener(info: Any, view: View, position: Int) {
                }
            },
            mViewModel
        )
        // Tapping an avatar opens that user's profile. Returning from it with REQUEST_CODE_A does
        // not reload the list.
        mAdapter.setAvatar {
            val intent = Intent(requireContext(), PersonalHomeActivity::class.java)
            intent.putExtra("user_id", it)
            startActivityForResult(intent, REQUEST_CODE_A)
        }
        // Tapping a post opens its detail screen. Returning with REQUEST_CODE_B reloads all loaded
        // rows, so likes or comments made there show up.
        mAdapter.setDetail {
            val intent = Intent(requireContext(), PersonalDynamicActivity::class.java)
            intent.putExtra("dynamic_info", it)
            startActivityForResult(intent, REQUEST_CODE_B)
        }
        mBinding.apply {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)
            // When the shape_chat_line drawable does not resolve, the decoration keeps its default
            // divider.
            drawable?.let { dividerItemDecoration.setDrawable(it) }
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * The reload runs for REQUEST_CODE_B whatever resultCode is, cancel included. It is skipped
     * when there is no cached location or when both coordinates are 0.0, which this class treats
     * as having no fix.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val locationInfo = MiChatApplication.locationInfo
        if (locationInfo != null && (locationInfo.longitude != 0.0 || locationInfo.latitude != 0.0)) {
            if (REQUEST_CODE_B == requestCode) {
                mViewModel.getNearDynamicPagerKeep(
                    locationInfo.longitude.toString(),
                    locationInfo.latitude.toString(),
                    1,
                    sizeCount
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first load goes through getData, the same path that pull-to-refresh uses.
        getData()
    }

    override fun initObserver() {
        super.initObserver()
        // On success with a tapped item, the row is updated on the device without a refetch. On
        // success without one, the whole list is reloaded from the server.
        mViewModel.buyPictureInfo.observe(viewLifecycleOwner) {
            if (it != null && it.code == 200) {
                //单个支付成功刷新
                if (itemDynamicInfo != null) {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                        requireContext(),
                        "支付成功"
                    )
                    itemDynamicInfo!!.isPurch = true
                    // The row is found by equality in list. It is -1 when list is null or the item
                    // is missing; then only the full notifyDataSetChanged redraw happens.
                    val row = list?.indexOf(itemDynamicInfo) ?: -1
                    if (row >= 0) mAdapter.setData(row, itemDynamicInfo!!)
                    mAdapter.notifyDataSetChanged()
                } else {
                    //所有图片支付成功刷新
                    if (load == null) {
                        load = ProgressDialogUtil(context, "请稍等")
                        load?.show()
                    }
                    val locationInfo = MiChatApplication.locationInfo
                    if (locationInfo != null && (locationInfo.longitude != 0.0 || locationInfo.latitude != 0.0)) {
                        mViewModel.getNearDynamicPagerKeep(
                            locationInfo.longitude.toString(),
                            locationInfo.latitude.toString(),
                            1,
                            sizeCount
                        )
                    }
                    // The success toast is delayed by 1.5 s by sleeping an IO thread, then shown
                    // on the main thread. The coroutine belongs to the view's lifecycle scope.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        Thread.sleep(1500)
                        withContext(Dispatchers.Main) {
                            com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                                requireContext(),
                                "支付成功"
                            )
                        }
                    }
                }
            } else {
                // Code 501 shows the server message. When that message contains the
                // balance-shortage text, the recharge screen also opens.
                if (it != null && it.code == 501) {
                    load?.close()
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                        requireContext(),
                        it.msg
                    )
                    val msg = it.msg
                    if ((msg ?: "").contains("余额不足")) {
                        startActivity(Intent(requireContext(), MineRechargeActivity::class.java))
                    }
                } else {
                    load?.close()
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                        requireContext(),
                        it.msg
                    )
                }
            }
            // Reset after every outcome, so a later result with no fresh tap takes the reload
            // branch above.
            itemDynamicInfo = null
            itemPosition = 0
        }
        // A successful follow reloads page 1 with sizeCount rows so follow state refreshes on
        // every loaded post, then shows a toast. Failure shows the server message and stops.
        mViewModel.followPersonInfo.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            val locationInfo = MiChatApplication.locationInfo
            if (locationInfo != null && (locationInfo.longitude != 0.0 || locationInfo.latitude != 0.0)) {
                mViewModel.getNearDynamicPagerKeep(
                    locationInfo.longitude.toString(),
                    locationInfo.latitude.toString(),
                    1,
                    sizeCount
                )
            }
            com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                requireContext(),
                "关注成功"
            )
        }
        // Unfollowing follows the same reload-then-toast path as following.
        mViewModel.cancelFollow.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            val locationInfo = MiChatApplication.locationInfo
            if (locationInfo != null && (locationInfo.longitude != 0.0 || locationInfo.latitude != 0.0)) {
                mViewModel.getNearDynamicPagerKeep(
                    locationInfo.longitude.toString(),
                    locationInfo.latitude.toString(),
                    1,
                    sizeCount
                )
            }
            com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                requireContext(),
                "取关成功"
            )
        }
        // A like reloads the loaded rows the same way but shows no toast. The early returns apply
        // the same no-location and 0.0/0.0 rules as the other observers.
        mViewModel.dynamicLikeInfo.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            val locationInfo = MiChatApplication.locationInfo ?: return@observe
            if (locationInfo.longitude == 0.0 && locationInfo.latitude == 0.0) return@observe
            mViewModel.getNearDynamicPagerKeep(
                locationInfo.longitude.toString(),
                locationInfo.latitude.toString(),
                1,
                sizeCount
            )
        }
        // Cancelling a like reloads the loaded rows, then shows a toast.
        mViewModel.dynamicCancelLikeInfo.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            val locationInfo = MiChatApplication.locationInfo
            if (locationInfo != null && (locationInfo.longitude != 0.0 || locationInfo.latitude != 0.0)) {
                mViewModel.getNearDynamicPagerKeep(
                    locationInfo.longitude.toString(),
                    locationInfo.latitude.toString(),
                    1,
                    sizeCount
                )
            }
            com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                requireContext(),
                "取消点赞成功"
            )
        }
        // Appends one load-more page to list and ends the load-more animation.
        mViewModel.getLateDynamicInfo.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            // pageNo only moves forward while the server's pageCount is at least pageNo. For
            // example, with pageCount 3 and pageNo 3, pageNo becomes 4 and sizeCount grows by 10;
            // the load-more listener then stops, because 4 > count.
            if (it.pageCount >= pageNo) {
                pageNo++
                sizeCount += 10
            }
            it.data.forEach { info ->
                list?.add(info)
            }
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
            mBinding.smartRefreshLayout.finishLoadMore()
        }
        // Result of a first load or refresh: it replaces list and sets count, which load-more
        // checks against pageNo.
        mViewModel.getLateDynamicInfoInit.observe(viewLifecycleOwner) {
            if (it == null || it.code != 200) {
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                    requireContext(),
                    it.msg
                )
                return@observe
            }
            count = it.pageCount
            // With pageNo 1 and pageCount 5, pageNo becomes 2, so the next load-more asks for page
            // 2.
            if (it.pageCount >= pageNo) {
                pageNo++
            }
            // Reset because only the first page is loaded again.
            sizeCount = 10;
            list = ArrayList(it.data)
            mAdapter.setList(list)
            mBinding.smartRefreshLayout.finishRefresh()
        }
        // load is closed before the result is checked, so a failed reload still dismisses it. On
        // success, list is replaced with the returned rows; pageNo and count stay as they were.
        mViewModel.getNearDynamicInfoKeep.observe(viewLifecycleOwner) {
            load?.close()
            if (it == null || it.code != 200) return@observe
            list = ArrayList(it.data)
            mAdapter.setList(list)
        }
    }

    override fun initClick() {
        super.initClick()
        // A refresh goes back to page 1 with 10 rows and runs getData, whose result arrives
        // through getLateDynamicInfoInit.
        mBinding.smartRefreshLayout.setOnRefreshListener { viewLifecycleOwner.lifecycleScope.launch {
                pageNo = 1
                pageSize = 10
                getData()
            }
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Load-more asks for the next page only while pageNo has not passed the page count
                // from the last init result; otherwise it just ends the animation.
                if (pageNo <= count) {
                    val locationInfo = MiChatApplication.locationInfo
                    if (locationInfo != null) {
                        // Coordinates of 0.0/0.0 mean there is no usable fix, so the user is asked
                        // to enable location and the page request is skipped.
                        if (locationInfo.longitude == 0.0 && locationInfo.latitude == 0.0) {
                            com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(
                                context,
                                getString(R.string.open_location_permissions)
                            )
                            mBinding.smartRefreshLayout.finishLoadMore()
                            return@launch
                        }
                        mViewModel.getNearDynamicPager(
                            locationInfo.longitude.toString(),
                            locationInfo.latitude.toString(),
                            pageNo,
                            pageSize
                        )
                    }
                } else mBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * When GPS is off, getData only stops the refresh animation. When permission is granted, it
     * either waits for a new fix or uses the cached location. Without permission, it stops the
     * animation and requests permission with code ACCESS_LOCATION_B.
     */
    fun getData() {
        if (!GpsUtils.isOpenGps(requireContext(), "首页动态 -- 附近")) {
            mBinding.smartRefreshLayout.finishRefresh()
        } else if (PermissionUtil.isLocationPermission(requireActivity())) {
            val locationInfo = MiChatApplication.locationInfo
            // TextUtils.isEmpty is true when locationInfo is null or when its city is null or
            // empty, so a cached fix with no city also triggers a new fix.
            if (TextUtils.isEmpty(locationInfo?.city)) {
                // The dialog is created only once, so repeated calls while a fix is pending do not
                // stack dialogs.
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressDialogUtil(context, "请稍等")
                    mProgressDialog?.show()
                }
                MiChatApplication.mLocationClient?.startLocation()
                // Each call sets the listener again, replacing the previous one on the shared
                // client. It is unregistered when the view is destroyed.
                mLocationListener = AMapLocationListener { location ->
                        LogUtil.e("errcode -> ${location.errorCode}")
                        // The progress dialog closes 500 ms after each location callback, whether
                        // or not the fix succeeded.
                        Handler().postDelayed(
                            {
                                mProgressDialog?.close()
                                mProgressDialog = null
                            },
                            500
                        )
                        // An errorCode of 0 means success. The page is requested with the new
                        // coordinates, and the fix is cached so later calls with a city can skip
                        // this step.
                        if (location.errorCode == 0) {
                            mViewModel.getNearDynamicPagerInit(
                                location.longitude.toString(),
                                location.latitude.toString(),
                                pageNo,
                                pageSize
                            )
                            MiChatApplication.locationInfo = location
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试")
                        }
                    }
                // The listener is set after startLocation has been called on the same client.
                MiChatApplication.mLocationClient?.setLocationListener(mLocationListener)
            } else {
                // When the cached location has a city, it is used directly; without a cached
                // location no request is sent.
                val locationInfo = MiChatApplication.locationInfo
                if (locationInfo != null) {
                    mViewModel.getNearDynamicPagerInit(
                        locationInfo.longitude.toString(),
                        locationInfo.latitude.toString(),
                        pageNo,
                        pageSize
                    )
                }
            }
        } else {
            mBinding.smartRefreshLayout.finishRefresh()
            PermissionUtil.getLocationPermission(
                requireActivity(),
                PermissionUtil.ACCESS_LOCATION_B
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Both audio players are stopped so voice playback does not continue while the fragment is
        // not in front.
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }

    override fun onDestroyView() {
        // The receiver, location listener and progress dialog are released before
        // super.onDestroyView, while the activity reference is still available.
        mUpdateReceiver?.let { activity?.unregisterReceiver(it) }
        mUpdateReceiver = null
        mLocationListener?.let { MiChatApplication.mLocationClient?.unRegisterLocationListener(it) }
        mLocationListener = null
        mProgressDialog?.close()
        mProgressDialog = null
        super.onDestroyView()
    }
}
