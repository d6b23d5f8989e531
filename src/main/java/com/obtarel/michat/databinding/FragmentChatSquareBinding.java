/*
 * Binds fragment_chat_square, a CoordinatorLayout root with a BGABanner, a TabLayout, a
 * RelativeLayout, a select ImageView and a ViewPager2, each exposed as a typed field. inflate
 * builds the tree and bind resolves each of the five children by ID in a fixed order. bind returns
 * an instance with all fields set or throws a NullPointerException that names the first missing
 * ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentChatSquareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TabLayout chatSquareTab;

  @NonNull
  public final RelativeLayout chatSquareTabLayout;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance passes through bind's presence checks.
   */
  private FragmentChatSquareBinding(@NonNull CoordinatorLayout rootView, @NonNull BGABanner banner,
      @NonNull TabLayout chatSquareTab, @NonNull RelativeLayout chatSquareTabLayout,
      @NonNull ImageView select, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.chatSquareTab = chatSquareTab;
    this.chatSquareTabLayout = chatSquareTabLayout;
    this.select = select;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows parent's layout params, and addView
    // below performs any attachment. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view. For example,
    // if banner through select are found but viewPager is absent, id is R.id.viewPager when the
    // block exits.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chat_square_tab;
      TabLayout chatSquareTab = rootView.findViewById(id);
      if (chatSquareTab == null) {
        break missingId;
      }

      id = R.id.chat_square_tab_layout;
      RelativeLayout chatSquareTabLayout = rootView.findViewById(id);
      if (chatSquareTabLayout == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentChatSquareBinding((CoordinatorLayout) rootView, banner, chatSquareTab,
          chatSquareTabLayout, select, viewPager);
    }
    // Reached only via a break, so the message names the single ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
