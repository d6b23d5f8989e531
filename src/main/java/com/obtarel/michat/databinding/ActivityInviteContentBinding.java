/*
 * Binds the activity_invite_content layout, a LinearLayout root holding a tab strip, a ViewPager2
 * and an included title bar. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each child by id and builds the binding only when all three are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInviteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final ViewPager2 homeViewpager;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityInviteContentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout homeTab,
      @NonNull ViewPager2 homeViewpager, @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.homeViewpager = homeViewpager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_invite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.home_tab;
      TabLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      ViewPager2 homeViewpager = rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title_bar view is wrapped in its own binding, so the title bar's inner views are
      // reached through titleBar.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityInviteContentBinding((LinearLayout) rootView, homeTab, homeViewpager,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
