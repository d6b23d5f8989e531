/*
 * Sends one-to-one text or custom messages to each id in a list, and deletes conversations through
 * the IM SDK conversation manager. Deleting through getChatListInfo takes two steps: it pages
 * conversations into the shared chatInfoList, then, when isClear is set, hands off to
 * deleteChatInfo to delete all of them or to deleteSingleChatInfo to delete one user's
 * conversations. Paging continues only for type 2; any other type stops after the first page of up
 * to 100. clearLocalChatInfoAll instead fetches up to 10000 conversations in one request and
 * deletes each one itself. Every result arrives in an SDK callback, so chatInfoList carries state
 * from a fetch to the deletion that follows it, and failures are logged.
 */
package com.obtarel.michat.utils.txim

import android.content.Context
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 消息操作
 */

object TXIMMessageUtil {

    /**
     * Shared accumulator that getChatListInfo callbacks fill and deleteSingleChatInfo and
     * deleteChatInfo read; each clear entry point empties it before fetching.
     */
    private val chatInfoList: MutableList<V2TIMConversation> = ArrayList()

    /**
     * Issues one independent send per id, so an empty list sends nothing, and each failed id shows
     * its own toast: three failing ids give three toasts.
     */
    fun sendTextMessage(context: Context, message: String, userId:List<String>){
        userId.forEach {
            V2TIMManager.getInstance().sendC2CTextMessage(message, it, object :
                V2TIMValueCallback<V2TIMMessage?> {
                override fun onError(code: Int, desc: String?) {
                    LogUtil.e(" code -> $code" + ", desc -> " + desc)
                    ToastUtils.showShortToast(context,"网络异常")
                }

                //消息发送成功
                override fun onSuccess(msg: V2TIMMessage?) {
                }

            })
        }
    }

    /**
     * Works like sendTextMessage, but sends the raw byte payload to each id.
     */
    fun sendCustomMessage(context: Context,customData: ByteArray, userId:List<String>){
        userId.forEach {
            V2TIMManager.getInstance().sendC2CCustomMessage(customData, it, object :
                V2TIMValueCallback<V2TIMMessage?> {
                override fun onError(code: Int, desc: String?) {
                    LogUtil.e(" code -> $code" + ", desc -> " + desc)
                    ToastUtils.showShortToast(context,"网络异常")
                }

                //消息发送成功
                override fun onSuccess(msg: V2TIMMessage?) {
                }

            })
        }
    }

    /**
     * 清除聊天记录
     */
    fun clearChatLog(userId: String,callback: ()->Unit){
        chatInfoList.clear()

        // Type 1 is not 2, so only the first page of up to 100 conversations is searched for the
        // id; callback runs only after a matching conversation is deleted successfully.
        getChatListInfo(true,0,1,userId = userId,onCompleted = callback)
    }

    /**
     * 清除所有聊天记录
     */
    fun clearLocalChatInfo(){
        chatInfoList.clear()
        // Type 2 makes getChatListInfo page through every conversation before deleting them all.
        getChatListInfo(true,0,2)
    }

