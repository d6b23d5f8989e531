/*
 * Binds the activity_home layout's bottom navigation container and its two BottomNavigationView
 * instances to typed final fields. The inflate overloads create the tree and call bind, which
 * finds each view by ID in turn. When every lookup succeeds, bind passes the views to the private
 * constructor. This layout has no included title bar and no field for the root beyond getRoot.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binding class for the layout file R.layout.activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /** The root view of the associated layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomNavigationLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Required just like bottomNavigationView, so the layout must contain both navigation views for
   * binding to succeed.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationViewYouth;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomNavigationLayout,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull BottomNavigationView bottomNavigationViewYouth) {
    this.rootView = rootView;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationViewYouth = bottomNavigationViewYouth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs; the parent only
    // shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break reports that view. If bottomNavigationView and
    // bottomNavigationViewYouth are both absent, bottomNavigationView is named.
    missingId: {
      id = R.id.bottomNavigationLayout;
      FrameLayout bottomNavigationLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationViewYouth;
      BottomNavigationView bottomNavigationViewYouth =
          (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavigationViewYouth == null) {
        break missingId;
      }

      // Here the root is cast only after all lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException even though every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationLayout,
          bottomNavigationView, bottomNavigationViewYouth);
    }
    // Gives the missing ID's full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with NullPointerException, so no instance is built for a layout without these
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
