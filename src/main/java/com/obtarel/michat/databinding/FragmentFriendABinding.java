/*
 * Wraps the views of the fragment_friend_a layout: a LinearLayoutCompat root, a list and a refresh
 * container. inflate builds the view tree and passes it to bind, and bind can also be called on an
 * already inflated view. bind casts the root, then looks up the list and the refresh container by
 * id. It returns a binding only when both lookups succeed and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentFriendABinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the public layout field; bind derives both from one cast of the root.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    private FragmentFriendABinding(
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
    public static FragmentFriendABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters; the view is attached
     * afterwards with addView, which needs a non-null parent when attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static FragmentFriendABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_friend_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFriendABinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set just before each lookup so a break reports the failing id. With the list present and
        // the refresh container absent, id is R.id.smartRefreshLayout.
        int id;
        missingId:
        {
            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException before
            // any lookup runs.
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

            return new FragmentFriendABinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, layout, recyclerView, smartRefreshLayout);
        }
        // Reached only by a break, so later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
