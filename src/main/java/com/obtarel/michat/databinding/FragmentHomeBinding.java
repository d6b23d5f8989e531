/*
 * Holds typed references to the views of the fragment_home layout: a tab strip, the
 * ConstraintLayout around it, a ViewPager2 and a search icon. The root ConstraintLayout is exposed
 * through getRoot and also as the layout field. inflate builds the view tree and passes it to
 * bind, and bind can also be called on a view that already has this layout. bind finds each view
 * by id in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The same object as the layout field; homeTabLayout is a separate ConstraintLayout found by
     * its own id.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeTabLayout;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView search;

    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout homeTab;

    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 homeViewpager;

    /**
     * The parameters are in a different order from the field declarations, so bind must pass its
     * arguments in this order: tab, tab container, pager, root again, search.
     */
    private FragmentHomeBinding(
            @androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout homeTab,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout homeTabLayout,
            @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 homeViewpager,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layout,
            @androidx.annotation.NonNull android.widget.ImageView search
    ) {
        this.rootView = rootView;
        this.homeTab = homeTab;
        this.homeTabLayout = homeTabLayout;
        this.homeViewpager = homeViewpager;
        this.layout = layout;
        this.search = search;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; addView attaches afterwards, so
     * attachToParent true with a null parent fails there.
     */
    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup sets id first, so a break out of the labeled block reports the failing id.
        // Example: tab, tab container and pager found but the search icon missing leaves id equal
        // to R.id.search.
        int id;
        missingId:
        {
            id = R.id.home_tab;
            com.google.android.material.tabs.TabLayout homeTab = rootView.findViewById(id);
            if (homeTab == null) {
                break missingId;
            }

            id = R.id.home_tab_layout;
            androidx.constraintlayout.widget.ConstraintLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.home_viewpager;
            androidx.viewpager2.widget.ViewPager2 homeViewpager = rootView.findViewById(id);
            if (homeViewpager == null) {
                break missingId;
            }

            // Placed between lookups but does no lookup: a root that is not a ConstraintLayout
            // throws ClassCastException here, after the first three ids have been checked.
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.search;
            android.widget.ImageView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            return new FragmentHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, homeTab, homeTabLayout, homeViewpager, layout, search);
        }
        // Reached only by a break, so only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
