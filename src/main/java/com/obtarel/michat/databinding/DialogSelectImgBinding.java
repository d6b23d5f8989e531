/*
 * Binds the dialog_select_img layout, a LinearLayout holding the selectCamera, selectPicture and
 * selectCancle text views; bind requires all three before returning.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogSelectImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView selectCamera;

    @NonNull
    public final TextView selectCancle;

    @NonNull
    public final TextView selectPicture;

    private DialogSelectImgBinding(@NonNull LinearLayout rootView, @NonNull TextView selectCamera,
            @NonNull TextView selectCancle, @NonNull TextView selectPicture) {
        this.rootView = rootView;
        this.selectCamera = selectCamera;
        this.selectCancle = selectCancle;
        this.selectPicture = selectPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false, inflate returns only the new layout; adding it to parent
        // separately keeps bind working on that layout.
        View root = inflater.inflate(R.layout.dialog_select_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectImgBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run select_camera, select_cancle, then select_picture; the first that returns
        // null ends the block with id left on it, so a missing select_cancle is reported even if
        // select_picture is also missing.
        missingId: {
            id = R.id.select_camera;
            TextView selectCamera = rootView.findViewById(id);
            if (selectCamera == null) {
                break missingId;
            }

            id = R.id.select_cancle;
            TextView selectCancle = rootView.findViewById(id);
            if (selectCancle == null) {
                break missingId;
            }

            id = R.id.select_picture;
            TextView selectPicture = rootView.findViewById(id);
            if (selectPicture == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching getRoot's return type.
            return new DialogSelectImgBinding((LinearLayout) rootView, selectCamera, selectCancle,
                    selectPicture);
        }
        // Turns the int id into its resource name so the exception message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
