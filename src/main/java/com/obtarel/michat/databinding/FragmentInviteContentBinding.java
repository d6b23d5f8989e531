/*
 * Wraps the fragment_invite_content layout: a LinearLayout root holding date and money text views
 * and a list. inflate builds the view tree and passes it to bind, and bind can also be called on
 * an existing view. bind looks up the date, money and list views by id in that order. It returns a
 * binding only when all three are found and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.obtarel.michat.databinding;

import com.obtarel.michat.R;

public final class FragmentInviteContentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView date;

    @androidx.annotation.NonNull
    public final android.widget.TextView money;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentInviteContentBinding(
            @androidx.annotation.NonNull
            android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView date,
            @androidx.annotation.NonNull android.widget.TextView money,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.date = date;
        this.money = money;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentInviteContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; the view is attached afterwards
     * with addView, so attachToParent true needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static FragmentInviteContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_invite_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentInviteContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup sets id first, so a break out of the labeled block reports the id that
        // failed. Example: date found but money missing leaves id equal to R.id.money, and the
        // list is never looked up.
        int id;
        missingId:
        {
            id = R.id.date;
            android.widget.TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.money;
            android.widget.TextView money = rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups succeed.
            return new FragmentInviteContentBinding((android.widget.LinearLayout) rootView, date, money,
                    recyclerView);
        }
        // Reached only by a break; getResourceName turns the id into a name of the form
        // "<package>:id/<entry>" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
