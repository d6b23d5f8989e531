// Stand-in for Android-PickerView's time picker: a wheel per shown field (year, month, day, hour,
// minute, second) in a dialog; OK hands the chosen time, kept within the range, to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start, end, selected;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] firsts = new int[FIELDS.length];
    private final LinearLayout row;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, boolean[] type) {
        super(context, true);
        this.listener = listener;
        this.start = start;
        this.end = end;
        selected = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
        row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && !type[i]) continue;
            int first = i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : (i == 2 ? 1 : 0);
            // Wheels are filled once from the initial date and never narrowed when another wheel
            // turns, unlike Android-PickerView, which re-fits day counts and range ends; here
            // returnData caps the day at the month's length and clamps the result to the range
            // instead.
            int last = i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : selected.getActualMaximum(FIELDS[i]);
            List<Integer> items = new ArrayList<>();
            for (int v = first; v <= last; v++) items.add(i == 1 ? v + 1 : v);
            WheelView wheel = new WheelView(context);
            wheel.setItems(items);
            wheel.setCurrentItem(selected.get(FIELDS[i]) - first);
            wheels[i] = wheel;
            firsts[i] = first;
            row.addView(wheel);
        }
        dialog.setContentView(panelWithOk(row));
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        return c;
    }

    @Override
    public void returnData() {
        Calendar c = (Calendar) selected.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            int v = firsts[i] + wheels[i].getCurrentItem();
            if (i == 2) day = v; else c.set(FIELDS[i], v);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (listener != null) listener.onTimeSelect(clamp(c).getTime(), row);
    }
}
