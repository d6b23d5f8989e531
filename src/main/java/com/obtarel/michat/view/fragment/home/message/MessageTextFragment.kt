/*
 * An empty view-binding fragment for FragmentMessageTextBinding that adds nothing to its base
 * class.
 */
package com.obtarel.michat.view.fragment.home.message

import com.obtarel.michat.base.BaseVBFragment
import com.obtarel.michat.databinding.FragmentMessageTextBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageTextFragment : BaseVBFragment<FragmentMessageTextBinding>() {
}
