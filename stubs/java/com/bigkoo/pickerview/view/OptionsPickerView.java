// Stand-in for Android-PickerView's option picker: one wheel of options in a dialog. A custom
// layout (setLayoutRes) supplies its own buttons and a WheelView with id "options1".
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final View content;
    private final WheelView wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean cancelable) {
        super(context, cancelable);
        this.listener = listener;
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) customListener.customLayout(content);
            int id = context.getResources().getIdentifier("options1", "id", context.getPackageName());
            View found = id != 0 ? content.findViewById(id) : null;
            wheel = found instanceof WheelView ? (WheelView) found : null;
            dialog.setContentView(content);
        } else {
            wheel = new WheelView(context);
            content = wheel;
            dialog.setContentView(panelWithOk(wheel));
        }
    }

    public void setPicker(List<T> options) {
        if (wheel != null) wheel.setItems(options);
    }

    @Override
    public void returnData() {
        // options2 and options3 are always 0 and only the first wheel is read, unlike
        // Android-PickerView's linked three-wheel picker; with no wheel found the first index is
        // 0.
        if (listener != null) listener.onOptionsSelect(wheel != null ? wheel.getCurrentItem() : 0, 0, 0, content);
    }
}
