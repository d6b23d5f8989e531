/*
 * Binds paged InviteContentInfo records into item_invite_man rows that show only the reward and
 * the recipient id, each formatted through a string resource. It shares InviteContentDiffCallback
 * with InviteContentAdapter, so both lists decide item identity and content changes the same way.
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

class InviteManAdapter(private val context: Context) :
    PagingDataAdapter<InviteContentInfo, InviteManAdapter.InviteManViewHolder>(InviteContentDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InviteManViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_invite_man, parent, false)
        return InviteManViewHolder(view)
    }


    override fun onBindViewHolder(holder: InviteManViewHolder, position: Int) {
        val item = getItem(position)
        // Values are turned into strings before formatting, so the resource always receives text,
        // whatever the field types are.
        holder.money.text = context.getString(R.string.invite_money, "${item?.reward}")
        holder.name.text = context.getString(R.string.invite_name, "${item?.toUserId}")
    }

    inner class InviteManViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val money: TextView = itemView.findViewById(R.id.money)
        val name: TextView = itemView.findViewById(R.id.name)
    }
}
