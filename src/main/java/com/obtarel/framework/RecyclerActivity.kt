/*
 * Activity base that fixes its layout to the shared recycler view content and leaves the view
 * model type to subclasses.
 */
package com.obtarel.framework

import com.obtarel.framework.databinding.ContentRecyclerViewBinding

abstract class RecyclerActivity<VM : BaseViewModel> : BaseActivity<ContentRecyclerViewBinding, VM>() {

    override val getLayoutId: Int get() {
        return R.layout.content_recycler_view
    }

}
