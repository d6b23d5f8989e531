/*
 * Lists the replies under one comment from a fixed list given at construction. The delete and
 * avatar click callbacks are set by CommentAdapter, which forwards them to its own listeners. On
 * each bind the reply is copied through a Gson round trip, and the click handlers capture that
 * copy. The delete icon appears only on replies whose user_id equals the current user.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.google.gson.Gson

class CommentsAdapter(context: Context, sonList: List<CommentInfo>) :
    RecyclerView.Adapter<CommentsAdapter.MyHolder>() {
    var sonList: List<CommentInfo>? = sonList
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    var context: Context? = context
    val gson = Gson()
    private var deleteChildListener: ((CommentInfo) ->Unit)?=null
    private var mOpenChildPersonalDetailsListener:((CommentInfo)->Unit)?=null
    fun setDeletesChildListener(listener: (CommentInfo) -> Unit) {
        deleteChildListener = listener
    }
    fun openChildPersonalDetailsListener(listener: (CommentInfo) -> Unit) {
        mOpenChildPersonalDetailsListener = listener
    }
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return sonList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // A holder is created only when both inflater and context are non-null. Otherwise the !!
        // below throws a NullPointerException.
        val holder = inflater?.inflate(R.layout.items_comment, parent, false)?.let { view ->
            context?.let { MyHolder(view, it) }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Serializing and then deserializing produces a separate CommentInfo with the same
        // serialized fields. Listeners receive this object, not the element held in sonList.
        val json = gson.toJson(sonList!![position])
        val commentInfo = gson.fromJson(json, CommentInfo::class.java)
        holder.sonname.text=  commentInfo?.sys_user_username
        holder.sontime.text = commentInfo?.create_time
        holder.soncontent.text = commentInfo?.content
        if(commentInfo?.user_id== MiChatApplication.userId){
            holder.delete.visibility = View.VISIBLE
        } else {
            holder.delete.visibility = View.GONE
        }
        // The listener is read at click time, so a listener set after binding is still called.
        holder.delete.setOnClickListener {
            deleteChildListener?.invoke(commentInfo)
        }
        //头像
        holder.sonimage.setOnClickListener {
            mOpenChildPersonalDetailsListener?.invoke(commentInfo)
        }
        // If context is null, the avatar load is skipped and the image view keeps whatever it last
        // showed.
        context?.let {
            Glide.with(it).load(Constants.litiimgAvatarUrlFormat(commentInfo?.sys_user_avatar))
                .transform(GlideCircleTransform())
                .into(holder.sonimage)
        }
    }

    class MyHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var sonname: TextView = itemView.findViewById(R.id.names)
        var sontime: TextView = itemView.findViewById(R.id.times)
        var soncontent: TextView = itemView.findViewById(R.id.contents)
        var sonimage: ImageView = itemView.findViewById(R.id.avatars)
        val delete:ImageView=itemView.findViewById(R.id.deletes)

    }
}
