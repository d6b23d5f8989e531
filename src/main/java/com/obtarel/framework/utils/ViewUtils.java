/*
 * Helpers for Android views: reading text as strings or numbers, trimming decimal input, toggling
 * checkable and password fields, wiring focus and editor-action listeners, rendering a view to a
 * bitmap and walking a view tree. The tree walkers are built on forEach over direct children.
 * flatEach visits descendants before their group, while flatMap tests a child before descending
 * into it.
 */
package com.obtarel.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.core.util.Predicate;

import com.obtarel.framework.ext.ReflectExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * View 常用方法工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Sets the view's focus listener, which replaces any previous one, and recolors line on each
     * focus change.
     */
    public static void bindInputFocusLine(View view, View line, int focusColor, int normalColor) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                line.setBackgroundColor(focusColor);
            } else {
                line.setBackgroundColor(normalColor);
            }
        });
    }

    public static String getString(TextView view) {
        return getString(view.getText());
    }

    public static String getString(EditText view) {
        return getString(view.getText());
    }

    public static String getString(CharSequence text) {
        String s;
        // Null text becomes an empty string, so callers and the numeric parsers below never get
        // null.
        if (text == null || (s = text.toString()) == null) {
            s = "";
        }
        return s;
    }

    public static int getInt(EditText view) {
        String s = getString(view);
        try {
            // Empty, non-numeric or decimal text such as "12.5" gives 0, so a real 0 looks the
            // same as a parse failure.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float getFloat(EditText view) {
        String s = getString(view);
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * number 小数几位
     *
     * @param s         数字文本字符串
     * @param precision 小数后几位
     * @return 截断后的文本
     */
    public static String promiseEditableDecimal(Editable s, int precision) {
        // Edits the Editable in place. For "3.14159" with precision 2, the dot is at 1, end is 4,
        // and characters 4 to 7 are deleted, leaving "3.14". Precision 0 keeps the dot, so "3.5"
        // becomes "3.".
        int max = s.length();
        int indexOf = s.toString().indexOf(".");
        if (indexOf != -1) {
            indexOf++;
            int end = indexOf + precision;
            if (max > end) {
                s.delete(end, max);
            }
        }
        return s.toString();
    }

    /**
     * 设置单选按钮，不触发CheckedChanged
     *
     * @param check
     * @param checked
     * @return
     */
    public static boolean setCheckedWithoutListener(CompoundButton check, boolean checked) {
        try {
            // The current listener is read before it is cleared so it can be put back after
            // setChecked; if the reflective read fails, nothing changes and the method returns
            // false.
            Object listener = ReflectExtKt.getFieldValue(check, "mOnCheckedChangeListener", true);
            check.setOnCheckedChangeListener(null);
            check.setChecked(checked);
            check.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)listener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 把View绘制成bitmap，可以用来截图
     *
     * @param view
     * @return
     */
    public static Bitmap drawViewToBmp(View view) {
        // Uses the view's current size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw.
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        view.draw(canvas);
        return out;
    }


    public static void toggle(CompoundButton check) {
        check.setChecked(!check.isChecked());
    }

    public static void forEach(ViewGroup parent, Consumer<View> consumer) {
        // The child count is read once at the start, so the consumer should not add or remove
        // children of parent.
        for (int index = 0, len = parent.getChildCount(); index < len; index++) {
            View child = parent.getChildAt(index);
            consumer.accept(child);
        }
    }

    public static void flatEach(ViewGroup parent, Consumer<View> consumer) {
        forEach(parent, (child) -> {
            if (child instanceof ViewGroup) {
                flatEach((ViewGroup) child, consumer);
            }
            // Runs after the recursive call, so descendants are visited before their group.
            consumer.accept(child);
        });
    }

    public static List<View> flatMap(ViewGroup parent, Predicate<View> filter) {
        List<View> data = new ArrayList<>();
        flatMap(data, parent, filter);
        return data;
    }

    public static void flatMap(List<View> data, ViewGroup parent, Predicate<View> filter) {
        forEach(parent, (child) -> {
            // A group is searched even when the filter rejects it, and matches are added parent
            // first.
            if (filter.test(child)) {
                data.add(child);
            }
            if (child instanceof ViewGroup) {
                flatMap(data, (ViewGroup) child, filter);
            }
        });
    }

    public static void toggleEditInputTypeForPwd(EditText view, boolean isPassword) {
        // The selection is saved before setInputType and restored after it, which keeps the cursor
        // where the user left it.
        int start = view.getSelectionStart();
        int end = view.getSelectionEnd();

        int code = EditorInfo.TYPE_CLASS_TEXT;
        if (isPassword) {
            //密码隐藏
            code = (code | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        view.setInputType(code);
        view.setSelection(start, end);
    }

    /**
     * 为TextView设置text，为null时设置成空字符串
     *
     * @param view
     * @param text
     */
    public static void setText(TextView view, String text) {
        if (text == null)
            text = "";
        view.setText(text);
    }

    public static void setEditorAction(EditText view, int action, Consumer<String> textCallback) {
        view.setImeOptions(action);
        // Only the configured action is consumed; other actions return false, so default IME
        // handling still runs.
        view.setOnEditorActionListener((v, actionId, event) -> {
            if (action == actionId) {
                textCallback.accept(getString((TextView) v));
                return true;
            } else {
                return false;
            }
        });
    }

}
