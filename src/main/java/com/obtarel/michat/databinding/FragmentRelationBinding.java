/*
 * Holds the TabLayout and ViewPager2 of the fragment_relation layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or from bind directly on an existing view; bind checks both IDs in order before
 * constructing the object.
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

public final class FragmentRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout messageTab;

  @NonNull
  public final ViewPager2 messageViewpager;

  private FragmentRelationBinding(@NonNull LinearLayout rootView, @NonNull TabLayout messageTab,
      @NonNull ViewPager2 messageViewpager) {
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
  public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block lands on the exception; for example, if message_tab is found but
    // message_viewpager is not, id still holds message_viewpager's ID when the message is built.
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

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new FragmentRelationBinding((LinearLayout) rootView, messageTab, messageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
