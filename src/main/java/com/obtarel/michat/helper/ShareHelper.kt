/*
 * Builds share requests for WeChat chats, the WeChat timeline, QQ chats and Qzone, and sends them
 * through the SDK objects. Most methods use status to choose between two kinds of share. A value
 * up to 2 sends a link card with a fixed title and summary. A higher value sends the img bytes as
 * a picture. The WeChat paths check for the app through the application-wide mWxApi and send at
 * once. The QQ paths run inside an IO-dispatcher coroutine; for pictures, Glide decodes the bytes,
 * the bitmap is written to a temporary file, and that file's path is handed to QQ.
 */
package com.obtarel.michat.helper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obtarel.framework.ext.compressToTempFile
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 社会化分享
 * */

object ShareHelper {

    /**
     * Shares to a single WeChat chat (WXSceneSession); for example, status 2 sends a link card for
     * url and ignores img, while status 3 sends img and ignores url.
     */
    fun shareToWx(context: Context, url: String, status: Int,img:ByteArray) {
        //检查是否安装微信
        if (!MiChatApplication.mWxApi.isWXAppInstalled) {
            // When WeChat is missing, the user only sees a toast and no request is built.
            ToastUtils.showShortToast(context, "您还没有安装微信"); return
        }
        // The bound is inclusive, so 2 still produces a link card and only 3 and above switch to a
        // picture share.
        if (status<=2){
            //初始化一个WXWebpageObject对象
            val mWebPage = WXWebpageObject()
            //填写网页的url
            mWebPage.webpageUrl = url
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            val mMediaMessage = WXMediaMessage(mWebPage)
            mMediaMessage.title = "同城交友视频聊天"
            //填写网页描述
            mMediaMessage.description = "看看最近的网红离你多远吧"
            // thumb is the null literal, so no thumbnail bitmap is attached to the card.
            val thumb=null
            //设置图片缩略图
            mMediaMessage.setThumbImage(thumb)

            //构造一个Req
            val mReq = SendMessageToWX.Req()
            // Link shares are tagged "wxShare" and picture shares "img", so a later response can
            // only be told apart by kind, not by individual request.
            mReq.transaction = "wxShare" //唯一标识
            mReq.message = mMediaMessage
            //分享场景 0 表示发送给朋友; 1表示发送到朋友圈
            mReq.scene = SendMessageToWX.Req.WXSceneSession
            //调用api接口，发送数据到微信
            MiChatApplication.mWxApi.sendReq(mReq)
        }else{
            //通过字节数组来创建图片对象
            val wxImageObject = WXImageObject()
            // The whole byte array goes into the message unchanged; no size or format check
            // happens here.
            wxImageObject.imageData = img
            val wxMediaMessage = WXMediaMessage(wxImageObject)
            val mReq = SendMessageToWX.Req()
            mReq.transaction = "img"
            mReq.message = wxMediaMessage
            mReq.scene = SendMessageToWX.Req.WXSceneSession
            MiChatApplication.mWxApi.sendReq(mReq)
        }

    }

    /**
     * Same two branches as shareToWx, but both send to the WeChat timeline (WXSceneTimeline)
     * instead of a single chat.
     */
    fun shareToFriend(context: Context, url: String, status: Int, img:ByteArray) {
        //检查是否安装微信
        if (!MiChatApplication.mWxApi.isWXAppInstalled) {
            ToastUtils.showShortToast(context, "您还没有安装微信"); return
        }
        if (status<=2){
            //初始化一个WXWebpageObject对象
            val mWebPage = WXWebpageObject()
            //填写网页的url
            mWebPage.webpageUrl = url
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            val mMediaMessage = WXMediaMessage(mWebPage)
            mMediaMessage.title = "同城交友视频聊天"
            //填写网页描述
            mMediaMessage.description = "看看最近的网红离你多远吧"
            //设置图片缩略图
            val thumb=null
            mMediaMessage.setThumbImage(thumb)

            //构造一个Req
            val mReq = SendMessageToWX.Req()
            mReq.transaction = "wxShare" //唯一标识
            mReq.message = mMediaMessage
            //分享场景 0 表示发送给朋友; 1表示发送到朋友圈
            mReq.scene = SendMessageToWX.Req.WXSceneTimeline
            //调用api接口，发送数据到微信
            MiChatApplication.mWxApi.sendReq(mReq)
        }else{
            //通过字节数组来创建图片对象
            val wxImageObject = WXImageObject()
            wxImageObject.imageData = img
            val wxMediaMessage = WXMediaMessage(wxImageObject)
            val mReq = SendMessageToWX.Req()
            mReq.transaction = "img"
            mReq.message = wxMediaMessage
            mReq.scene = SendMessageToWX.Req.WXSceneTimeline
            MiChatApplication.mWxApi.sendReq(mReq)
        }


    }

