/*
 * Binds the earnings ranking screen: a CoordinatorLayout root, a TabLayout, a title bar include
 * and a ViewPager2. inflate creates the tree and bind resolves each required view, nesting the
 * title bar in its own binding. Pairing the tab strip with the pager is left to callers through
 * these fields.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEarnRankingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root again, filled by a cast in bind, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityEarnRankingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layout, @NonNull TabLayout tab,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.tab = tab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, if requested, happens in addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_earn_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnRankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails with ClassCastException ahead of every
      // missing-view check.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The included bar is checked by its own binding, which may throw for its inner views before
      // viewPager is checked.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEarnRankingListBinding((CoordinatorLayout) rootView, layout, tab,
          binding_titleBar, viewPager);
    }
    // Reports only the first missing id in the order tab, title_bar, viewPager, using its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
