/*
 * Binds the dialog_picture layout, which exposes no child views, so the binding only holds and
 * returns its ConstraintLayout root.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogPictureBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPictureBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is what rejects a null root; without
        // it the cast below would let null through, because casting null succeeds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any type other than ConstraintLayout fails this cast.
        return new DialogPictureBinding((ConstraintLayout) rootView);
    }
}
