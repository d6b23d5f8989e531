/*
 * Binds the views of R.layout.activity_mine_gift: a TextView under none, a RecyclerView, and an
 * included title bar wrapped in its own IncludeTitleBarBinding. The inflate overloads create the
 * tree and pass its root to bind. bind checks the three ids in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityMineGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView none;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view, built from the view found under title_bar.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;

    private ActivityMineGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull TextView none, @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.layout = layout;
        this.none = none;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept false so the call returns the new root; attaching is then done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineGiftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // This cast has no null check to fail, but it throws ClassCastException before any
            // lookup if the root is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.none;
            TextView none = (TextView) rootView.findViewById(id);
            if (none == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null.
            IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

            return new ActivityMineGiftBinding((ConstraintLayout) rootView, layout, none, recyclerView,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
