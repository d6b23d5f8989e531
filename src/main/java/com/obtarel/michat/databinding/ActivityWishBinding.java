/*
 * Binds the activity_wish layout: a ConstraintLayout root, an empty-state text, a list and an
 * included title bar. inflate creates the tree, and bind casts the root, then requires each child
 * id in order before calling the private constructor. The title bar is wrapped in its own
 * IncludeTitleBarBinding. A missing id throws a NullPointerException naming it.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind fills it with no lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView noWish;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included title bar, created by passing the found view to
   * IncludeTitleBarBinding.bind.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView noWish,
      @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.noWish = noWish;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails at once with
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.no_wish;
      TextView noWish = rootView.findViewById(id);
      if (noWish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only runs after the title_bar view was found. The nested binding replaces the raw view in
      // the result.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityWishBinding((ConstraintLayout) rootView, layout, noWish, recyclerView,
          binding_titleBar);
    }
    // For example, if no_wish is found but recyclerView is not, id is R.id.recyclerView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
