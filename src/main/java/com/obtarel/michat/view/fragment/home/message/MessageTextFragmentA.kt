/*
 * Shows the chat conversation list and enriches each row with VIP data and online status. A load
 * starts in initData, or from a broadcast or a pull-to-refresh, through the activity-scoped view
 * model. The conversationList observer then asks for the online status of up to 31 users and for
 * VIP data. The vipList observer pairs each VIP entry with the conversation at the same index,
 * applies any status that has already arrived, and hands the rows to the adapter. Long-pressing a
 * row opens a popup that deletes that conversation through the IM SDK.
 */
package com.obtarel.michat.view.fragment.home.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.obtarel.michat.R
import com.obtarel.michat.adapters.TextMessageAdapterA
import com.obtarel.michat.databinding.FragmentMessageTextABinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.message.ImOnlineStatusBean
import com.obtarel.michat.model.data.bean.message.QueryResultBean
import com.obtarel.michat.model.data.bean.message.VipDataListBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PopupWindowUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageTextFragmentA : Hilt_MessageTextFragmentA<FragmentMessageTextABinding>() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * and its LiveData.
     */
    private val mViewModel by activityViewModels<LoadMessageViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The receiver is kept in refreshReceiver so onDestroyView can unregister the same
        // instance.
        activity?.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    LogUtil.d("===mzw===", "刷新......")
                    // isGetData stays false until the vipList observer sets it back to true, so
                    // broadcasts that arrive during a reload are ignored rather than stacked.
                    if (isGetData) {
                        isGetData = false
                        mViewModel.getConversationList(6)
                        mViewModel.newMessageListener(0)
                    }
                }
            }.also { refreshReceiver = it },
            IntentFilter("refreshing_the_message_list")
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Nulling the field after unregistering makes a repeated destroy call a no-op.
        refreshReceiver?.let { activity?.unregisterReceiver(it) }
        refreshReceiver = null
        super.onDestroyView()
    }

    private var refreshReceiver: BroadcastReceiver? = null

    var mAdapter: TextMessageAdapterA? = null
    private var mConversationList: List<V2TIMConversation> = ArrayList()
    private var mImOnlineStatusBean: ImOnlineStatusBean? = null
    private var vipList = arrayListOf<VipDataListBean>()
    /**
     * Gate for broadcast-triggered reloads; true means no reload is in flight.
     */
    private var isGetData = true
    /**
     * Filled on an IO coroutine in initData and passed as the signature for the online-status
     * query.
     */
    private var adminSig = ""
    override fun initView() {
        mAdapter = TextMessageAdapterA(R.layout.item_text_message, adminSig)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            setHasFixedSize(true)

            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            val drawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.shape_chat_line
            )
            drawable?.let { dividerItemDecoration.setDrawable(it) }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun initData() {
        super.initData()
        CoroutineScope(Dispatchers.IO).launch {
            // A missing stored signature becomes an empty string instead of null.
            adminSig = DataStoreHelper.getAdminUserSig() ?: ""
        }
        mViewModel.getConversationList(3)
        mViewModel.newMessageListener(1)
    }

    private var totalUnreadCount = 0
    override fun initObserver() {
        super.initObserver()
        // The map carries an "action" key and a "totalUnreadCount" string; a missing action
        // becomes "-", which matches nothing. If no rows exist yet, any event just requests the
        // conversation list.
        mViewModel.conversationAdmin.observe(this) {
            if (vipList.size > 0) {
                val action = it["action"] ?: "-"
                if ("refresh" == action) {
                    val c = it["totalUnreadCount"]?.toInt() ?: 0
                    // Rows are re-sorted only when the unread total rises above the last value
                    // seen.
                    if (c > totalUnreadCount) {
                        Collections.sort(vipList, object : Comparator<VipDataListBean> {
                            override fun compare(
                                o1: VipDataListBean?,
                                o2: VipDataListBean?
                            ): Int {
                                // Sorting is newest first, and a missing timestamp counts as 0.
                                // For timestamps 100 (o1) and 200 (o2), compare returns 100, so
                                // the 200 row goes first.
                                return ((o2?.data1?.lastMessage?.timestamp ?: 0L) - (o1?.data1?.lastMessage?.timestamp
                                    ?: 0L)).toInt()
                            }
                        })
                        // After sorting, the top row is marked online unless its show name is
                        // "administrator".
                        if (vipList[0].data1.showName != "administrator") {
                            vipList[0].data2.online = 1
                        }
                        mAdapter?.setList(vipList)
                        mAdapter?.notifyDataSetChanged()
                    }
                    // Updated on every refresh event, even a lower one, so the next rise is
                    // measured against the latest total.
                    totalUnreadCount = it["totalUnreadCount"]?.toInt() ?: 0
                }
            } else {
                mViewModel.getConversationList(7)
            }
        }
        mViewModel.conversationList.observe(this) {
            // A null or empty list clears the rows immediately without querying status or VIP
            // data.
            if (it != null && it.isNotEmpty()) {
                val id = it[0].userID
                val userIdList = arrayListOf<String>()
                for ((index, p) in it.withIndex()) {
                    userIdList.add(p.userID)
                    // The ID is added before the check, so indices 0 to 30 give at most 31 IDs per
                    // status query.
                    if (index >= 30) break
                }
                val mParams = mapOf("IsNeedDetail" to 1, "To_Account" to userIdList)
                // Clearing the old status keeps the vipList observer from applying results from a
                // previous load if the new status has not arrived yet.
                mImOnlineStatusBean = null
                mViewModel.getImOnlineStatus(adminSig, mParams)
                // Kept so the vipList observer can pair VIP entries with conversations by
                // position.
                mConversationList = it
                mViewModel.getVipList(it)
            } else {
                vipList.clear()
                mAdapter?.setList(vipList)
            }
        }
        mViewModel.imOnlineStatusBean.observe(this) {
            // Only stored here; it is consumed when VIP data arrives, so a status that arrives
            // after the VIP data is not applied to that batch.
            this.mImOnlineStatusBean = it
        }
        mViewModel.vipList.observe(this) { bean ->
            isGetData = true
            mBinding?.smartRefreshLayout?.finishRefreshWithNoMoreData()
            // Only a code of 200 with non-empty data rebuilds the rows; anything else empties the
            // list and marks the refresh as failed.
            if (bean.code == 200 && bean.data != null && bean.data.isNotEmpty()) {
                vipList.clear()
                // The index lines each VIP entry up with mConversationList[index], so both lists
                // must be in the same order and the conversation list must be at least as long.
                bean.data.forEachIndexed { index: Int, vipData ->
                    var removeIndex = -1
                    if (mImOnlineStatusBean != null) {
                        // Status is applied only when the response reports ErrorCode 0 and
                        // ActionStatus "OK"; otherwise online keeps whatever the VIP data already
                        // held.
                        if (mImOnlineStatusBean!!.ErrorCode == 0 && mImOnlineStatusBean!!.ActionStatus == "OK") {
                            // Take the first status entry for this conversation's user
                            for ((queryIndex, it: QueryResultBean) in mImOnlineStatusBean!!.QueryResult.withIndex()) {
                                if (it.To_Account == mConversationList[index].userID) {
                                    vipData.online = if (it.Status == "Online") 1 else 0
                                    removeIndex = queryIndex
                                    break
                                }
                            }
                        }
                    }
                    // Each matched status entry is removed so later lookups scan a shorter list
                    // and each entry is used at most once.
                    if (removeIndex > -1) {
                        mImOnlineStatusBean?.QueryResult?.removeAt(removeIndex)
                    }
                    vipList.add(VipDataListBean(mConversationList[index], vipData))
                }
                mAdapter?.setList(vipList)
                mBinding?.smartRefreshLayout?.finishRefresh(true)
            } else {
                vipList.clear()
                mAdapter?.setList(vipList)
                mBinding?.smartRefreshLayout?.finishRefresh(false)
            }
        }
    }


    private var mVipDataListBean: VipDataListBean? = null
    override fun initClick() {
        super.initClick()
        mAdapter?.setMyOnItemClickListener {
            // The administrator conversation always opens, whatever its isClickable value.
            when ("administrator" == it.data1.userID) {
                true -> TXIMUtil.startChat(
                    requireActivity(),
                    it.data1.userID,
                    it.data1.showName
                )

                // Chat is blocked only when isClickable is set to something other than "y"; a null
                // value counts as allowed.
                false -> if (it.data2.isClickable != "y" && it.data2.isClickable != null) {
                    ToastUtils.showShortToast(
                        requireContext(), getString(R.string.locking_can_not_chat)
                    )
                } else {
                    // The friend ID is recorded in the shared view model before the chat screen
                    // opens.
                    mViewModel.setFriendId(it.data1.userID)
                    TXIMUtil.startChat(
                        requireActivity(),
                        it.data1.userID,
                        it.data1.showName
                    )
                }
            }
        }
        // The same clickable rule gates the popup. The item is stored so the delete handler knows
        // which conversation ID to remove.
        mAdapter?.setMyOnItemLongClickListener { adapter, item, position, x, y ->
            if (item.data2.isClickable == "y" || item.data2.isClickable == null) {
                mVipDataListBean = item
                showPopupWindow(adapter, x, y, position)
            }
        }
        mBinding?.smartRefreshLayout?.let {
            it.setEnableAutoLoadMore(true)
            // Pull-to-refresh reloads the conversation list; the observers then rebuild the rows.
            it.setOnRefreshListener { layout ->
                mViewModel.getConversationList(4)
            }
        }
    }

    /**
     * Builds the popup body; its delete action removes the conversation last stored by the
     * long-press handler.
     */
    fun getPopupWindowContentView(mPosition: Int): View {
        val contentView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.popup_content_layout, null)
        val onClickListener : View.OnClickListener = object :View.OnClickListener{
            override fun onClick(v: View?) {
                V2TIMManager.getConversationManager().deleteConversation(
                    mVipDataListBean?.data1?.conversationID, object : V2TIMCallback {
                        override fun onSuccess() {
                            // The adapter row is removed only after the SDK reports success, using
                            // the position captured when the popup was built.
                            mAdapter?.removeAt(mPosition)
                        }

                        override fun onError(code: Int, desc: String) {
                            LogUtil.e("code:$code,desc:$desc")
                        }
                    })
                // The popup closes right after the delete request is sent, without waiting for its
                // result.
                if (mPopupWindow != null) {
                    mPopupWindow?.dismiss()
                }
            }
        }
        contentView.findViewById<TextView>(R.id.pop_delete).setOnClickListener(onClickListener)
        return contentView
    }

    private var mPopupWindow: PopupWindow? = null
    fun showPopupWindow(anchorView: View, x: Int, y: Int, mPosition: Int) {
        val contentView = getPopupWindowContentView(mPosition)
        // The last constructor argument makes the popup focusable, so it takes touch and key input
        // while shown.
        mPopupWindow = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // An empty drawable gives the popup a background, which lets touches outside it dismiss
        // it.
        mPopupWindow?.setBackgroundDrawable(ColorDrawable())
        // The touch point and content size give the x and y offsets used below, measured from the
        // top-start corner.
        val pos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView, x, y)
        mPopupWindow?.showAtLocation(
            anchorView,
            Gravity.TOP or Gravity.START,
            pos[0],
            pos[1]
        )
    }

}
