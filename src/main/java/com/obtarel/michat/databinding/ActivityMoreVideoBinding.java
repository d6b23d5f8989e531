/*
 * Binds the views of R.layout.activity_more_video, under a CoordinatorLayout root, to final
 * fields. The fields are a RecyclerView, a SmartRefreshLayout from the imported refresh library,
 * and an included title bar wrapped in IncludeTitleBarBinding. Both inflate overloads build the
 * tree and hand its root to bind. bind looks the ids up in order and throws NullPointerException
 * naming the first one that is missing.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreVideoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not found by id: bind assigns the cast root, so this field and rootView are the same object.
     */
    @NonNull
    public final CoordinatorLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    private ActivityMoreVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout layout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull IncludeTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because the inflater is told not to attach, it returns the new root; attaching with
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_more_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Fails with ClassCastException before any id is checked if the root is not a
            // CoordinatorLayout.
            CoordinatorLayout layout = (CoordinatorLayout) rootView;

            // The order matters for the report: if recyclerView and refreshLayout are both absent,
            // the message names recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only once title_bar is known to be non-null.
            IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

            return new ActivityMoreVideoBinding((CoordinatorLayout) rootView, layout, recyclerView, refreshLayout,
                    binding_titleBar);
        }
        // Only a break reaches here, so getResourceName reports the first missing view in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
