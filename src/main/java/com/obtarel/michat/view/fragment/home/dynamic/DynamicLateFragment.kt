/*
 * Shows a paged feed of recent dynamic posts in a RecyclerView and opens their pictures or videos
 * on tap, putting paid media behind a purchase dialog. initObserver starts collecting paging data
 * from the view model into the adapter and keeps that coroutine in mLateJob. Pull-to-refresh
 * either restarts the collection, if that job is no longer active, or asks the adapter to refresh.
 * Results for buying, following, unfollowing, liking and unliking arrive as LiveData from the same
 * view model and become toasts. Successful buys, follows and unfollows also refresh the list.
 * initClick registers a listener on mAdapter, so initView must have created the adapter first.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DynamicAdapter
import com.obtarel.michat.databinding.FragmentDynamicViewBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DynamicLateFragment : BaseVBFragment<FragmentDynamicViewBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so every observer and the adapter below share
     * one instance.
     */
    val mViewModel: DynamicViewModel by viewModels()

    lateinit var mAdapter: DynamicAdapter

    private lateinit var mLoadingDialog: Dialog

    private lateinit var mBuyPictureDialog: PictureFeeDialog

    /**
     * Null until the first collection starts; the refresh listener checks isActive on it to decide
     * whether to relaunch the collection or only refresh.
     */
    private var mLateJob: Job? = null

    override fun initView() {
        super.initView()
        // The adapter also receives the view model and the host activity, so it can trigger
        // actions whose results come back through the observers in initObserver.
        mAdapter = DynamicAdapter(requireContext(), object : AdapterListener {
            override fun onItemClickListener(info: Any, view: View, position: Int) {
                val dynamicInfo = info as DynamicInfo
                // imgVideoList holds comma-separated media paths, and position indexes into it, so
                // position must be a valid index. For example, "a.jpg,b.mp4" with position 1
                // selects "b.mp4".
                val splitList = dynamicInfo.imgVideoList.split(",")
                //加载dialog
                mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
                    dynamicInfo.id.toString(),
                    dynamicInfo.photoPrice.toString(),
                    object : PictureFeeDialog.DialogListener {
                        // filterMap is ignored. Confirming starts the purchase, and its outcome is
                        // handled by the buyPictureInfo observer.
                        override fun onClickListener(filterMap: Map<String, Boolean>?) {
                            mViewModel.buyPicture(dynamicInfo.id.toString())
                        }
                    })
                // Any path whose suffix is not "mp4" is treated as a picture.
                if (getSuffix(splitList[position]) != "mp4") {
                    // isTpsf == 1 marks paid media, and isPurch tells whether the current user has
                    // already bought it.
                    if (dynamicInfo.isTpsf == 1) {
                        if (dynamicInfo.isPurch) {
                            requireContext().startActivity(
                                Intent(
                                    context,
                                    PictureActivity::class.java
                                ).putExtra("picture_info", splitList[position])
                            )
                        } else {
                            // Unbought paid media shows the purchase dialog instead of opening the
                            // media.
                            mBuyPictureDialog.show(childFragmentManager)
                        }
                    } else {
                        // Free pictures open directly, with the path passed as "picture_info".
                        requireContext().startActivity(
                            Intent(
                                context,
                                PictureActivity::class.java
                            ).putExtra("picture_info", splitList[position])
                        )
                    }
                } else {
                    if (dynamicInfo.isTpsf == 1) {
                        if (dynamicInfo.isPurch) {
                            // Bought paid videos play through the PictureSelector external player,
                            // while free videos go to DynamicVideoActivity under "video_info".
                            PictureSelector.create(requireActivity())
                                .externalPictureVideo(
                                    splitList[position]
                                )
                        } else {
                            mBuyPictureDialog.show(childFragmentManager)
                        }
                    } else {
                        requireContext().startActivity(
                            Intent(
                                context,
                                DynamicVideoActivity::class.java
                            ).putExtra("video_info", splitList[position])
                        )
                    }
                }
            }

            override fun onChildItemClickListener(info: Any, view: View, position: Int) {}

        }, mViewModel, activity!!)

        mLoadingDialog = DialogUtil.loadingDialog(requireContext())

        val recyclerView = mBinding.recyclerView
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        //设置分割线
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default look.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_chat_line)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Keeps up to 10 off-screen item views ready, so short scrolls back do not need to rebind
        // them.
        recyclerView.setItemViewCacheSize(10)//缓存多少条数据 视情况而定

    }

    override fun onResume() {
        super.onResume()

    }

    override fun initObserver() {
        super.initObserver()
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        // The stored Job lets pull-to-refresh see whether collection is still running.
        mLateJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.getLateDynamic(1).collect {
                mAdapter.submitData(it)
            }
        }
        // Refreshing after code 200 reloads the pages, so an item's purchase state reflects the
        // new purchase.
        mViewModel.buyPictureInfo.observe(viewLifecycleOwner) {
            when {
                it?.code == 200 -> {
                    mAdapter.refresh()
                    ToastUtils.showShortToast(requireContext(), "支付成功")
                }

                // On code 501, a message containing the insufficient-balance text also opens the
                // recharge screen.
                it?.code == 501 -> {
                    load?.close()
                    ToastUtils.showShortToast(requireContext(), it.msg)
                    if (it.msg.orEmpty().contains("余额不足")) {
                        requireContext().startActivity(Intent(requireContext(), MineRechargeActivity::class.java))
                    }
                }

                else -> {
                    load?.close()
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }
            }
        }
        // A successful follow reloads the list, so follow state shown on items updates.
        mViewModel.followPersonInfo.observe(viewLifecycleOwner) {
            when (it?.code) {
                200 -> {
                    mAdapter.refresh()
                    ToastUtils.showShortToast(requireContext(), "关注成功")
                }

                else -> {
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }
            }
        }
        // A successful unfollow reloads the list, the same way a follow does.
        mViewModel.cancelFollow.observe(viewLifecycleOwner) {
            when (it?.code) {
                200 -> {
                    mAdapter.refresh()
                    ToastUtils.showShortToast(requireContext(), "取关成功")
                }

                else -> {
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }
            }
        }
        // Like results only show a toast; the list is not refreshed here.
        mViewModel.dynamicLikeInfo.observe(viewLifecycleOwner) {
            when (it?.code) {
                200 -> {
                    //点赞成功
                    ToastUtils.showShortToast(requireContext(), "点赞成功")
                }

                else -> {
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }
            }
        }
        // Unlike results, like like results, only show a toast.
        mViewModel.dynamicCancelLikeInfo.observe(viewLifecycleOwner) {
            when (it?.code) {
                200 -> {
                    //取消点赞成功
                    ToastUtils.showShortToast(requireContext(), "取消点赞成功")
                }

                else -> {
                    ToastUtils.showShortToast(requireContext(), it.msg)
                }
            }
        }
    }

    override fun initClick() {
        super.initClick()
        //动态上拉加载，下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener {
            // isActive != true covers both a null job and one that has finished or been cancelled.
            // In either case, a new collection is launched from page 1.
            if (mLateJob?.isActive != true) {
                mLateJob = viewLifecycleOwner.lifecycleScope.launch {
                    mViewModel.getLateDynamic(1).collect {
                        mAdapter.submitData(it)
                    }
                }
            } else {
                // While collection is still running, refresh() makes the adapter reload from its
                // paging source without starting a second collector.
                mAdapter.refresh()
            }
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Further pages are loaded by the paging adapter as the list scrolls, so the footer is
            // closed right away.
            mBinding.smartRefreshLayout.finishLoadMore()
        }
        // The header spinner stops once the refresh load state settles into NotLoading or Error; a
        // Loading state leaves it spinning.
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    mBinding.smartRefreshLayout.finishRefresh()
                }

                is LoadState.Error -> {
                    mBinding.smartRefreshLayout.finishRefresh()
                }

                else -> {

                }
            }
        }
    }
}
