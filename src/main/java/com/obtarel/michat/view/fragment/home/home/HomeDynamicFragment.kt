/*
 * Shows a two-column grid of dynamics for the user in userId, with links to the full list and to a
 * single item's detail. initView requests the list only while needLoad is true. The LiveData
 * observer sets needLoad back on each response and fills the adapter when the response succeeds.
 * Tapping a dynamic sends it as JSON to the detail screen.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.michat.adapters.HomeDynamicTwoAdapter
import com.obtarel.michat.databinding.FragmentHomeDynamicBinding
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.home.MoreDynamicActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeDynamicFragment : BaseVBFragment<FragmentHomeDynamicBinding>() {

    /**
     * Scoped to this fragment, unlike the activity-scoped view model that FreeChatFragment uses.
     */
    private val mViewModel: ChatSquareViewModel by viewModels()
    private lateinit var mAdapter: HomeDynamicTwoAdapter

    private val REQUEST_CODE = 1

    @Extra
    private var userId: Int = -1

    override fun initView() {
        super.initView()

        mAdapter = HomeDynamicTwoAdapter(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        if (needLoad) {
            // Cleared before the request, so a view recreated while the request is pending does
            // not send a second one.
            needLoad = false
            mViewModel.getListDynamic(1, 4, userId)
        }

    }

    // Set again once a response arrives, so the next initView may request the list
    private var needLoad = true
    override fun initObserver() {
        super.initObserver()

        // Observed with the fragment as owner rather than the view lifecycle owner, so one
        // observer outlives each view recreation.
        mViewModel.listDynamic.observe(this) {
            needLoad = true
            // A null response or any code other than 200 still resets needLoad but leaves the grid
            // unchanged.
            if (it != null && it.code == 200) {
                mAdapter.refreshData(it.data)
            }
        }
    }

    override fun initClick() {
        super.initClick()

        mBinding.more.singleClick {
            Intent(requireContext(), MoreDynamicActivity::class.java).apply {
                putExtra("user_id", userId)
                startActivity(this)
            }
        }

        mAdapter.setOnClick {
            Intent(requireContext(), PersonalDynamicActivity::class.java).apply {
                // The tapped item travels as a JSON string under "dynamic_info" rather than as a
                // Parcelable.
                putExtra("dynamic_info", mGson.toJson(it))
                startActivityForResult(this, REQUEST_CODE)
            }
        }
    }

}
