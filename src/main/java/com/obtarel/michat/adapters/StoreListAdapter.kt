/*
 * Lists stores with a checkbox each and keeps a single selection: tapping either the row or its
 * checkbox marks that store alone as selected, reports it through onCheckChanged and redraws every
 * row.
 */
package com.obtarel.michat.adapters

import android.widget.CheckBox
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.StoreInfo

class StoreListAdapter(
    private val list: List<StoreInfo>,
    var onCheckChanged: ((StoreInfo) -> Unit)? = null,
    layoutRes: Int
) : BaseQuickAdapter<StoreInfo, BaseViewHolder>(layoutRes) {

    var mSelectPosition = 0

    override fun convert(holder: BaseViewHolder, item: StoreInfo) {
        holder.setText(R.id.map_store_name, item.name)
        holder.setText(R.id.map_store_address,item.address)
        var checked = holder.getView<CheckBox>(R.id.map_store_select)
        var mapitem = holder.getView<RelativeLayout>(R.id.mapitem)
        checked.isChecked = item.isSelected
        mapitem.setOnClickListener {
            SelectItem(item)
        }
        checked.setOnClickListener {
            SelectItem(item)
        }
    }

    fun SelectItem(item: StoreInfo){
        // getItemPosition searches the adapter's own data, and that index is then used on list, so
        // both must hold the same stores in the same order.
        mSelectPosition = getItemPosition(item)
        list.forEach {
            it.isSelected = it == list[mSelectPosition]
            if (it.isSelected) onCheckChanged?.invoke(it)
        }
        notifyDataSetChanged()
    }
}
