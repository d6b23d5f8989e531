/*
 * A bottom-aligned dialog fragment that shares the video url given to its constructor through
 * ShareHelper.shareFriendScope, with a fixed title and description. The image and the friendScope
 * text start the same share, and all three views close the dialog.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.helper.ShareHelper
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

class VideoShareDialog (private val url:String): BaseDralogFragment(){

    private val layoutId = R.layout.dialog_video_share

    override fun getLayoutId(): Int = layoutId

    override fun main(savedInstanceState: Bundle?) {
        val close = mRootView.findViewById<ImageView>(R.id.close)
        val img = mRootView.findViewById<ImageView>(R.id.img)
        val friendScope = mRootView.findViewById<TextView>(R.id.friendScope)
        img.singleClick {
            // When mContext is null the share is skipped, but the dialog is still dismissed.
            mContext?.let { it1 -> ShareHelper.shareFriendScope(it1,url,"小视频","你的好友分享了一个视频快来看看吧！") }
            dismiss()
        }
        friendScope.singleClick {
            mContext?.let { it1 -> ShareHelper.shareFriendScope(it1,url,"小视频","你的好友分享了一个视频快来看看吧！") }
            dismiss()
        }
        close.singleClick {
            dismiss()
        }
    }

    override fun setGravity(): Int = Gravity.BOTTOM
}
