/*
 * A centered dialog fragment that shares a URL as a link or as a poster with a QR code, through a
 * five-target grid. main looks up the views, picks the poster background, builds the QR bitmap in
 * a coroutine, then sets up the tabs, the grid and the click listeners. itemType and linkType are
 * shared by the link-layout listeners and the tab listener, and the tapped target hands itemType,
 * the URL and qrCodeBytes to ShareHelper.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.VipPowerAdapter
import com.obtarel.michat.helper.ShareHelper
import com.obtarel.michat.model.data.bean.mine.VipPowerBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.music.base.BaseDralogFragment
import com.google.android.material.tabs.TabLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享弹框
 */
class ShareDialog(private val type: Int, private val url: String) : BaseDralogFragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var linksView: ConstraintLayout
    private lateinit var posterView: ConstraintLayout
    lateinit var mCodeImg: ImageView
    private lateinit var mLinks1Layout: ConstraintLayout
    private lateinit var mLinks2Layout: ConstraintLayout
    private lateinit var mAdapter: VipPowerAdapter
    /**
     * Share mode passed to ShareHelper: 1 or 2 from the two link layouts, 3 once the poster tab is
     * selected. Going back to tab 0 restores the last link layout chosen.
     */
    private var itemType = 1
    /**
     * Only the two link-layout listeners change this, so it holds 1 or 2 and is never 3.
     */
    private var linkType = 1
    /**
     * Entries are added in the order that the position switch in initClick expects.
     */
    private val shareView: MutableList<VipPowerBean> = mutableListOf()
    /**
     * Set inside the coroutine launched by main, then passed to each ShareHelper call.
     */
    private lateinit var qrCodeBytes: ByteArray
    @LayoutRes override fun getLayoutId(): Int {
        return R.layout.dialog_invite
    }

    override fun main(savedInstanceState: Bundle?) {
        tabLayout = mRootView.findViewById(R.id.tab_layout)
        val recyclerView: RecyclerView = mRootView.findViewById(R.id.recyclerView)
        linksView = mRootView.findViewById(R.id.frame_layout)
        posterView = mRootView.findViewById(R.id.poster_bg)
        mCodeImg = mRootView.findViewById(R.id.poster_img)
        mLinks1Layout = mRootView.findViewById(R.id.layout1)
        mLinks2Layout = mRootView.findViewById(R.id.layout2)
        // Only type 1 gets the man poster; any other value gets the woman poster.
        posterView.setBackgroundResource(
            if (type == 1) R.drawable.poster_man else R.drawable.poster_woman
        )
        // lifecycleScope runs on the main dispatcher, so the 200x200 QR bitmap is built there, and
        // the job is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val bitmap = CodeUtils.createImage(url, 200, 200, null)
            qrCodeBytes = ImageUtils.bitmap2Bytes(bitmap)
            withContext(Dispatchers.Main) {
                mCodeImg.setImageBitmap(bitmap)
            }
        }
        initTabLayout()

        mAdapter = VipPowerAdapter(R.layout.item_share_type)
        // Must come after mAdapter is created, because initShareView calls setList on it.
        initShareView()
        recyclerView.adapter = mAdapter
        // Five columns put all five share targets on a single row.
        recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        initClick()
    }

    private fun initClick() {
        // Highlights the tapped layout and clears the other one's background, so only one link
        // style appears selected.
        mLinks1Layout.setOnClickListener {
            itemType = 1
            linkType = 1
            it.setBackgroundResource(
                R.drawable.img_share
            )
            mLinks2Layout.background = null
        }

        mLinks2Layout.setOnClickListener {
            itemType = 2
            linkType = 2
            it.setBackgroundResource(
                R.drawable.img_share
            )
            mLinks1Layout.background = null

        }
        mAdapter.setOnItemClickListener { _, _, position ->
            LogUtil.e("点击了" + shareView[position].name)
            // Position follows the order of shareView. For example, tapping the third cell gives
            // position 2, which goes to QQ.
            when (position) {
                0 -> { //微信
                    // If mContext is null, nothing is shared, but the dialog is still dismissed
                    // below.
                    mContext?.let {
                        ShareHelper.shareToWx(
                            it,
                            url,
                            itemType,
                            qrCodeBytes
                        )
                    }
                }
                1 -> { //朋友圈
                    mContext?.let { ShareHelper.shareToFriend(it, url, itemType, qrCodeBytes) }
                }
                2 -> { //QQ
                    mContext?.let { ShareHelper.shareToQQ(it, url, itemType, qrCodeBytes) }
                }
                3 -> { //QQ空间
                    mContext?.let { ShareHelper.shareToQQSpace(it, url, itemType, qrCodeBytes) }
                }
                4 -> { //复制连接
                    // Copying the link ignores itemType and the QR bytes; only the URL goes to the
                    // clipboard.
                    ClipboardUtils.copyText(url)
                    ToastUtils.showShortToast(mContext, "复制成功")
                }
            }
            // Every tap closes the dialog, whichever target was chosen.
            dismiss()
        }
    }

    private fun initTabLayout() {
        // The tab positions depend on this add order: 0 is the links tab and 1 is the poster tab.
        tabLayout.addTab(tabLayout.newTab().setText("链接分享"))
        tabLayout.addTab(tabLayout.newTab().setText("海报分享"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                if (tab.position == 0) {
                    // Suppose the user picks layout2, so linkType is 2. Switching to the poster
                    // tab sets itemType to 3, and coming back here sets it to 2 again.
                    itemType = linkType
                    linksView.visibility = View.VISIBLE
                    posterView.visibility = View.INVISIBLE
                } else {
                    itemType = 3
                    // INVISIBLE rather than GONE keeps both views' space reserved, so the dialog's
                    // size does not jump when tabs switch.
                    linksView.visibility = View.INVISIBLE
                    posterView.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initShareView() {
        shareView.add(VipPowerBean(R.drawable.icon_wx_share, "微信"))
        shareView.add(VipPowerBean(R.drawable.icon_pyq, "朋友圈"))
        shareView.add(VipPowerBean(R.drawable.icon_qq, "QQ"))
        shareView.add(VipPowerBean(R.drawable.icon_qqkj, "QQ空间"))
        shareView.add(VipPowerBean(R.drawable.icon_txl, "复制链接"))
        mAdapter.setList(shareView)
    }

    /**
     * The base dialog uses this gravity to place the window in the center of the screen.
     */
    override fun setGravity(): Int {
        return Gravity.CENTER
    }
}
