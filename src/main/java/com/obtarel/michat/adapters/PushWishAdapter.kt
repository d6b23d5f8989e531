/*
 * Pages gift entries into selectable cards, each with a random gradient background, a quantity
 * button and a check box. onBindViewHolder writes the user's check and amount straight back into
 * the bound GiftInfo object, so the selection lives on the item and survives rebinding. getData
 * later reads the selected items back out of the loaded page items.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.custom.CustomButton
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.LogUtil

/**
 * 发布心愿时的礼物列表适配器
 */
class PushWishAdapter(private val context: Context, private val backgroundList:List<String>) :
    PagingDataAdapter<GiftInfo, PushWishAdapter.PushWishViewHolder>(PushWishDiffUtil()) {
    inner class PushWishViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.layout)
        val img: ImageView = itemView.findViewById(R.id.gift_image)
        val name: TextView = itemView.findViewById(R.id.gift_name)
        val button: CustomButton = itemView.findViewById(R.id.button)
        val check: CheckBox = itemView.findViewById(R.id.check)
    }

    fun getData(): List<GiftInfo> {
        // Walks every position through getItem. Positions that return null are dropped, as are
        // items whose isSelect is not exactly true, including null.
        return List(itemCount) { getItem(it) }.filterNotNull().filter { it.isSelect == true }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushWishViewHolder {
        return PushWishViewHolder(LayoutInflater.from(context).inflate(R.layout.item_push_wish, parent, false))
    }

    override fun onBindViewHolder(holder: PushWishViewHolder, position: Int) {
        val currentItem = getItem(position)
        Glide.with(context).load(currentItem?.icon).into(holder.img)
        holder.name.text = currentItem?.name
        // Chosen anew on every bind, so a card's colours can change when it is rebound. Each entry
        // must be comma-separated colours that Color.parseColor accepts; for example
        // "#FF0000,#0000FF" gives a red-to-blue top-to-bottom gradient. An empty list makes
        // random() throw.
        var bgColor = backgroundList.random()
        val colorList = bgColor.split(",").map { Color.parseColor(it) }
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorList.toIntArray()).apply {
            cornerRadius = 30f
        }
        holder.layout.background = gradientDrawable
        // Records on the item which colour string this bind used, overwriting any earlier one.
        currentItem?.bgTheme = bgColor
        holder.button.setOnAmountChangeListener { view, amount, oldAmount ->
            currentItem?.selectCount = amount
        }
        // The listener is replaced before isChecked is set below. That way, the state change
        // writes into this holder's current item and not into the item it was previously bound to.
        holder.check.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtil.d("===mzw===", "${currentItem?.name}isChecked : $isChecked")
            currentItem?.isSelect = isChecked}
        holder.check.isChecked = currentItem?.isSelect ?: false
        // An item with no stored count shows 1.
        holder.button.setAmount(currentItem?.selectCount ?: 1)
    }

}
