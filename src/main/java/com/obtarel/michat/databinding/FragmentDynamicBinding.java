/*
 * Binds fragment_dynamic, a CoordinatorLayout root with a head row, a push_dynamic image, a
 * TabLayout, an included title bar and a ViewPager2. bind resolves each child by ID. For the title
 * bar, it wraps the found view in an IncludeTitleBarBinding, so callers reach the title bar
 * through the titleBar field as a binding rather than as a raw view. The layout field is the root
 * itself.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final ImageView pushDynamic;

  @NonNull
  public final TabLayout tab;

  /**
   * Nested binding built from the view with ID title_bar, not a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private FragmentDynamicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull CoordinatorLayout layout,
      @NonNull ImageView pushDynamic, @NonNull TabLayout tab,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.layout = layout;
    this.pushDynamic = pushDynamic;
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
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, because attach is forced to false. addView below
    // attaches when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // Lookups run in the order shown, so the earliest missing ID wins.
    missingId: {
      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      // No lookup here: layout is the root cast to CoordinatorLayout, so it is the same object as
      // rootView.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.push_dynamic;
      ImageView pushDynamic = rootView.findViewById(id);
      if (pushDynamic == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only the include's own ID is checked here, and its
      // children are resolved by IncludeTitleBarBinding.bind on the next step.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // If this call throws, the exception leaves bind directly and skips the missing-ID message
      // built below.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and layout are the same object. titleBar is passed as the nested binding, not the
      // raw view.
      return new FragmentDynamicBinding((CoordinatorLayout) rootView, headLayout, layout,
          pushDynamic, tab, binding_titleBar, viewPager);
    }
    // Only reached through a break, so id is the ID of the lookup in this method that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
