/*
 * Gives typed access to the views of the dialog_pay_vip layout, including its two MaterialCheckBox
 * selectors. An instance exists only after bind has found all eight children under the root, so
 * every public field is non-null for its lifetime. The inflate overloads feed bind a freshly
 * inflated tree, while bind alone can wrap a tree made elsewhere.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogPayVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView price;

    @NonNull
    public final MaterialCheckBox selectWx;

    @NonNull
    public final MaterialCheckBox selectZfb;

    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private DialogPayVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull TextView name,
            @NonNull TextView pay, @NonNull TextView price,
            @NonNull MaterialCheckBox selectWx, @NonNull MaterialCheckBox selectZfb) {
        this.rootView = rootView;
        this.close = close;
        this.img1 = img1;
        this.img2 = img2;
        this.name = name;
        this.pay = pay;
        this.price = price;
        this.selectWx = selectWx;
        this.selectZfb = selectZfb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pay_vip, parent, false);
        // attachToParent is honoured by addView after inflation rather than by the inflater;
        // passing true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayVipBinding bind(@NonNull View rootView) {
        int id;
        // Views are searched in a fixed order and the first null jumps out of this block; with
        // eight lookups, a tree missing both price and select_zfb reports only price.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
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

            id = R.id.select_wx;
            MaterialCheckBox selectWx = rootView.findViewById(id);
            if (selectWx == null) {
                break missingId;
            }

            id = R.id.select_zfb;
            MaterialCheckBox selectZfb = rootView.findViewById(id);
            if (selectZfb == null) {
                break missingId;
            }

            return new DialogPayVipBinding((ConstraintLayout) rootView, close, img1, img2, name,
                    pay, price, selectWx, selectZfb);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
