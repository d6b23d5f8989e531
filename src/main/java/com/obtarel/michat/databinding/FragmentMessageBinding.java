/*
 * Looks up the tab layout and the ViewPager2 by id and keeps them in final fields next to the root
 * LinearLayout. The inflate overloads build the layout and hand its root to bind. bind checks
 * message_tab first, then message_viewpager, and throws a NullPointerException naming whichever is
 * missing first.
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
import com.google.android.material.tabs.TabLayout;
import com.obtarel.michat.R;

/**
 * Binding for fragment_message: the tab row over the pager of the message page.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout messageTab;

  @NonNull
  public final ViewPager2 messageViewpager;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TabLayout messageTab, @NonNull ViewPager2 messageViewpager) {
    this.rootView = rootView;
    this.messageTab = messageTab;
    this.messageViewpager = messageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the inflated root, not the parent, comes back, so
    // bind sees the layout root. With attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup that failed, for the error message.
    missingId: {
      id = R.id.message_tab;
      TabLayout messageTab = rootView.findViewById(id);
      if (messageTab == null) {
        break missingId;
      }

      id = R.id.message_viewpager;
      ViewPager2 messageViewpager = rootView.findViewById(id);
      if (messageViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentMessageBinding((LinearLayout) rootView, messageTab, messageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
