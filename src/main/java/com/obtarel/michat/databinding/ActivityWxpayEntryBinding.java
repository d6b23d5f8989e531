/*
 * Wraps the activity_wxpay_entry layout, whose root is a FragmentContainerView; there are no child
 * views to look up, so the binding carries only that root.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

import java.util.Objects;

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityWxpayEntryBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView; this is
    // the only check before the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FragmentContainerView.
    return new ActivityWxpayEntryBinding((FragmentContainerView) rootView);
  }
}
