/*
 * Binds paged InviteContentInfo records into item_invite_content rows. Each row shows the
 * formatted recipient id, the creation time and the reward. Paging supplies the items and diffs
 * them with InviteContentDiffCallback. A separate visibility flag, set through show(), is applied
 * to every row during binding.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.mine.InviteContentInfo

class InviteContentAdapter(private val context: Context) :
    PagingDataAdapter<InviteContentInfo, InviteContentAdapter.InviteContentViewHolder>(
        InviteContentDiffCallback()
    ) {


    /**
     * Read on every bind. Toggling it never removes items; it only hides their views, so the list
     * keeps its item count.
     */
    private var isShow = true
    fun show(isShow: Boolean) {
        this.isShow = isShow
        // Rebinds all rows so the new flag also reaches views that were bound earlier.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InviteContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_invite_content, parent, false)
        return InviteContentViewHolder(view)
    }


    override fun onBindViewHolder(holder: InviteContentViewHolder, position: Int) {
        holder.itemView.visibility = if (isShow) View.VISIBLE else View.GONE
        val item = getItem(position)
        holder.content.text = context.getString(R.string.invite_new_text, "${item?.toUserId}")
        holder.date.text = item?.createTime
        holder.money.text =  context.getString(R.string.invite_money, "${item?.reward}")
    }

    inner class InviteContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.content)
        val money: TextView = itemView.findViewById(R.id.money)
        val date: TextView = itemView.findViewById(R.id.date)
    }
}
