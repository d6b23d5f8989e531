/*
 * Reads the "dynamic_info" extra as JSON, parses it into PersonalDynamicInfo with the base class's
 * Gson and only logs the result, without binding anything to the view.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityDynamicContentBinding
import com.obtarel.michat.model.data.bean.home.PersonalDynamicInfo
import com.obtarel.michat.utils.LogUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicContentActivity : BaseVBActivity<ActivityDynamicContentBinding>() {

    override fun initView() {
        super.initView()

        val bean = intent.getStringExtra("dynamic_info")
        val dynamicInfo =
            mGson.fromJson(bean, PersonalDynamicInfo::class.java)
        LogUtil.e(dynamicInfo.toString())
    }

}
