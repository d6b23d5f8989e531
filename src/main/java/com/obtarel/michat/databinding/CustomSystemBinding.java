/*
 * Exposes the custom_system layout as final fields: its RelativeLayout root, a child typed only as
 * View, and a QMUILinkTextView. inflate builds the tree, and bind finds both children by id. It
 * constructs the binding only when both are present; otherwise it throws NullPointerException with
 * the missing resource name.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class CustomSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class carrying id layout passes the lookup, and callers
   * get only View methods.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final QMUILinkTextView text;

  private CustomSystemBinding(@NonNull RelativeLayout rootView, @NonNull View layout,
      @NonNull QMUILinkTextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSystemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      QMUILinkTextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException when custom_system's top element is not a RelativeLayout.
      return new CustomSystemBinding((RelativeLayout) rootView, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