    /***
     * 分享到qq
     */
    fun shareToQQ(context: Context, url: String, status: Int, img:ByteArray) {
        // The Bundle is created on the calling thread but filled inside the coroutine or the Glide
        // callback, just before it is passed to QQ.
        val params = Bundle()
         // The scope is created and not kept, so the caller cannot cancel or await the share.
         CoroutineScope(Dispatchers.IO).launch {
            if (status<=2){
                // Type 1 goes with title, summary and targetUrl for a link share, and type 5 below
                // goes with imageLocalUrl for a local picture.
                params.putInt("req_type", 1)
                params.putString("title", "同城交友视频聊天")
                params.putString("summary", "看看最近的网红离你多远吧")
                params.putString("targetUrl", url)
                params.putString("appName", "咪聊社交")
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
                // context must really be an Activity; any other Context makes this cast throw
                // before QQ is called.
                mTencent.shareToQQ(context as Activity, params, object : IUiListener {
                    // Completion and cancel are ignored; only errors leave a trace, in the log.
                    override fun onComplete(response: Any?) {
                    }

                    override fun onError(error: UiError?) {
                        LogUtil.e(error.toString())
                    }

                    override fun onCancel() {}

                })
            }else{
                // Decoding is asynchronous, so the QQ call happens later in onResourceReady, after
                // the coroutine body has already finished.
                Glide.with(context).asBitmap().load(img).into(object :
                    SimpleTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // QQ receives a file path rather than the bitmap, so the decoded picture
                        // is first written to a temporary file.
                        val imageLocalUrl =
                            resource.compressToTempFile(context).getPath()
                        params.putInt("req_type", 5)
                        params.putString("imageLocalUrl", imageLocalUrl)
                        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
                        mTencent.shareToQQ(context as Activity, params, object : IUiListener {
                            override fun onComplete(response: Any?) {
                            }

                            override fun onError(error: UiError?) {
                                LogUtil.e(error.toString())
                            }

                            override fun onCancel() {}

                        })
                    }})
            }


        }
    }


    /***
     * 分享到qq空间
     */
    fun shareToQQSpace(context: Context, url: String, status: Int,img:ByteArray) {
        val params = Bundle()
        CoroutineScope(Dispatchers.IO).launch {
            if (status<=2){
                // Both Qzone branches use type 3, and they differ in which Tencent call they make
                // and which fields they fill.
                params.putInt("req_type", 3)
                params.putString("title", "同城交友视频聊天")
                params.putString("summary", "同城交友视频聊天, 看看最近的网红离你多远吧")
                params.putString("targetUrl", url)
                params.putString("appName", "咪聊社交")
                // The link card always shows this one fixed remote picture, whatever img holds.
                val imageUrls = arrayListOf("http://oss.media-host.example//dyc/img/2022/11/14/1668423699579881508458.png")
                params.putStringArrayList("imageUrl", imageUrls)
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
                // The link branch uses shareToQzone, while the picture branch below uses
                // publishToQzone.
                mTencent.shareToQzone(context as Activity, params, object : IUiListener {
                    override fun onComplete(response: Any?) {
                    }

                    override fun onError(error: UiError?) {
                        // The safe calls keep a null error from failing here, and only its code
                        // and message are logged.
                        LogUtil.e("${error?.errorCode}: ${error?.errorMessage}")
                    }

                    override fun onCancel() {}
                })
            }else{
                // The picture branch sets only a summary, so no title or target url is sent.
                params.putInt("req_type", 3)
                params.putString("summary", "同城交友视频聊天, 看看最近的网红离你多远吧")
                Glide.with(context).asBitmap().load(img).into(object :
                    SimpleTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val imageLocalUrl =
                            resource.compressToTempFile(context).getPath()
                        val localPaths =arrayListOf(imageLocalUrl)
                        // The key is the same "imageUrl" as the link branch, but here the list
                        // holds one local temporary-file path.
                        params.putStringArrayList("imageUrl", localPaths)
                        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
                        mTencent.publishToQzone(context as Activity, params, object : IUiListener {
                            override fun onComplete(response: Any?) {
                            }

                            override fun onError(error: UiError?) {
                                LogUtil.e(error.toString())
                            }

                            override fun onCancel() {}

                        })
                    }})
            }

        }


    }

    /**
     * Unlike the methods above, this takes a caller-supplied title and text, has no status, and
     * always sends a link card to the WeChat timeline.
     */
    fun shareFriendScope(context: Context, url: String,title:String,content:String) {
        //检查是否安装微信
        if (!MiChatApplication.mWxApi.isWXAppInstalled) {
            ToastUtils.showShortToast(context, "您还没有安装微信"); return
        }
        //初始化一个WXWebpageObject对象
        val mWebPage = WXWebpageObject()
        //填写网页的url
        mWebPage.webpageUrl = url
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        val mMediaMessage = WXMediaMessage(mWebPage)
        mMediaMessage.title = title
        mMediaMessage.description = content
        val thumb=null
        mMediaMessage.setThumbImage(thumb)
        val mReq = SendMessageToWX.Req()
        mReq.transaction = "wxShare" //唯一标识
        mReq.message = mMediaMessage
        //分享场景 0 表示发送给朋友; 1表示发送到朋友圈
        mReq.scene = SendMessageToWX.Req.WXSceneTimeline
        //调用api接口，发送数据到微信
        MiChatApplication.mWxApi.sendReq(mReq)
    }
}
