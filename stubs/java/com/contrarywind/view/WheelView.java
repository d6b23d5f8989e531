// Stand-in for the Android-PickerView wheel: a NumberPicker showing a list of items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A platform NumberPicker, not Android-PickerView's own drawn View, so it looks and scrolls like
 * the system picker.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(names.length - 1, 0));
        if (names.length > 0) setDisplayedValues(names);
    }

    public int getCurrentItem() { return getValue(); }

    public void setCurrentItem(int index) { setValue(index); }
}
