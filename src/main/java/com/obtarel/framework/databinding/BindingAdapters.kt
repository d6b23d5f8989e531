/*
 * Data binding adapters that let layout attributes drive views: images, visibility, text
 * formatting, listeners, and two-way sync between views and MutableLiveData. The string image
 * adapters skip the Glide extension call when the view's R.id.glide tag already equals the new
 * URL. The focus and spinner adapters copy view state back into the LiveData only when the value
 * differs. Because the bound LiveData feeds the same attribute again, a write that changes nothing
 * is never made, and the view and the data do not keep re-triggering each other.
 */
package com.obtarel.framework.databinding

import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.obtarel.framework.R
import com.obtarel.framework.data.source.DataSource
import com.obtarel.framework.ext.format
import com.obtarel.framework.ext.glide.fitCenter
import com.obtarel.framework.ext.glide.loadUrl
import com.obtarel.framework.ext.glide.loadUrlAvatar
import com.obtarel.framework.ext.glide.loadUrlRadius
import com.obtarel.framework.ext.glide.loadUrlRadiusDp5
import com.obtarel.framework.ext.glide.loadUrlSkipMemory
import com.obtarel.framework.ext.glide.loadUrlTopRadiusDp5
import com.obtarel.framework.ext.glide.ItemOffsetDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * With requireAll false, any subset of these attributes can be set. A non-null uri takes
 * precedence over src. A src of -1 means no resource was given, so when uri is null and src is -1
 * the image is left as it is.
 */
@BindingAdapter(value = ["android:uri", "android:src", "android:radiu"], requireAll = false)
public fun ImageView.uri(uri: Uri? = null, src: Int = -1, radiu: Int = 0) {
    uri?.let {
        // The last Uri is kept under the R.id.uri tag, so rebinding an equal Uri does not decode
        // the image again.
        if (this.getTag(R.id.uri) != it) {
            this.setTag(R.id.uri, it)
            this.setImageURI(it)
        }
    } ?: run {
        if (-1 != src) {
            this.setImageResource(src)
        }
    }

}


/**
 * Stores any bound object as the view's tag, where a click handler can read it back.
 */
@BindingAdapter(value = ["android:clickTag"])
public fun View.tag(tag: Any?) {
    this.tag = tag
}

@BindingAdapter(value = ["android:onCheckChangeListener"])
public fun RadioGroup.onCheckChanged(onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) {
    // setOnCheckedChangeListener replaces the previous listener, so only the most recently bound
    // one is active.
    this.setOnCheckedChangeListener(onCheckedChangeListener)
}

@BindingAdapter(value = ["android:onPageChangeListener"])
public fun ViewPager.onPageChanged(onPageChangeListener: ViewPager.OnPageChangeListener) {
    // addOnPageChangeListener appends rather than replaces, so every rebinding with a new listener
    // object adds one more.
    this.addOnPageChangeListener(onPageChangeListener)
}


@BindingAdapter(value = ["android:onFocusChangeListener"])
public fun EditText.onFocusChanged(onFocusChangeListener: View.OnFocusChangeListener) {
    // The listener replaces any existing one, including the one android:focus installs, so on a
    // single view the adapter that runs last wins.
    this.apply {
        onFocusChangeListener?.run {
            this@onFocusChanged.setOnFocusChangeListener(this)
        }
    }
}


@BindingAdapter(value = ["android:percentage"])
public fun TextView.percentage(value: Double) {
    // toInt truncates toward zero: 0.256 becomes 25.6, which becomes "25%".
    this.text = (value * 100).toInt().toString() + "%"
}

@BindingAdapter(value = ["android:textAny"])
public fun TextView.textAny(value: Any?) {
    this.text = value.toString()
}

@BindingAdapter(value = ["android:textHtml"])
public fun TextView.textHtml(value: String?) {
    // A null or empty value leaves the previous text in place.
    if (!value.isNullOrEmpty()) {
        this.text = android.text.Html.fromHtml(value)
    }
}


/**
 * 是否显示View
 */
