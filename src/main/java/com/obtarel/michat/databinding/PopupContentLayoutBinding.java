/*
 * Wraps the popup_content_layout tree, which has a LinearLayout root and a single required
 * TextView, pop_delete. bind finds that view by id and throws NullPointerException naming the id
 * if it is absent. Both inflate overloads build the tree first and then call bind.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class PopupContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popDelete;

  private PopupContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popDelete) {
    this.rootView = rootView;
    this.popDelete = popDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view happens below, and only when
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pop_delete;
      TextView popDelete = rootView.findViewById(id);
      if (popDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though pop_delete was
      // found.
      return new PopupContentLayoutBinding((LinearLayout) rootView, popDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
