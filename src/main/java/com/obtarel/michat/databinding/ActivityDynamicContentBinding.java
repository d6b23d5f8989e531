/*
 * Wraps the dynamic-content layout, which exposes no child views, so the holder carries only its
 * ConstraintLayout root. inflate creates the tree and bind casts the root into a new holder.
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

public final class ActivityDynamicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDynamicContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicContentBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null argument; casting null succeeds, so
    // without this check the holder would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityDynamicContentBinding((ConstraintLayout) rootView);
  }
}