@BindingAdapter(value = ["android:visibleOrNot"])
public fun View.visibleOrNot(visible: Boolean) {
    // GONE also gives up the view's layout space, unlike visibleOrIn below.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 是否显示View
 */
@BindingAdapter(value = ["android:visibleOrIn"])
public fun View.visibleOrIn(visible: Boolean) {
    // INVISIBLE hides the view but keeps its space, so the surrounding layout does not shift.
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}


/**
 * 加载图片
 */
@BindingAdapter("android:imagedp5")
public fun ImageView.imagedp5(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    // The load runs only when the tag is missing or holds a different value than the new URL.
    if (glideTag == null || glideTag != image) {
        this@imagedp5.loadUrlRadiusDp5(image)
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:fitCenter")
public fun ImageView.fit(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@fit.fitCenter(image)
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:imagedp2")
public fun ImageView.imagedp2(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        // dp2px converts 2dp into pixels for the current screen density before it is used as the
        // corner radius.
        this@imagedp2.loadUrlRadius(image, SizeUtils.dp2px(2f))
    }

}
/**
 * 加载图片
 */
@BindingAdapter("android:imagedp10")
public fun ImageView.imagedp10(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@imagedp10.loadUrlRadius(image, SizeUtils.dp2px(10f))
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:imagetopdp5")
public fun ImageView.imageTop(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@imageTop.loadUrlTopRadiusDp5(image)
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:image")
public fun ImageView.image(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@image.loadUrl(image)
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:imageR")
public fun ImageView.imageR(image: Int) {
    this@imageR.setImageResource(image)
}

/**
 * 加载图片
 */
@BindingAdapter("android:imageNoCache")
public fun ImageView.imageNoCache(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@imageNoCache.loadUrlSkipMemory(image)
    }

}

/**
 * 加载图片
 */
@BindingAdapter("android:avatar")
public fun ImageView.avatar(image: String?) {
    val glideTag = this.getTag(R.id.glide)
    if (glideTag == null || glideTag != image) {
        this@avatar.loadUrlAvatar(image)
    }

}

@BindingAdapter("android:resource")
public fun ImageButton.resource(image: Int) {
    this@resource.setImageResource(image)
}

/**
 * 中划线
 */
@BindingAdapter("android:middleLine")
public fun TextView.middle(middle: Boolean) {
    if (middle) {
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter("android:underline")
public fun TextView.underline(withUnderline: Boolean) {
    // OR-ing the flag keeps any paint flags that are already set. A false value does nothing.
    if (withUnderline) {
        paint.let {
            it.isAntiAlias = true
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

@BindingAdapter("android:numFormat")
public fun TextView.numFormat(num: Double) {
    this.text = num.format()
}


@BindingAdapter(value = ["android:dateValue", "android:dateFormat"], requireAll = false)
public fun TextView.dateFormat(dateValue: Long, dateFormat: String?) {
    // The pattern falls back to yyyy-MM-dd. dateValue is read as epoch milliseconds and formatted
    // in the default locale and time zone.
    val sdf = SimpleDateFormat(dateFormat ?: "yyyy-MM-dd", Locale.getDefault())
    text = sdf.format(Date(dateValue))
}


/**
 * All three attributes are required. The two colors are resource IDs, resolved through
 * ContextCompat.getColor.
 */
@BindingAdapter(value = ["android:money", "android:positiveColor", "android:negativeColor"], requireAll = true)
public fun TextView.moneyFormat(money: Number, positiveColor: Int, negativeColor: Int) {
    // 整数类型按分处理，换算成元
    val amount = when (money) {
        is Double -> money
        is Float -> money.toDouble()
        is Long -> money.toDouble() / 100
        is Int -> money.toDouble() / 100
        is Short -> money.toDouble() / 100
        else -> money.toDouble()
    }
    // Zero counts as positive, so it gets a "+" and the positive color. Negative amounts already
    // carry their own "-" sign.
    val positive = amount >= 0
    val prefix = if (positive) "+" else ""
    setTextColor(ContextCompat.getColor(context, if (positive) positiveColor else negativeColor))
    // The Double is concatenated with its default toString. For example, an Int of 1250 cents
    // becomes 12.5 and shows "+12.5", while a Double of -3.0 shows "-3.0".
    text = prefix + amount
}

@BindingAdapter(value = ["android:model", "android:onModelClick"], requireAll = true)
public fun <T> View.onModelClick(model: T, onClick: ((T) -> Unit)) {
    // The model is captured when the binding runs. A rebind installs a new listener holding the
    // new model.
    this.setOnClickListener { onClick(model) }
}


@BindingAdapter("android:addItemDecoration")
public fun RecyclerView.addItemDecoration(dp: Float) {
    // Every call adds one more decoration, and RecyclerView applies all of them together.
    this.addItemDecoration(ItemOffsetDecoration(SizeUtils.dp2px(dp)))

}

/**
 * 焦点与LiveData双向同步
 */
@BindingAdapter("android:focus")
public fun View.focus(focus: MutableLiveData<Boolean>) {
    // View to LiveData: the new focus state is written only when the LiveData holds a non-null
    // value that differs. A null value is therefore never filled in from the view.
    this.setOnFocusChangeListener { _, hasFocus ->
        focus.value?.takeIf {
            it != hasFocus
        }?.run {
            focus.value = hasFocus
        }
    }

    // LiveData to view: focus is requested or cleared only when the stored value disagrees with
    // hasFocus(). The listener's own writes then do not cause another focus change.
    focus.value?.takeIf {
        it != this@focus.hasFocus()
    }?.run {
        if (this) {
            this@focus.requestFocus()
        } else {
            this@focus.clearFocus()
        }
    }
}

// Editor Action 监听
@BindingAdapter("android:onImeAction")
public fun EditText.onImeAction(text: MutableLiveData<String>) {
    // Only the action ID set in imeOptions copies the current text into the LiveData and returns
    // true to consume the event. Any other action returns false, so default handling continues.
    imeOptions?.let { imeAction ->
        this.setOnEditorActionListener { _, actionId, _ ->
            if (imeAction == actionId) {
                text.value = this@onImeAction.text.toString()
                true
            } else {
                false
            }
        }
    }
}
/**
 * 加载spinner
 */
@BindingAdapter(value = ["android:resArrayId", "android:itemLayoutId", "android:dropLayoutId", "android:selectedPosition"], requireAll = false)
public fun Spinner.resArrayId(
    texts: Array<String>,
    itemLayoutId: Int,
    dropDownItemLayoutId: Int,
    index: MutableLiveData<Int>,


    ) {
    // The adapter is built only once per Spinner. A layout ID of 0 means none was given, and the
    // platform's simple spinner layouts are used instead.
    if (adapter == null) {
        val itemLayout = if (itemLayoutId == 0) android.R.layout.simple_spinner_item else itemLayoutId
        val dropDownItemLayout = if (dropDownItemLayoutId == 0) android.R.layout.simple_spinner_dropdown_item else dropDownItemLayoutId
        adapter = ArrayAdapter(context, itemLayout, texts).apply {
            setDropDownViewResource(dropDownItemLayout)
        }
    }

    // The selection is pushed to the Spinner only when the LiveData holds a different position.
    index.value?.takeUnless {
        it == this.selectedItemPosition
    }?.run {
        this@resArrayId.setSelection(this)
    }
    // This listener is installed only if none exists. If android:onItemSelected ran first,
    // positions are not written back into index.
    if (onItemSelectedListener == null) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // The check avoids setting an equal value, which would notify observers again.
                if (index.value != position) {
                    index.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
}

@BindingAdapter("android:onItemSelected")
public fun Spinner.onItemSelected(onItemSelected: (position: Int, value: String) -> Unit) {
    // This replaces any listener already on the Spinner, including the one resArrayId installs.
    // The callback fires only when the selected row view is a TextView, and it passes that view's
    // text.
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (view as? TextView)?.let { textView ->
                onItemSelected.invoke(position, textView.text.toString())
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}

@BindingAdapter("android:enableLoadMore")
public fun SmartRefreshLayout.enableLoadMore(isLoadMoreEnable: Boolean) {
    // The flag is passed straight to SmartRefreshLayout and turns load-more on or off
    // independently of refresh.
    this@enableLoadMore.setEnableLoadMore(isLoadMoreEnable)
}

@BindingAdapter("android:enableRefresh")
public fun SmartRefreshLayout.enableRefresh(isRefreshEnable: Boolean) {
    this@enableRefresh.setEnableRefresh(isRefreshEnable)
}

@BindingAdapter(value = ["android:dataSource", "android:layout"], requireAll = true)
public fun RecyclerView.dataSource(dataSource: DataSource<out Any>, layout: Int) {
}
