package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivitySelfPictureBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reuses the self-photo layout and adds nothing beyond BaseActivity.
 */
@AndroidEntryPoint
class SelfPictureActivity : BaseActivity<ActivitySelfPictureBinding>(R.layout.activity_self_picture)
