/*
 * Binds the activity_youth_mode_back layout, rooted at a ConstraintLayout, to typed fields that
 * include a nested binding for an included title bar. inflate produces the root and calls bind.
 * bind casts the root, looks up the switcher, its container and the title bar by ID, and throws
 * with the resource name of the first one missing. The title bar view is handed on to
 * IncludeTitleBarBinding.bind, and the resulting binding, not the view, is stored in titleBar.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityYouthModeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCheckBox switcher;

  @NonNull
  public final RelativeLayout switcherLayout;

  /**
   * Holds a nested binding built from the view found under title_bar rather than the view itself.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityYouthModeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialCheckBox switcher,
      @NonNull RelativeLayout switcherLayout, @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.switcher = switcher;
    this.switcherLayout = switcherLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youth_mode_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every ID is present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.switcher;
      MaterialCheckBox switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_layout;
      RelativeLayout switcherLayout = rootView.findViewById(id);
      if (switcherLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as plain View because it is only passed on to the nested bind, which needs no
      // narrower type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs outside the missing-ID path, so any exception from the nested bind propagates
      // unchanged to the caller.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // The root is cast again, but it is the object already cast to layout above, so this cast
      // cannot fail at this point.
      return new ActivityYouthModeBackBinding((ConstraintLayout) rootView, layout, switcher,
          switcherLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
