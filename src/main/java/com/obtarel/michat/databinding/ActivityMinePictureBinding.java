/*
 * Binds the views of R.layout.activity_mine_picture to final fields: two guidelines, a
 * RecyclerView and an included title bar. The inflate overloads build the tree and hand its root
 * to bind. bind looks the views up in order, wraps the title bar view in an
 * IncludeTitleBarBinding, and throws NullPointerException naming the first id it cannot find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityMinePictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both guidelines are required by bind even though they only position other views in the
     * ConstraintLayout, so removing either from the layout makes binding throw.
     */
    @NonNull
    public final Guideline guideline82;

    @NonNull
    public final Guideline guideline83;

    /**
     * Refers to the root view itself, not to a child found by id.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    private ActivityMinePictureBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline82,
            @NonNull Guideline guideline83, @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
            @NonNull IncludeTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.guideline82 = guideline82;
        this.guideline83 = guideline83;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMinePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMinePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the new root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_mine_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMinePictureBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // guideline82 is checked first, so if both guidelines are missing, the message names
            // only guideline82.
            id = R.id.guideline82;
            Guideline guideline82 = (Guideline) rootView.findViewById(id);
            if (guideline82 == null) {
                break missingId;
            }

            id = R.id.guideline83;
            Guideline guideline83 = (Guideline) rootView.findViewById(id);
            if (guideline83 == null) {
                break missingId;
            }

            // This cast sits between lookups and leaves id unchanged. It throws ClassCastException
            // if the root is not a ConstraintLayout, before recyclerView is looked up.
            ConstraintLayout layout = (ConstraintLayout) rootView;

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
            // Reached only with a non-null view, so the nested bind never gets null.
            IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

            return new ActivityMinePictureBinding((ConstraintLayout) rootView, guideline82, guideline83, layout,
                    recyclerView, binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
