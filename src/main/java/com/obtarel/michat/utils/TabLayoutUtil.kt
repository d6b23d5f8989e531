/*
 * Makes each tab in a Material TabLayout exactly as wide as its text and puts 10 dp of margin on
 * each side. The work is posted so it runs after the tabs are laid out. It reads each tab view's
 * private mTextView through reflection, measures it and writes new layout params. A missing field
 * or a denied access is printed and skips every tab after it.
 */
package com.obtarel.michat.utils

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.tools.ScreenUtils

object TabLayoutUtil {

    fun reflex(tabLayout: TabLayout) {

        tabLayout.post {
            try {
                //拿到tabLayout的mTabStrip属性
                val mTabStrip = tabLayout.getChildAt(0) as LinearLayout

                val dp10 = ScreenUtils.dip2px(tabLayout.context, 10F)

                for (i in 0 until mTabStrip.childCount) {
                    val tabView = mTabStrip.getChildAt(i)

                    //拿到tabView的mTextView属性
                    val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                    // The field is private, so it can't be read without setAccessible.
                    mTextViewField.isAccessible = true

                    val mTextView = mTextViewField.get(tabView) as TextView

                    tabView.setPadding(0, 0, 0, 0)

                    //tab宽度与文字同宽，所以测量mTextView的宽度
                    var width = mTextView.width
                    if (width == 0) {
                        // Passing 0 twice means UNSPECIFIED, so a text not laid out yet is
                        // measured at its natural width.
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }

                    //设置tab左右间距
                    val params = tabView.layoutParams as LinearLayout.LayoutParams

                    params.width = width
                    params.leftMargin = dp10
                    params.rightMargin = dp10
                    tabView.layoutParams = params

                    tabView.invalidate()
                }

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }
}
