/*
 * Shows a paged feed of posts in a RecyclerView, opens each post's images or videos, charges for
 * paid media, and keeps the list in step with likes, follows and purchases. The fragment asks
 * DynamicViewModel for pages and reacts to its LiveData streams: the init stream replaces the
 * list, the plain stream appends a page, and the keep stream reloads every row loaded so far as
 * one page. The fields pageNo, count and sizeCount carry the paging state between those calls. The
 * fields itemDynamicInfo and itemPosition carry the clicked post from the item click to the
 * purchase result. A broadcast receiver registered in initView and removed in onDestroyView lets
 * other screens ask for a refresh.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DynamicLatePageFragment : BaseVBFragment<FragmentDynamicViewBinding>() {

    val mViewModel: DynamicViewModel by viewModels()
    private lateinit var mAdapter: DynamicLateAdapter
    /**
     * Total page count from the last first-page response; load more stops once pageNo passes it.
     */
    var count = 0
    /**
     * Next page to request. Each successful page response moves it one ahead while the response's
     * pageCount is at least its current value.
     */
    var pageNo = 1
    var pageSize = 10

    /**
     * Passed unchanged to every page request; starts at 0 and nothing in this fragment changes it.
     */
    var dataType = 0

    private lateinit var mLoadingDialog: Dialog

    private lateinit var mBuyPictureDialog: PictureFeeDialog

    /**
     * Post whose media was last clicked, kept so that a successful purchase can mark it bought in
     * place. It is cleared after each purchase result.
     */
    private var itemDynamicInfo: DynamicInfo? = null


    /**
     * Index of that post in list, or -1 when list is null or does not hold it.
     */
    private var itemPosition = 0


    /**
     * A tags the profile screen, whose result onActivityResult ignores; B tags the post detail
     * screen, whose result triggers a reload.
     */
    private val REQUEST_CODE_A = 1
    private val REQUEST_CODE_B = 2

    /**
     * Rows loaded so far, used as the page size when the keep request reloads everything from page
     * 1. It is reset to 10 on each first page and grows by 10 per appended page, so after two
     * successful load-mores it is 30.
     */
    private var sizeCount = 10

    override fun initView() {
        super.initView()
        //图文列表广场。
        mAdapter = DynamicLateAdapter(activity!!, R.layout.item_dynamic_view, object :
            AdapterListener {
            // Here position indexes the post's comma-separated media list, not the feed; the
            // post's own place in the feed is found with indexOf.
            override fun onItemClickListener(info: Any, view: View, position: Int) {
                run {
                    itemDynamicInfo = info as DynamicInfo?
                    itemPosition = list?.indexOf(info) ?: -1
                    val fileS: List<String> = info.imgVideoList.split(",")
                    // The dialog is built on every click, even for free or already bought posts,
                    // but it is shown only when a paid post is not yet bought. Its last flag is
                    // true when the clicked file's extension is not mp4. Confirming it calls
                    // buyPicture, whose result arrives in the buyPictureInfo observer.
                    mBuyPictureDialog = DialogHelper.createBuyPictureDialog(info.id.toString(),
                        info.photoPrice.toString(),
                        object : PictureFeeDialog.DialogListener {
                            override fun onClickListener(filterMap: Map<String, Boolean>?) {
                                mViewModel.buyPicture(info.id.toString())
                            }
                        },
                        (fileS[position].substringAfterLast('.') != "mp4")
                    )


                    // When isTpsf is 1 the media is paid: bought posts open the file directly and
                    // unbought ones show the buy dialog. Other posts open freely, and their mp4
                    // files go to DynamicVideoActivity instead of the picture selector.
                    val item = fileS[position]
                    val result = getSuffix(item)
                    //是否是图文
                    if (info.isTpsf == 1) {
                        //是否购买这个图文
                        if (info.isPurch) {
                            //后缀是不是视频
                            if (result == "mp4") {
                                //视频
                                PictureSelector.create(requireActivity())
                                    .externalPictureVideo(item.replace("https://", "http://"))
                            } else {
                                //跳转到图片
                                if (info.imgVideoList != null && fileS != null && fileS.size > 1) {
                                    // With more than one file, the album screen gets the whole
                                    // comma-separated string plus the clicked index so it can page
                                    // through them; a single file opens on its own.
                                    requireContext().startActivity(
                                        Intent(
                                            context,
                                            PictureAlbumActivity::class.java
                                        ).putExtra(
                                            "picture_info",
                                            info.imgVideoList
                                        ).putExtra("position", position)
                                    )
                                } else {
                                    requireContext().startActivity(
                                        Intent(
                                            context,
                                            PictureActivity::class.java
                                        ).putExtra(
                                            "picture_info", fileS[position]
                                        )
                                    )
                                }

                            }
                            //购买
                        } else {
                            mBuyPictureDialog.show(childFragmentManager)
                        }
                    } else {
                        //后缀是不是视频
                        if (result == "mp4") {
                            //视频
                            requireContext().startActivity(
                                Intent(
                                    context,
                                    DynamicVideoActivity::class.java
                                ).putExtra(
                                    "video_info", item
                                )
                            )
                        } else {
                            //跳转到图片
                            if (info.imgVideoList != null && fileS != null && fileS.size > 1) {
                                requireContext().startActivity(
                                    Intent(
                                        context,
                                        PictureAlbumActivity::class.java
                                    ).putExtra(
                                        "picture_info",
                                        info.imgVideoList
                                    ).putExtra("position", position)
                                )
                            } else {
                                requireContext().startActivity(
                                    Intent(
                                        context,
                                        PictureActivity::class.java
                                    ).putExtra(
                                        "picture_info", fileS[position]
                                    )
                                )
                            }
                        }


                    }
                }
            }

            override fun onChildItemClickListener(info: Any, view: View, position: Int) {

            }

        }, mViewModel)
        //设置头像跳转
        mAdapter.setAvatar {
            val intent = Intent(requireContext(), PersonalHomeActivity::class.java);
            intent.putExtra("user_id", it);
            // Profile results come back under REQUEST_CODE_A, which onActivityResult does not act
            // on.
            startActivityForResult(intent, REQUEST_CODE_A);
        }

        mAdapter.setDetail {
            val intent = Intent(requireContext(), PersonalDynamicActivity::class.java);
            intent.putExtra("dynamic_info", it);
            // Returning from the detail screen reloads the loaded rows, so changes made there show
            // in the list.
            startActivityForResult(intent, REQUEST_CODE_B);


        }

        mLoadingDialog = DialogUtil.loadingDialog(requireContext());

        // 获取RecyclerView和适配器的引用
        val recyclerView = mBinding.recyclerView
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The divider uses shape_chat_line when that drawable resolves; otherwise the default
        // divider drawable stays.
        val mDivider =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)?.let {
                    setDrawable(it)
                }
            }
        recyclerView.addItemDecoration(mDivider)

        // Ignores the broadcast when the list is already at its top. Otherwise it reloads the
        // first page and scrolls back up.
        updateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (mBinding.recyclerView.canScrollVertically(-1)) {
                    // Reset before the request so that the init observer advances pageNo from 1
                    // again.
                    pageNo = 1
                    pageSize = 10
                    lifecycleScope.launch {
                        mViewModel.getLateDynamicPagerInit(
                            1, 10, dataType
                        )
                    }
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
        // Registered on the host activity. onDestroyView unregisters it; without that, a rebuilt
        // view would add a second receiver.
        activity?.registerReceiver(updateReceiver, IntentFilter("update_ui_to_dynamic_late_page_fragment"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only detail-screen results reload. The reload asks for page 1 sized sizeCount, so a user
        // who loaded 30 rows gets all 30 back rather than just the first 10.
        if (REQUEST_CODE_B == requestCode) {
            mViewModel.getLateDynamicPagerKeep(
                1, sizeCount, dataType
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The progress dialog is created only when none exists, and each page observer closes it
        // when its response arrives.
        if (null == load) {
            load = ProgressDialogUtil(context, "请稍等")
            load?.show()
        }
        lifecycleScope.launch {
            mViewModel.getLateDynamicPagerInit(
                1, 10, dataType
            )
        }
        // Code 200 with a remembered post marks it bought locally and redraws the row without a
        // request. Code 200 with no remembered post reloads every loaded row and shows the success
        // toast a second later. Code 501 toasts the message and opens recharge when the message
        // mentions insufficient balance; other codes only toast.
        mViewModel.buyPictureInfo.observe(viewLifecycleOwner) {
            if (it?.code != null && 200 == it.code) {
                if (itemDynamicInfo != null) {
                    ToastUtils.showShortToast(requireContext(), "支付成功")
                    itemDynamicInfo?.isPurch = true
                    if (itemPosition >= 0) {
                        // An itemPosition of -1 means the post is not in list, so only the full
                        // redraw below runs.
                        mAdapter.setData(itemPosition, itemDynamicInfo!!)
                    }
                    mAdapter.notifyDataSetChanged()
                } else {

                    if (null == load) {
                        load = ProgressDialogUtil(context, "请稍等")
                        load?.show()
                    }

                    mViewModel.getLateDynamicPagerKeep(
                        1, (sizeCount), dataType
                    )
                    //支付成功提示
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 等待请求完成
                        Thread.sleep(1000)

                        // 请求完成后，更新UI或执行其他操作
                        withContext(Dispatchers.Main) {
                            // The toast is posted from an IO coroutine after a one-second sleep,
                            // then switched to Main because toasts must be shown on the main
                            // thread.
                            ToastUtils.showShortToast(requireContext(), "支付成功")
                        }
                    }
                }
            } else {
                if (it?.code != null && 501 == it.code) {
                    load?.close()
                    ToastUtils.showShortToast(requireContext(), it.msg)
                    if ((it.msg ?: "").contains("余额不足")) {
                        startActivity(
                            Intent(
                                requireContext(),
                                MineRechargeActivity::class.java
                            )
                        )

                    }
                } else {
                    load?.close()
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }

            }
            // Cleared after every result, success or failure, so a later purchase never reuses the
            // old post.
            itemDynamicInfo = null
            itemPosition = 0
        }
        // Follow, unfollow, like and unlike all work the same way: on 200 they reload every loaded
        // row with the keep request, otherwise they toast the server message.
        mViewModel.followPersonInfo.observe(viewLifecycleOwner) {
            if (it?.code != null && 200 == it.code) {
                mViewModel.getLateDynamicPagerKeep(
                    1, (sizeCount), dataType
                )
                ToastUtils.showShortToast(requireContext(), "关注成功")
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        mViewModel.cancelFollow.observe(viewLifecycleOwner) {
            if (it?.code != null && 200 == it.code) {
                mViewModel.getLateDynamicPagerKeep(
                    1, (sizeCount), dataType
                )
                ToastUtils.showShortToast(requireContext(), "取关成功")
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        // Unlike the other three, a successful like shows no toast.
        mViewModel.dynamicLikeInfo.observe(viewLifecycleOwner) {
            if (it?.code != null && 200 == it.code) {
                mViewModel.getLateDynamicPagerKeep(
                    1, (sizeCount), dataType
                )
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        mViewModel.dynamicCancelLikeInfo.observe(viewLifecycleOwner) {
            if (it?.code != null && 200 == it.code) {
                mViewModel.getLateDynamicPagerKeep(
                    1, (sizeCount), dataType
                )
                ToastUtils.showShortToast(requireContext(), "取消点赞成功")
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }


        // Appends a load-more page. Example: after the first page, pageNo is 2 and sizeCount is
        // 10; a second page with pageCount 5 appends its rows and makes pageNo 3 and sizeCount 20.
        mViewModel.getLateDynamicInfo.observe(viewLifecycleOwner) {
            if (null != load) {
                load?.close()
            }
            if (it?.code != null && 200 == it.code) {
                // When pageNo exceeds pageCount neither counter moves, so sizeCount stays equal to
                // the rows already requested.
                if (it.pageCount >= pageNo) {
                    pageNo++
                    sizeCount = (sizeCount + 10)
                }
                for (info in it.data) {
                    list?.add(info)
                }
                mAdapter.setList(list)
                mAdapter.notifyDataSetChanged()
                mBinding.smartRefreshLayout.finishLoadMore()

            } else {
                mBinding.smartRefreshLayout.finishLoadMore()
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }

        // First-page result. It replaces the list rather than appending to it, records pageCount
        // in count, and sets pageNo to 2 when there is at least one page.
        mViewModel.getLateDynamicInfoInit.observe(viewLifecycleOwner) {
            if (null != load) {
                load?.close()
            }
            if (it?.code != null && 200 == it.code) {
                count = (it.pageCount)
                if (it.pageCount >= pageNo) {
                    pageNo++
                }
                sizeCount = 10
                // ArrayList copies the response rows, so later appends change only this list.
                list = ArrayList(it.data)

                mAdapter.setList(list)
                mBinding.smartRefreshLayout.finishRefresh()
            } else {
                mBinding.smartRefreshLayout.finishRefresh()
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        // Reload result: it replaces the whole list with page 1 sized sizeCount. Failures are
        // silent and keep the current rows.
        mViewModel.getLateDynamicInfoKeep.observe(viewLifecycleOwner) {
            if (null != load) {
                load?.close()
            }
            if (it?.code != null && 200 == it.code) {
                list = ArrayList(it.data)
                mAdapter.setList(list)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        // Pull to refresh resets paging and loads page 1 through the init stream.
        mBinding.smartRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                pageNo = 1
                pageSize = 10
                mViewModel.getLateDynamicPagerInit(
                    1, 10, dataType
                )
            }
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            //这里是加载
            lifecycleScope.launch {
                // Once pageNo passes count, the footer closes with no request. In this fragment
                // count is set only by first-page responses, so pages appended since then do not
                // change the limit.
                if (pageNo <= count) {
                    mViewModel.getLateDynamicPager(
                        pageNo, pageSize, dataType
                    )
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore()

                }

            }

        }
    }

    /**
     * Rows shown by the adapter. It is null until the first page arrives, so the indexOf and add
     * calls above do nothing before then.
     */
    private var list: ArrayList<DynamicInfo>? = null

    private var updateReceiver: BroadcastReceiver? = null

    override fun onDestroyView() {
        // The null check covers a view destroyed before initView ran; clearing the field makes a
        // repeated call do nothing.
        updateReceiver?.let { activity?.unregisterReceiver(it) }
        updateReceiver = null
        super.onDestroyView()
    }


    /**
     * Stops both audio players so that playback started from the feed does not continue off
     * screen.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }

}
