/*
 * Binds the views of R.layout.activity_mine_recharge: an ImageView under qrcode, a RecyclerView, a
 * TextView under tip, and an included title bar wrapped in IncludeTitleBarBinding. Each inflate
 * overload creates the tree and passes its root to bind. bind checks the ids in a fixed order. At
 * the first id that is absent, it throws NullPointerException with that id's resource name instead
 * of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityMineRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tip;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    private ActivityMineRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull ImageView qrcode, @NonNull RecyclerView recyclerView, @NonNull TextView tip,
            @NonNull IncludeTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.layout = layout;
        this.qrcode = qrcode;
        this.recyclerView = recyclerView;
        this.tip = tip;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns the new root; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_mine_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineRechargeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout,
            // and that failure does not go through the missing-id message.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The order decides the report: if qrcode and tip are both missing, only qrcode is
            // named, since the first break ends the search.
            id = R.id.qrcode;
            ImageView qrcode = (ImageView) rootView.findViewById(id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives null.
            IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

            return new ActivityMineRechargeBinding((ConstraintLayout) rootView, layout, qrcode, recyclerView, tip,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
