/*
 * Binds fragment_invite_man to final fields. inflate creates the view tree and passes its root to
 * bind, which finds each child by ID and builds the object; getRoot returns the root for the
 * caller to display. A failed lookup ends in an exception, so a constructed binding never holds a
 * null view.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

/**
 * Typed access to fragment_invite_man: a LinearLayout root with the reward total TextView and the
 * invite RecyclerView, both required.
 */
public final class FragmentInviteManBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final android.widget.TextView rewardTotal;

    private FragmentInviteManBinding(
            @androidx.annotation.NonNull
            android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull android.widget.TextView rewardTotal
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rewardTotal = rewardTotal;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentInviteManBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentInviteManBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false: the parent only supplies layout params here, and addView below
        // attaches the root when asked.
        android.view.View root = inflater.inflate(R.layout.fragment_invite_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentInviteManBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id tracks the lookup in progress. Breaking out of the labeled block leaves it on the
        // missing view, which the code after the block reports.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reward_total;
            android.widget.TextView rewardTotal = rootView.findViewById(id);
            if (rewardTotal == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentInviteManBinding((android.widget.LinearLayout) rootView, recyclerView, rewardTotal);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
