/*
 * Binds the dialog_photo layout, exposing its countdown text and a PhotoView for the image.
 * inflate creates the tree, and bind checks that both children exist before building the instance.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class DialogPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final PhotoView image;

    private DialogPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countDown,
            @NonNull PhotoView image) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always inflating with attach false lets the view take
        // parent-derived layout params without being added twice when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        int id;
        // count_down is looked up before image, so if both are absent the exception names
        // count_down.
        missingId: {
            id = R.id.count_down;
            TextView countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.image;
            PhotoView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new DialogPhotoBinding((ConstraintLayout) rootView, countDown, image);
        }
        // Reached only through a break, with id holding the view that was not found; the
        // NullPointerException stops a half-bound instance from ever existing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
