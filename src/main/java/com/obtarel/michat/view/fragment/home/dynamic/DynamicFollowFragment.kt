/*
 * Shows posts from followed users (data type 1) in a paged list with pull-to-refresh and
 * load-more, and opens pictures, albums, videos, profiles or post details on taps. Three
 * view-model streams feed the list. The init stream replaces the list and restarts paging, and the
 * page stream appends the next page. The keep stream reloads page 1 with sizeCount items, so every
 * loaded post is refreshed in one request. Purchase, follow and like results arrive through
 * observers set up in initObserver, and on success most of them trigger a keep reload. A broadcast
 * receiver registered on the activity in initView resets the feed, and onDestroyView unregisters
 * it.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.obtarel.michat.R
import com.obtarel.michat.adapters.DynamicLateAdapter
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.databinding.FragmentDynamicViewBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DynamicFollowFragment : BaseVBFragment<FragmentDynamicViewBinding>() {
    private val mViewModel: DynamicViewModel by viewModels()
    private lateinit var mAdapter: DynamicLateAdapter


    //1关注
    var dataType = 1

    //页数
    var pageNo: Int? = 1

    //条数
    var pageSize: Int? = 10
    /**
     * Server page count from the last init response. Load-more stops once pageNo exceeds it, so a
     * count of 0 blocks load-more until a refresh.
     */
    var count: Int? = 0

    /**
     * Number of posts loaded so far, used as the page size when the keep stream reloads page 1.
     * Init sets it to 10 and each appended page adds 10, so after two pages a keep reload asks for
     * page 1 with 20 items.
     */
    private var sizeCount: Int? = pageSize

    private lateinit var mLoadingDialog: Dialog

    /**
     * Backing list handed to the adapter. Init and keep responses replace it, and page responses
     * append to it.
     */
    private var list: ArrayList<DynamicInfo>? = null


    private lateinit var mBuyPictureDialog: PictureFeeDialog
    /**
     * Post whose buy dialog was built by the last item click. The purchase observer uses it to
     * patch that row in place, and the purchase and like observers clear it afterwards.
     */
    private var itemDynamicInfo: DynamicInfo? = null
    private var itemPosition: Int = 0

    private val REQUEST_CODE_A = 1
    /**
     * Request code B marks a return from the post detail screen, which onActivityResult answers
     * with a keep reload.
     */
    private val REQUEST_CODE_B = 2

    private var mUpdateReceiver: BroadcastReceiver? = null

    override fun initView() {
        super.initView()
        // The item click splits the post's comma-separated media list and treats the entry at the
        // clicked position as the target. The buy dialog is built on every click, even when it is
        // not shown.
        mAdapter = DynamicLateAdapter(activity!!, R.layout.item_dynamic_view, object : AdapterListener {
            override fun onItemClickListener(info: Any, view: View, position: Int) {
                itemDynamicInfo = info as DynamicInfo
                itemPosition = position
                val imageList = info.imgVideoList.split(",")
                mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
                    info.id.toString(),
                    info.photoPrice.toString(), object : PictureFeeDialog.DialogListener {
                        override fun onClickListener(filterMap: Map<String, Boolean>?) {
                            mViewModel.buyPicture(info.id.toString())
                        }
                    },
                    imageList[position].substringAfterLast('.')
                        .let { it != "mp4" },
                )
                val suffix = getSuffix(imageList[position])
                // isTpsf 1 marks paid media. Unpurchased posts show the buy dialog. Purchased ones
                // open like free posts, except that videos play through PictureSelector instead of
                // DynamicVideoActivity.
                when (info.isTpsf) {
                    1 -> {
                        if (info.isPurch) {
                            when {
                                suffix != "mp4" -> {
                                    // More than one entry opens the album at the clicked position
                                    // with the full list; a single entry opens a single-picture
                                    // screen.
                                    if (info.imgVideoList != null && imageList.size > 1) {
                                        requireContext().startActivity(
                                            Intent(
                                                context,
                                                PictureAlbumActivity::class.java
                                            ).also {
                                                it.putExtra(
                                                    "picture_info",
                                                    info.imgVideoList
                                                )
                                                it.putExtra("position", position)
                                            })
                                    } else {
                                        requireContext().startActivity(
                                            Intent(
                                                context,
                                                PictureActivity::class.java
                                            ).also {
                                                it.putExtra(
                                                    "picture_info",
                                                    imageList[position]
                                                )
                                            })
                                    }
                                }

                                else -> {
                                    imageList[position]
                                        .let { url ->
                                            PictureSelector.create(requireActivity())
                                                .externalPictureVideo(url)
                                        }
                                }
                            }
                        } else {
                            mBuyPictureDialog.show(childFragmentManager)
                        }
                    }

                    else -> {
                        when {
                            suffix != "mp4" -> {
                                if (info.imgVideoList != null && imageList.size > 1) {
                                    requireContext().startActivity(
                                        Intent(
                                            context,
                                            PictureAlbumActivity::class.java
                                        ).also {
                                            it.putExtra(
                                                "picture_info",
                                                info.imgVideoList
                                            )
                                            it.putExtra("position", position)
                                        })
                                } else {
                                    requireContext().startActivity(Intent(
                                        context,
                                        PictureActivity::class.java
                                    ).also {
                                        it.putExtra("picture_info", imageList[position])
                                    })
                                }
                            }

                            else -> {
                                requireContext().startActivity(Intent(
                                    context,
                                    DynamicVideoActivity::class.java
                                ).also {
                                    it.putExtra("video_info", imageList[position])
                                })
                            }
                        }
                    }
                }

            }

            override fun onChildItemClickListener(info: Any, view: View, position: Int) {
            }
        }, mViewModel)

        // Avatar and detail taps start activities for a result, so onActivityResult can refresh
        // the feed when they return.
        mAdapter.setAvatar { userId ->
            startActivityForResult(
                Intent(requireContext(), PersonalHomeActivity::class.java).also {
                    it.putExtra("user_id", userId)
                }, REQUEST_CODE_A
            )
        }
        mAdapter.setDetail { dynamicInfo ->
            startActivityForResult(
                Intent(requireContext(), PersonalDynamicActivity::class.java).also {
                    it.putExtra("dynamic_info", dynamicInfo)
                }, REQUEST_CODE_B
            )
        }
        mLoadingDialog = DialogUtil.loadingDialog(requireContext())

        val recyclerView = mBinding.recyclerView



        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)
        // The divider keeps its default drawable if the shape resource cannot be loaded.
        drawable?.let {
            divider.setDrawable(it)
        }
        recyclerView.addItemDecoration(divider)

        mUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Reloading happens only when the list is scrolled away from the top, since
                // canScrollVertically(-1) is false at the top. It then restarts paging from page 1
                // and scrolls back up.
                if (mBinding.recyclerView.canScrollVertically(-1)) {
                    pageNo = 1
                    pageSize = 10
                    viewLifecycleOwner.lifecycleScope.launch {
                        mViewModel.getLateDynamicPagerInit(1, 10, dataType)
                    }
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
        // Registered on the host activity, so it outlives view recreation unless onDestroyView
        // unregisters it.
        activity?.registerReceiver(mUpdateReceiver, IntentFilter(("update_ui_to_dynamic_follow_fragment")))

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (REQUEST_CODE_B == requestCode) {
            // Reloads page 1 with sizeCount items, so every loaded post reflects changes made on
            // the detail screen without losing the loaded depth.
            mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)

        }
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            //获取动态信息
            mViewModel.getLateDynamicPagerInit(1, 10, dataType)
        }


        mViewModel.buyPictureInfo.observe(viewLifecycleOwner) { bean ->
            if (bean != null && bean.code == 200) {
                // A non-null itemDynamicInfo means the purchase came from this fragment's buy
                // dialog. The post is marked purchased locally and its row updated without a
                // network reload. indexOf relies on the post's equality, and a miss (-1) leaves
                // only the full notify.
                if (itemDynamicInfo != null) {
                    ToastUtils.showShortToast(requireContext(), "支付成功")
                    itemDynamicInfo?.isPurch = true

                    val row = list?.indexOf(itemDynamicInfo) ?: -1
                    if (row >= 0) mAdapter.setData(row, itemDynamicInfo!!)
                    mAdapter.notifyDataSetChanged()

                } else {
                    // Otherwise the purchase came from elsewhere, so a progress dialog is shown
                    // once and a keep reload refreshes the feed. The keep observer closes the
                    // dialog.
                    if (load == null) {
                        load = ProgressDialogUtil(context, "请稍等")
                        load?.show()
                    }
                    mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)

                    // The success toast waits one second off the main thread, then is shown back
                    // on the main thread.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        Thread.sleep(1000)
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShortToast(requireContext(), "支付成功")

                        }

                    }
                }


            } else if (bean != null && bean.code == 501) {
                load?.close()
                ToastUtils.showShortToast(requireContext(), bean?.msg)
                // A 501 whose message reports an insufficient balance also opens the recharge
                // screen.
                if (bean?.msg.orEmpty().contains("余额不足")) {
                    startActivity(
                        Intent(
                            requireContext(),
                            MineRechargeActivity::class.java
                        )
                    )
                }
            } else {
                load?.close()
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
            // Cleared after every result, so a later purchase not started by an item click takes
            // the reload branch.
            itemDynamicInfo = null
            itemPosition = 0

        }

        //关注用户
        mViewModel.followPersonInfo.observe(viewLifecycleOwner) { bean ->
            if (bean != null && bean.code == 200) {
                // Follow and unfollow successes trigger a keep reload, so every loaded post shows
                // the new follow state.
                mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)
                ToastUtils.showShortToast(requireContext(), "关注成功")
            } else {
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
        }

        mViewModel.cancelFollow.observe(viewLifecycleOwner) { bean ->
            if (bean != null && bean.code == 200) {
                mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)
                ToastUtils.showShortToast(requireContext(), "取关成功")
            } else {
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
        }

        //点赞
        mViewModel.dynamicLikeInfo.observe(viewLifecycleOwner) { bean ->
            if (bean != null && bean.code == 200) {
                // Likes reload silently on success; only failures show a toast.
                mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)
            } else {
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
            itemDynamicInfo = null
            itemPosition = 0
        }

        //取消点赞
        mViewModel.dynamicCancelLikeInfo.observe(viewLifecycleOwner) { bean ->
            if (bean != null && bean.code == 200) {
                mViewModel.getLateDynamicPagerKeep(1, sizeCount!!, dataType)
                ToastUtils.showShortToast(requireContext(), "取消点赞成功")
            } else {
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
            itemDynamicInfo = null
            itemPosition = 0

        }

        //动态 获取最新
        mViewModel.getLateDynamicInfo.observe(viewLifecycleOwner) { bean: DynamicBean? ->
            if (bean != null && bean.code == 200) {
                // Example: with pageNo 2 and pageCount 3, pageNo becomes 3 and sizeCount grows by
                // 10. When pageNo already exceeds pageCount neither changes, though the page's
                // posts are still appended.
                if (bean.pageCount >= pageNo!!) {
                    pageNo = pageNo!! + 1
                    sizeCount = sizeCount!! + 10
                }
                bean.data?.forEach {
                    list?.add(it)
                }
                mAdapter.setList(list)
                mAdapter.notifyDataSetChanged()
                mBinding.smartRefreshLayout.finishLoadMore()
            } else {
                mBinding.smartRefreshLayout.finishLoadMore()
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
        }
        mViewModel.getLateDynamicInfoInit.observe(viewLifecycleOwner) { bean: DynamicBean? ->
            if (bean != null && bean.code == 200) {
                count = bean.pageCount
                // After a refresh pageNo is 1, so any pageCount of at least 1 moves it to 2 for
                // the next load-more. sizeCount restarts at 10 to match the first page.
                if (bean.pageCount >= pageNo!!) {
                    pageNo = pageNo!! + 1
                }
                sizeCount = 10
                list = ArrayList(bean.data)
                mAdapter.setList(list)
                mBinding.smartRefreshLayout.finishRefresh()
            } else {
                mBinding.smartRefreshLayout.finishRefresh()
                ToastUtils.showShortToast(requireContext(), bean?.msg)
            }
        }


        // Closes the purchase progress dialog on any result, then replaces the list only on
        // success, leaving the paging counters unchanged.
        mViewModel.getLateDynamicInfoKeep.observe(viewLifecycleOwner) { bean: DynamicBean? ->
            load?.close()
            if (bean != null && bean.code == 200) {
                list = ArrayList(bean.data)
                mAdapter.setList(list)
            }

        }

    }

    override fun initClick() {
        super.initClick()
        // Resets paging before the init request. The init observer then advances pageNo and
        // finishes the refresh animation.
        mBinding.smartRefreshLayout.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                pageNo = 1
                pageSize = 10
                mViewModel.getLateDynamicPagerInit(1, 10, dataType)
            }
        }

        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Requests the next page only while pageNo is within the last known page count;
                // otherwise the load-more animation is finished at once.
                if (pageNo!! <= count!!) {
                    mViewModel.getLateDynamicPager(pageNo!!, pageSize!!, dataType)
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore()

                }

            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops both audio players, so playback started from a post does not continue after the
        // fragment leaves the foreground.
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }

    override fun onDestroyView() {
        // Nulling the receiver after unregistering means a second call skips the unregister, since
        // let does nothing on null.
        mUpdateReceiver?.let { activity?.unregisterReceiver(it) }
        mUpdateReceiver = null
        super.onDestroyView()
    }

}
