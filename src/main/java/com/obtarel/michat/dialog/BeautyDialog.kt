/*
 * Dialog fragment that hosts a BeautyPanel wired to the beauty manager of the application's TRTC
 * cloud instance, so choices in the panel change the video beauty effect. The panel's close action
 * dismisses the dialog.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.utils.LogUtil
import com.obtarel.music.base.BaseDralogFragment
import com.tencent.liteav.demo.beauty.model.ItemInfo
import com.tencent.liteav.demo.beauty.model.TabInfo
import com.tencent.liteav.demo.beauty.view.BeautyPanel

class BeautyDialog : BaseDralogFragment() {

    private val layoutId = R.layout.dialog_beauty
    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun main(savedInstanceState: Bundle?) {
        val mBeautyManager = MiChatApplication.sCall.trtcCloud.beautyManager
        val mBeautyPanel = getMRootView().findViewById<BeautyPanel>(R.id.beauty_control)
        mBeautyPanel.setBeautyManager(mBeautyManager)
        mBeautyPanel.setOnBeautyListener(object : BeautyPanel.OnBeautyListener() {
            // Dismisses first, then keeps the panel's default close handling by returning the
            // superclass result.
            override fun onClose(): Boolean {
                dismiss()
                return super.onClose()
            }

            override fun onClick(
                tabInfo: TabInfo?,
                tabPosition: Int,
                itemInfo: ItemInfo?,
                itemPosition: Int
            ): Boolean {
                // A null item changes nothing. Otherwise the item's type is applied directly as
                // the beauty style, and the panel's default click handling still runs.
                itemInfo?.let {
                    mBeautyManager.setBeautyStyle(it.itemType)
                }
                LogUtil.e("点击了$itemInfo")
                return super.onClick(tabInfo, tabPosition, itemInfo, itemPosition)
            }
        })

    }


}
