/*
 * Binds the dialog_request_permission layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. It exposes a message text, a
 * permissions container, and positive and negative buttons, each with its own layout. Inflation
 * follows the same path as the other dialog bindings: inflate, optionally attach, then bind checks
 * all six ids.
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

public final class DialogRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView negativeBtn;

    /**
     * Held as its own field alongside negativeBtn; both must be present for bind to succeed.
     */
    @NonNull
    public final LinearLayout negativeLayout;

    @NonNull
    public final LinearLayout permissionsLayout;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final LinearLayout positiveLayout;

    private DialogRequestPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageText, @NonNull TextView negativeBtn,
            @NonNull LinearLayout negativeLayout, @NonNull LinearLayout permissionsLayout,
            @NonNull TextView positiveBtn, @NonNull LinearLayout positiveLayout) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.negativeBtn = negativeBtn;
        this.negativeLayout = negativeLayout;
        this.permissionsLayout = permissionsLayout;
        this.positiveBtn = positiveBtn;
        this.positiveLayout = positiveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView rather than the inflater, whose attach mode
        // would return the parent instead of the new layout.
        View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
        int id;
        // If negativeLayout and positiveBtn are both absent, the exception names negativeLayout,
        // because its lookup comes first.
        missingId: {
            id = R.id.messageText;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.negativeBtn;
            TextView negativeBtn = rootView.findViewById(id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.negativeLayout;
            LinearLayout negativeLayout = rootView.findViewById(id);
            if (negativeLayout == null) {
                break missingId;
            }

            id = R.id.permissionsLayout;
            LinearLayout permissionsLayout = rootView.findViewById(id);
            if (permissionsLayout == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            TextView positiveBtn = rootView.findViewById(id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.positiveLayout;
            LinearLayout positiveLayout = rootView.findViewById(id);
            if (positiveLayout == null) {
                break missingId;
            }

            // Casting to LinearLayout means that binding a tree whose root is a ConstraintLayout,
            // as in the other dialogs, fails with a ClassCastException.
            return new DialogRequestPermissionBinding((LinearLayout) rootView, messageText,
                    negativeBtn, negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
        }
        // Builds the message from the resource name so the failure is readable in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
