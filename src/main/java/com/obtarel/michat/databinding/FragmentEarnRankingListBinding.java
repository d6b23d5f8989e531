/*
 * Holds typed references to the views of the fragment_earn_ranking_list layout: a footer, a rank
 * text view, a list and a refresh container. The root LinearLayoutCompat is exposed both through
 * getRoot and as the layout field. Callers either call inflate, which inflates the layout and
 * hands the result to bind, or call bind directly on a view that already carries this layout. bind
 * looks up each required view by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentEarnRankingListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view; the same object is also stored in the layout field, because bind casts the
     * root for both.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter classicsFooterB;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;

    @androidx.annotation.NonNull
    public final android.widget.TextView myRankData;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Private so that instances come only from bind, after every looked-up view has been checked
     * non-null.
     */
    private FragmentEarnRankingListBinding(
            @androidx.annotation.NonNull
            androidx.appcompat.widget.LinearLayoutCompat rootView,
            @androidx.annotation.NonNull com.scwang.smart.refresh.footer.ClassicsFooter classicsFooterB,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat layout,
            @androidx.annotation.NonNull android.widget.TextView myRankData,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        this.rootView = rootView;
        this.classicsFooterB = classicsFooterB;
        this.layout = layout;
        this.myRankData = myRankData;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until the
     * caller adds it somewhere.
     */
    @androidx.annotation.NonNull
    public static FragmentEarnRankingListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater but with attach set to false, so the parent only supplies
     * layout parameters; the view is then added by hand when attachToParent is true, which
     * therefore needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static FragmentEarnRankingListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_earn_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentEarnRankingListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is set just before each lookup, so when a lookup returns null and control breaks out
        // of the labeled block, the code after the block reports exactly that id. Example: footer
        // and rank text found but the list missing leaves id equal to R.id.recyclerView, and
        // getResourceName turns it into a name of the form "<package>:id/recyclerView".
        int id;
        missingId:
        {
            id = R.id.classics_footer_b;
            com.scwang.smart.refresh.footer.ClassicsFooter classicsFooterB = rootView.findViewById(id);
            if (classicsFooterB == null) {
                break missingId;
            }

            // No lookup here: the root itself must be a LinearLayoutCompat, or this cast throws
            // ClassCastException before the remaining ids are checked.
            androidx.appcompat.widget.LinearLayoutCompat layout = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

            id = R.id.my_rank_data;
            android.widget.TextView myRankData = rootView.findViewById(id);
            if (myRankData == null) {
                break missingId;
            }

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

            return new FragmentEarnRankingListBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, classicsFooterB, layout, myRankData, recyclerView, smartRefreshLayout);
        }
        // Runs only after a break, so the message names only the first missing view even if later
        // ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
