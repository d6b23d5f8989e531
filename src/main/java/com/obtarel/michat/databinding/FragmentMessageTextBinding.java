/*
 * Holds only the root FrameLayout, since bind looks up no child view. inflate builds the layout
 * and passes its root to bind, which only checks the root for null and casts it.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

/**
 * Binding for fragment_message_text, a layout without ids.
 */
public final class FragmentMessageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMessageTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageTextBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" at once, instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentMessageTextBinding((FrameLayout) rootView);
  }
}
