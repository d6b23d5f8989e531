// Stand-in for Android-PickerView: a picker shown in a plain dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;

    protected BasePickerView(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public abstract void returnData();

    /** A vertical panel with the given content and an OK button that returns the data and closes. */
    protected LinearLayout panelWithOk(View content) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(content);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        panel.addView(ok);
        return panel;
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
