/*
 * Binds the item_search_history_clear layout, keeping its ConstraintLayout root and one text view,
 * content. A caller either inflates through one of the two overloads, optionally attaching to a
 * parent, or passes an existing tree to bind. bind fails with NullPointerException when content
 * cannot be found.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemSearchHistoryClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  private ItemSearchHistoryClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater set the root's layout params, but the view is attached only by
    // the addView below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_search_history_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryClearBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content;
      // This uses the same id name, content, as the history item. findViewById only searches under
      // rootView, so each layout's own view is found even though the ids match.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ItemSearchHistoryClearBinding((ConstraintLayout) rootView, content);
    }
    // For example, if the layout lacks content, the message reads as the fixed prefix followed by
    // the full resource name of R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
