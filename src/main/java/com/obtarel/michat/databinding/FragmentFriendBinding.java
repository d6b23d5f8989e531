/*
 * Wraps the fragment_friend layout: a ConstraintLayout root and one list found by id. inflate
 * builds the view tree and hands it to bind, and bind can also be used on an existing view. bind
 * returns the binding when the list is present and otherwise throws a NullPointerException naming
 * R.id.recyclerView, the only id it checks.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentFriendBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentFriendBinding(
            @androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentFriendBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters; attaching happens afterwards with addView, so
     * attachToParent true needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static FragmentFriendBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFriendBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // With one lookup, a break out of the labeled block can only report R.id.recyclerView.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the list lookup.
            return new FragmentFriendBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
