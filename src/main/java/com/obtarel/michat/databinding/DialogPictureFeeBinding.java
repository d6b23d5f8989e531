/*
 * Binds the dialog_picture_fee layout, giving typed fields for its close icon, text views, a
 * LinearLayout and two Guideline views. The inflate overloads create and optionally attach the
 * tree, then bind resolves all seven children in declaration order before the private constructor
 * stores them. Since bind throws on the first missing view, a constructed instance never has a
 * null field.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogPictureFeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * Guideline views are bound too, so removing either guideline from the layout makes bind throw
     * even though a guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline72;

    @NonNull
    public final Guideline guideline73;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView text;

    private DialogPictureFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull Guideline guideline72, @NonNull Guideline guideline73,
            @NonNull LinearLayout layout, @NonNull TextView pay, @NonNull TextView price,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.close = close;
        this.guideline72 = guideline72;
        this.guideline73 = guideline73;
        this.layout = layout;
        this.pay = pay;
        this.price = price;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPictureFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPictureFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false because an attaching inflate returns the parent
        // instead of the new layout; attaching through addView keeps bind working on the layout's
        // own root.
        View root = inflater.inflate(R.layout.dialog_picture_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPictureFeeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view, so if guideline72 is
        // missing the error names guideline72, and layout, pay, price and text are not searched.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.guideline72;
            Guideline guideline72 = rootView.findViewById(id);
            if (guideline72 == null) {
                break missingId;
            }

            id = R.id.guideline73;
            Guideline guideline73 = rootView.findViewById(id);
            if (guideline73 == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.pay;
            TextView pay = rootView.findViewById(id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Argument order must match the constructor: close, the two guidelines, layout, then
            // pay, price and text.
            return new DialogPictureFeeBinding((ConstraintLayout) rootView, close, guideline72,
                    guideline73, layout, pay, price, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
