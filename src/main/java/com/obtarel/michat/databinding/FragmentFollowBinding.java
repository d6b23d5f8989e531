/*
 * Wraps the fragment_follow layout, whose root is a SmartRefreshLayout that holds one list found
 * by id. inflate builds the view tree and hands it to bind, and bind can also be used on an
 * existing view. bind returns the binding when the list is present and otherwise throws a
 * NullPointerException naming R.id.recyclerView.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentFollowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentFollowBinding(
            @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentFollowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; addView attaches afterwards, so
     * attachToParent true with a null parent fails there.
     */
    @androidx.annotation.NonNull
    public static FragmentFollowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFollowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Only one lookup sets id, so a break out of the labeled block always reports
        // R.id.recyclerView.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a SmartRefreshLayout, or this cast throws ClassCastException even
            // though the list was found.
            return new FragmentFollowBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
