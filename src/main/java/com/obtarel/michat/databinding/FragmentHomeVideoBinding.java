/*
 * Wraps the fragment_home_video layout: a LinearLayout root holding a "more" text view and a list.
 * inflate builds the view tree and hands it to bind, and bind can also be used on an already
 * inflated view. bind finds the text view and then the list by id. It returns a binding when both
 * are present and otherwise throws a NullPointerException naming the missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentHomeVideoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView more;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentHomeVideoBinding(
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
    public static FragmentHomeVideoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters; addView attaches afterwards,
     * so attachToParent true with a null parent fails there.
     */
    @androidx.annotation.NonNull
    public static FragmentHomeVideoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeVideoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set before each lookup so a break reports the failing id. With the text view found and
        // the list missing, id is R.id.recyclerView.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // both views were found.
            return new FragmentHomeVideoBinding((android.widget.LinearLayout) rootView, more, recyclerView);
        }
        // Reached only by a break, so later missing views are not named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