    /**
     * 清除当前用户的所有聊天记录
     */
    fun clearLocalChatInfoAll(){
        chatInfoList.clear()
        // Makes one request for up to 10000 conversations; no paging follows, so only this one
        // page is deleted.
        V2TIMManager.getConversationManager().getConversationList(
            0,10000,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    val size: Int? = v2TIMConversationResult?.conversationList?.size
                    LogUtil.d("===mzw===","当前会话个数 :"+size)
                    // The elvis fallback of -1 makes a null size fail the greater-than-zero check.
                    if(v2TIMConversationResult?.conversationList != null && (v2TIMConversationResult?.conversationList?.size?:-1) > 0){
                        for(i in v2TIMConversationResult.conversationList.indices){
                            V2TIMManager.getConversationManager()
                                .deleteConversation(v2TIMConversationResult.conversationList[i].conversationID, object :
                                    V2TIMCallback {
                                    override fun onSuccess() {
                                        // Comparing i with the last index decides between a log
                                        // line and the completion toast: with 3 conversations, the
                                        // callbacks for indices 0 and 1 log and the callback for
                                        // index 2 shows the toast.
                                        if (i != v2TIMConversationResult.conversationList.size - 1) {
                                            LogUtil.e(
                                                "与用户id" + v2TIMConversationResult.conversationList[i].userID + "的会话删除完成"
                                            )
                                        }else{
                                            ToastUtils.showShortToast(MiChatApplication.mContext,"聊天记录删除完成")
                                        }
                                    }

                                    override fun onError(code: Int, desc: String) {
                                        LogUtil.e("deleteConversationErr code:$code ,desc:$desc")
                                    }


                                })
                        }
                    }
                }


                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("getConversationListErr code: ${code} , desc: $desc")

                }
            })
    }

    /**
     * nextSeq：下一页分页拉取游标，第一次默认取传 0，后续分页拉传上一次分页拉取成功回调里的 nextSeq
     * type：2=全部，其他=单个会话
     * userId：传用户id
     * isClear：是否清除数据
     */
    fun getChatListInfo(isClear: Boolean, nextSeq: Long, type: Int = 0, userId: String? = null, onCompleted:()->Unit = {},onInfo:(List<V2TIMConversation>)->Unit = {}): List<V2TIMConversation> {
        // A zero cursor marks a fresh fetch, so earlier results are dropped; the recursive calls
        // pass a nonzero nextSeq and keep appending to the list.
        if(nextSeq == 0L){
            chatInfoList.clear()
        }
        V2TIMManager.getConversationManager()
            .getConversationList(nextSeq, 100, object :
                V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    if(v2TIMConversationResult?.conversationList != null){
                        chatInfoList.addAll(v2TIMConversationResult.conversationList)
                    }
                    // For type 2, when more pages remain, it recurses with this result's cursor
                    // and the same arguments; 250 conversations arrive in pages of 100, 100 and 50
                    // before any deletion.
                    if(!v2TIMConversationResult?.isFinished!! && type == 2){ //表示消息仍未拉取完毕
                        getChatListInfo(isClear,v2TIMConversationResult.nextSeq,type,userId,onCompleted,onInfo)
                    }else{
                        if (isClear){
                            // Deletion starts once, after the last fetched page has been appended.
                            if (type == 2) deleteChatInfo() else deleteSingleChatInfo(userId,onCompleted)

                        }else{
                            // onInfo receives the shared list itself, not a snapshot.
                            onInfo(chatInfoList)
                        }
                    }
                }

                // On failure neither onCompleted nor onInfo is invoked.
                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("getConversationListErr code: ${code} , desc: $desc")
                }
            })


        // Returns right away, before any callback runs; with nextSeq 0 the list was just cleared,
        // so it is empty here.
        return chatInfoList

    }
    
    /**
     * 根据用户id删除会话
     */
    private fun deleteSingleChatInfo(userId: String?,onCompleted:()->Unit = {}){
        // Every conversation whose userID equals userId is deleted; if several match, onCompleted
        // runs once for each successful delete.
        chatInfoList.forEach {
            if(it.userID == userId){
                V2TIMManager.getConversationManager()
                    .deleteConversation(it.conversationID, object :
                        V2TIMCallback {
                        override fun onSuccess() {
                            LogUtil.e("与用户id" + it + "的会话删除完成")
                            ToastUtils.showShortToast(MiChatApplication.mContext,"删除成功")
                            onCompleted()
                        }

                        override fun onError(code: Int, desc: String) {
                            LogUtil.e("deleteConversationErr code:$code ,desc:$desc")
                        }


                    })
            }
        }
    }
    
    /**
     * 删除全部聊天记录
     */
    fun deleteChatInfo(){
        // Copying the list keeps the indices used in the callbacks fixed, even if chatInfoList is
        // cleared or refilled later.
        val deleteList = ArrayList<V2TIMConversation>(chatInfoList)
        for(i in deleteList.indices){
            V2TIMManager.getConversationManager()
                .deleteConversation(deleteList[i].conversationID, object :
                    V2TIMCallback {
                    override fun onSuccess() {
                        // Same rule as in clearLocalChatInfoAll: only the callback for the last
                        // index shows the toast, and every other index logs.
                        if (i != deleteList.size - 1) {
                            LogUtil.e(
                                "与用户id" + deleteList[i].userID + "的会话删除完成"
                            )
                        }else{
                            ToastUtils.showShortToast(MiChatApplication.mContext,"聊天记录删除完成")
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        LogUtil.e("deleteConversationErr code:$code ,desc:$desc")
                    }


                })
        }
    }
    
    
}
