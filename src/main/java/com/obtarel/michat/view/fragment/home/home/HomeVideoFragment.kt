/*
 * Shows one user's videos in a two-column grid and opens either a fuller video list or a single
 * video on tap. initView builds the adapter and asks the view model for that user's videos.
 * initClick attaches a listener to that adapter, so it must run after initView. initObserver puts
 * each successful result into both the adapter and videoList.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.HomeVideoAdapter
import com.obtarel.michat.databinding.FragmentHomeDynamicBinding
import com.obtarel.michat.model.data.bean.home.PersonalVideoInfo
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.MoreVideoActivity
import com.obtarel.michat.view.activity.mine.VideoActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeVideoFragment() :
    BaseVBFragment<FragmentHomeDynamicBinding>() {

    // The user id is kept in the arguments, so the fragment is rebuilt with it after a restore.
    constructor(userId: Int) : this() {
        arguments = bundleOf("userId" to userId)
    }

    private val mViewModel: ChatSquareViewModel by viewModels()

    private lateinit var mAdapter: HomeVideoAdapter

    /**
     * requireArguments throws when the fragment has no arguments, and getInt returns 0 when the
     * key is missing.
     */
    private val userId: Int
        get() = requireArguments().getInt("userId")

    // Cleared while a video request is pending, set again once its result arrives
    private var canRequestVideo = true

    /**
     * Holds the same list given to the adapter, so a clicked position picks the item shown there.
     */
    private lateinit var videoList: List<PersonalVideoInfo>

    override fun initView() {
        super.initView()
        mAdapter = HomeVideoAdapter(R.layout.item_home_dynamic)
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        // The flag stops a rebuilt view from sending a second request while one is still pending.
        if (canRequestVideo) {
            canRequestVideo = false
            mViewModel.getUserVideo(userId, 1, 4)
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.more.singleClick {
            startActivity(
                Intent(
                    requireContext(),
                    MoreVideoActivity::class.java
                ).putExtra("user_id", userId)
            )
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    requireActivity(),
                    VideoActivity::class.java
                ).putExtra("video_info", mGson.toJson(videoList[position]))
            )
        }
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.userVideoInfo.observe(this) {
            // Reset on every result, failed or not, so the next initView can request again.
            canRequestVideo = true
            // A null result or any code other than 200 only shows the message and leaves the list
            // as it was.
            if (it == null || 200 != it.code) {
                ToastUtils.showShortToast(requireContext(), it?.msg)
            } else {
                videoList = it.data
                mAdapter.setList(it.data)
            }
        }
    }
}
