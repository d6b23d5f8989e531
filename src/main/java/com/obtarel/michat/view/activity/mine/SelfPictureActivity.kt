/*
 * Declares an empty Hilt activity over the selfie-picture layout binding, with no behavior beyond
 * BaseVBActivity.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivitySelfPictureBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelfPictureActivity : BaseVBActivity<ActivitySelfPictureBinding>()
