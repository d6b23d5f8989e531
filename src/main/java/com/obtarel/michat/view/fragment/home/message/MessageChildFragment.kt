package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.R
import com.obtarel.michat.base.BaseVBFragment
import com.obtarel.michat.databinding.FragmentMessageChildBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息页的"消息"栏: holds the conversation list (MessageTextFragmentA, on the activity's
 * LoadMessageViewModel).
 */
@AndroidEntryPoint
class MessageChildFragment : BaseVBFragment<FragmentMessageChildBinding>() {

    override fun initView() {
        super.initView()
        // The child manager keeps the list across re-creation, so it is added only once.
        if (childFragmentManager.findFragmentById(R.id.message_child_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.message_child_container, MessageTextFragmentA())
                .commit()
        }
    }
}
