/*
 * Binds the dialog_select_sex layout, which holds three RadioButton views, a close icon, confirm
 * and select texts, and a LinearLayout. Both inflate overloads end in bind, which finds all seven
 * children by id under the root and only then constructs the binding. Any missing child makes bind
 * throw a NullPointerException naming it, so code holding an instance can use every field without
 * null checks.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogSelectSexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first, so a layout lacking it is reported as all1 before any other id is tried.
     */
    @NonNull
    public final RadioButton all1;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView confirm;

    /**
     * A LinearLayout here, while the field of the same name in DialogResetPasswordBinding is a
     * TextInputLayout.
     */
    @NonNull
    public final LinearLayout layoutWoman;

    @NonNull
    public final RadioButton man;

    @NonNull
    public final TextView select;

    @NonNull
    public final RadioButton woman;

    private DialogSelectSexBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton all1,
            @NonNull ImageView close, @NonNull TextView confirm,
            @NonNull LinearLayout layoutWoman, @NonNull RadioButton man, @NonNull TextView select,
            @NonNull RadioButton woman) {
        this.rootView = rootView;
        this.all1 = all1;
        this.close = close;
        this.confirm = confirm;
        this.layoutWoman = layoutWoman;
        this.man = man;
        this.select = select;
        this.woman = woman;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent then calls addView on parent, which
        // must not be null.
        View root = inflater.inflate(R.layout.dialog_select_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectSexBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in field order; with all1, close and confirm found but layout_woman
        // absent, the block breaks at the fourth lookup with id equal to R.id.layout_woman.
        missingId: {
            id = R.id.all1;
            RadioButton all1 = rootView.findViewById(id);
            if (all1 == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.layout_woman;
            LinearLayout layoutWoman = rootView.findViewById(id);
            if (layoutWoman == null) {
                break missingId;
            }

            id = R.id.man;
            RadioButton man = rootView.findViewById(id);
            if (man == null) {
                break missingId;
            }

            id = R.id.select;
            TextView select = rootView.findViewById(id);
            if (select == null) {
                break missingId;
            }

            id = R.id.woman;
            RadioButton woman = rootView.findViewById(id);
            if (woman == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout.
            return new DialogSelectSexBinding((ConstraintLayout) rootView, all1, close, confirm,
                    layoutWoman, man, select, woman);
        }
        // Only reached through a break, so id always belongs to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
