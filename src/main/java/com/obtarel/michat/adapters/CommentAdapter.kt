/*
 * Shows a paged list of top-level comments, each row holding an avatar, name, time, emoji-rendered
 * text, a delete icon and a nested list of replies. Click handlers registered through the setter
 * methods are stored in nullable fields and called only when a row is clicked. Reply clicks from
 * the nested CommentsAdapter are passed on to the child listeners. Items come from getItem, which
 * can return null for paging placeholders, so every field read is null-guarded.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.createImageSpan
import com.obtarel.michat.helper.replaceFace
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.tencent.qcloud.tim.uikit.component.face.FaceManager

/**
 * The id is compared with MiChatApplication.userId in onBindViewHolder. When they match, every
 * comment in the list gets a visible delete icon.
 */
class CommentAdapter(
    private val context: Context,
    private val listener: AdapterListener, val id: Int?
) : PagingDataAdapter<CommentInfo, CommentAdapter.CommentViewHolder>(CommentDiffCallback()) {

    /**
     * These callbacks are null until their setter is called. Each is invoked with ?., so a click
     * with no listener registered does nothing.
     */
    private var mOpenPersonalDetailsListener:((CommentInfo)->Unit)?=null
    private var mOpenChildPersonalDetailsListener:((CommentInfo)->Unit)?=null
    private var deleteListener: ((CommentInfo) -> Unit)? = null
    private var deleteChildListener: ((CommentInfo) ->Unit)?=null
    private val userId: Int? = id
    /**
     * This is reassigned on every bind, so it refers to the nested adapter of the row bound most
     * recently.
     */
    private lateinit var mCommentsAdapter: CommentsAdapter
    fun setDeleteChildListener(listener: (CommentInfo) -> Unit) {
        deleteChildListener = listener
    }
    fun setDeleteListener(listener: (CommentInfo) -> Unit) {
        deleteListener = listener
    }
    fun openPersonalDetailsListener(listener: (CommentInfo) -> Unit) {
        mOpenPersonalDetailsListener = listener
    }
    fun openChildPersonalDetailsListener(listener: (CommentInfo) -> Unit) {
        mOpenChildPersonalDetailsListener = listener
    }

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val time: TextView = itemView.findViewById(R.id.time)
        val content: TextView = itemView.findViewById(R.id.content)
        val delete: ImageView = itemView.findViewById(R.id.delete)
        val recycler: RecyclerView = itemView.findViewById(R.id.comments_recyclerView)
        /**
         * The position is the one captured at bind time, not a value looked up again when the
         * click happens.
         */
        fun onItemClickListener(info: CommentInfo, position: Int) {
            itemView.singleClick {
                listener.onItemClickListener(info, itemView, position)
            }
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val commentInfo = getItem(position)
        // If the viewer is the owner, the icon shows on every row. Otherwise it shows only on
        // comments whose user_id is the viewer's own: owner 7 viewing sees all icons, viewer 9
        // sees icons only where user_id is 9.
        if(MiChatApplication.userId==userId) holder.delete.visibility = View.VISIBLE
        else if(commentInfo?.user_id ==MiChatApplication.userId){
            holder.delete.visibility = View.VISIBLE
        } else {
            holder.delete.visibility = View.GONE
        }
        //头像
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(commentInfo?.sys_user_avatar))
            .transform(GlideCircleTransform())
            .into(holder.avatar)
        holder.name.text= commentInfo?.sys_user_username
        holder.time.text = commentInfo?.create_time
        val list = commentInfo?.sonList as List<CommentInfo>
        // A new layout manager and a new CommentsAdapter are built on each bind. A recycled holder
        // therefore shows the current item's replies and not the previous item's.
        holder.recycler.layoutManager = LinearLayoutManager(context)
        mCommentsAdapter = CommentsAdapter(context, list)
        holder.recycler.adapter = mCommentsAdapter
        // The outer listener fields are read inside the lambdas only when a click happens.
        // Listeners set after binding still take effect.
        mCommentsAdapter.setDeletesChildListener { deleteChildListener?.invoke(it) }
        holder.delete.setOnClickListener {
            commentInfo?.let {
                deleteListener?.invoke(it)
            }
        }
        holder.avatar.setOnClickListener {
            commentInfo?.let { mOpenPersonalDetailsListener?.invoke(it) }
        }
        mCommentsAdapter.openChildPersonalDetailsListener{
            mOpenChildPersonalDetailsListener?.invoke(it)
        }

        val spannableString = SpannableString(commentInfo?.content)
        // For each emoji filter found in the content, replaceFace scans the whole string and puts
        // an image span over each matched range reported by its start and end.
        for (filter in FaceManager.getEmojiFilters()) {
            if (commentInfo?.content?.contains(filter) == true) {
                spannableString.toString().replaceFace { prefix, start, end ->
                    spannableString.setSpan(
                        createImageSpan(prefix, context),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        // The SpannableString is assigned here, so emoji spans set above are drawn as images.
        holder.content.text = spannableString
        // Item-click handling is attached only for real items and skipped for null placeholders.
        if (commentInfo != null) {
            holder.onItemClickListener(commentInfo, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // The row is inflated with attachToRoot false, because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false)
        return CommentViewHolder(view)
    }
}
