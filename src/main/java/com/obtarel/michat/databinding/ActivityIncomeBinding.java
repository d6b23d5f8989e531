/*
 * Gives typed references to five required views of the activity_income layout plus its
 * LinearLayout root. inflate builds that layout and hands the root to bind, which also accepts a
 * root inflated elsewhere. bind resolves the children one at a time and stops at the first it
 * cannot find, throwing a NullPointerException with that view's resource name, so an instance
 * exists only when every field is set.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView date, @NonNull LinearLayout layoutWoman,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.layoutWoman = layoutWoman;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be computed; attachment, when asked for, follows
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order and each sets id first, so if both date and recyclerView were
      // missing the exception would name date.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      LinearLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById takes its type from the variable, so a view with this id that is not a
      // SmartRefreshLayout throws ClassCastException rather than reaching the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityIncomeBinding((LinearLayout) rootView, close, date, layoutWoman,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
