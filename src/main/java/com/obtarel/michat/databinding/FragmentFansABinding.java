/*
 * Wraps the views of the fragment_fans_a layout: a LinearLayoutCompat root, a list and a refresh
 * container. inflate builds the view tree and passes it to bind, and bind can also be called on an
 * already inflated view. bind casts the root, then finds the list and the refresh container by id.
 * It returns a binding only when both lookups succeed and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentFansABinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the public layout field; both come from casting the root in bind.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    private FragmentFansABinding(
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
    public static FragmentFansABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; attaching is done afterwards
     * with addView, so attachToParent true with a null parent fails there.
     */
    @androidx.annotation.NonNull
    public static FragmentFansABinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_fans_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFansABinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress, so a break out of the labeled block reports that
        // id. If the list is found but the refresh container is not, id is
        // R.id.smartRefreshLayout.
        int id;
        missingId:
        {
            // A cast rather than a lookup: a root of another type throws ClassCastException before
            // any id is checked.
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

            return new FragmentFansABinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, layout, recyclerView, smartRefreshLayout);
        }
        // Reached only by a break, so only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
