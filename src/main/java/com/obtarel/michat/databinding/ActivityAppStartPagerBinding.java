/*
 * Binds the activity_app_start_pager layout, which exposes no child views, so the binding carries
 * only its ConstraintLayout root. inflate builds the tree and hands it to bind, which checks the
 * root for null and casts it.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityAppStartPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppStartPagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_start_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartPagerBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only missing-view report bind makes. A
    // non-null root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAppStartPagerBinding((ConstraintLayout) rootView);
  }
}
