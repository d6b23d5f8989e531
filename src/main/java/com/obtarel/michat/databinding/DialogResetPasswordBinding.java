/*
 * Binds the dialog_reset_password layout, which holds two text actions, a TextInputLayout, a
 * TextInputEditText and two guidelines. Callers inflate or bind it to get a ConstraintLayout root
 * plus six non-null view fields, which bind checks in order.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogResetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final Guideline guideline84;

    @NonNull
    public final Guideline guideline85;

    @NonNull
    public final TextInputEditText input;

    /**
     * Bound from R.id.layout_woman, the same id DialogSelectSexBinding maps to a LinearLayout; the
     * type comes from each layout, so the two fields are not interchangeable between the bindings.
     */
    @NonNull
    public final TextInputLayout layoutWoman;

    private DialogResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull Guideline guideline84,
            @NonNull Guideline guideline85, @NonNull TextInputEditText input,
            @NonNull TextInputLayout layoutWoman) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.guideline84 = guideline84;
        this.guideline85 = guideline85;
        this.input = input;
        this.layoutWoman = layoutWoman;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's own root, which bind
        // then casts; attaching happens next only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // A missing id stops the lookups at that point: with cancel and confirm found but
        // guideline84 absent, id is R.id.guideline84 when control leaves the block.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.guideline84;
            Guideline guideline84 = rootView.findViewById(id);
            if (guideline84 == null) {
                break missingId;
            }

            id = R.id.guideline85;
            Guideline guideline85 = rootView.findViewById(id);
            if (guideline85 == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.layout_woman;
            TextInputLayout layoutWoman = rootView.findViewById(id);
            if (layoutWoman == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view, which is what makes the @NonNull
            // fields hold.
            return new DialogResetPasswordBinding((ConstraintLayout) rootView, cancel, confirm,
                    guideline84, guideline85, input, layoutWoman);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
