// Stand-in for VerifyEditText (a code entry of 6 boxes, as the app's 6-digit lock password): its first child is a FrameLayout holding
// the HelperEditText that takes the input, under a row of boxes that show it. When all boxes are
// filled the InputCompleteListener gets the code.
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyEditText extends LinearLayout {
    public interface InputCompleteListener {
        void inputComplete(VerifyEditText et, String content);
    }

    private static final int COUNT = 6;
    private final HelperEditText input;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener listener;

    public VerifyEditText(Context context) { this(context, null); }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        input = new HelperEditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        input.setAlpha(0f);
        frame.addView(input, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setMinEms(2);
            row.addView(boxes[i]);
        }
        frame.addView(row);
        addView(frame);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) boxes[i].setText(i < s.length() ? "•" : "");
                if (s.length() == COUNT && listener != null) listener.inputComplete(VerifyEditText.this, s.toString());
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) { this.listener = listener; }
}
