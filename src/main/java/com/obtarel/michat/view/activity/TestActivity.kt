/*
 * Test screen whose layout comes from ActivityTestBinding and whose click setup is empty.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityTestBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity:BaseVBActivity<ActivityTestBinding>() {

    override fun initClick() {
    }

}
