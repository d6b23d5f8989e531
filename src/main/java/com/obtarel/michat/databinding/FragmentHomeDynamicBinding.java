/*
 * Wraps the fragment_home_dynamic layout: a LinearLayout root holding a "more" text view and a
 * list. inflate builds the view tree and passes it to bind, and bind can also be called on an
 * existing view. bind looks up the text view and then the list by id. It returns a binding when
 * both are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentHomeDynamicBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView more;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentHomeDynamicBinding(
            @androidx.annotation.NonNull
            android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView more,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.more = more;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeDynamicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters; attaching happens afterwards with addView, which
     * needs a non-null parent when attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static FragmentHomeDynamicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_home_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeDynamicBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id being looked up, so a break names that id. A missing text view stops at
        // R.id.more, and the list is then never checked.
        int id;
        missingId:
        {
            id = R.id.more;
            android.widget.TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new FragmentHomeDynamicBinding((android.widget.LinearLayout) rootView, more, recyclerView);
        }
        // Reached only by a break, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
