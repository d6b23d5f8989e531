/*
 * Abstract RecyclerView view holder base that adds nothing beyond itemView.
 */
package com.obtarel.michat.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class  BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
