/*
 * Wraps the views of the fragment_follow_a layout: a LinearLayoutCompat root, a list and a refresh
 * container. inflate builds the view tree and passes it to bind, and bind can also be called on a
 * view inflated elsewhere. bind casts the root, then finds the list and the refresh container by
 * id in that order. It returns a binding only when both are found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentFollowABinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object as the layout field below; bind fills both from one cast of the root.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    private FragmentFollowABinding(
            @androidx.annotation.NonNull
            androidx.appcompat.widget.LinearLayoutCompat rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat layout,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentFollowABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets the parent supply layout parameters; attaching is
     * then done with addView, which needs a non-null parent when attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static FragmentFollowABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_follow_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFollowABinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Tracks the id being looked up, so a break out of the labeled block names that id. A
        // missing list stops at R.id.recyclerView, and the refresh container is then never
        // checked.
        int id;
        missingId:
        {
            // A cast, not a lookup: a root of another type throws ClassCastException before either
            // id is checked.
            androidx.appcompat.widget.LinearLayoutCompat layout = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new FragmentFollowABinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, layout, recyclerView, smartRefreshLayout);
        }
        // Reached only by a break, so the message names the first missing view alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
