/*
 * Binds the activity_hide layout, which holds an icon, a MaterialCheckBox and an included title
 * bar, to typed fields. inflate creates the tree and calls bind, which looks up each view by ID
 * and builds the nested title bar binding. bind then constructs the instance, or throws if a
 * required view is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * A view binding class for the layout file R.layout.activity_hide.
 */
public final class ActivityHideBinding implements ViewBinding {
  /** The root view of the associated layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The root view itself, assigned without a lookup, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCheckBox select;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityHideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout, @NonNull MaterialCheckBox select,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.select = select;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, not the parent; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_hide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHideBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup, so a break reports that view. With icon and select both
    // missing, icon is named.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.select;
      // A view at this ID that is not a MaterialCheckBox fails the cast before any null check.
      MaterialCheckBox select = (MaterialCheckBox) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityHideBinding((ConstraintLayout) rootView, icon, layout, select,
          binding_titleBar);
    }
    // The resource name in package:type/entry form identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
