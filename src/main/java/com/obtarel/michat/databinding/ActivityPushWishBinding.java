/*
 * Binds the activity_push_wish layout to typed fields: a RelativeLayout root holding a text view,
 * a recycler view and an included title bar. Either inflate overload leads to bind, which checks
 * three child ids in order. If one is missing, bind throws a NullPointerException naming the first
 * one.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityPushWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting, not by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView pushWish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityPushWishBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView pushWish,
      @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.pushWish = pushWish;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the layout root.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_push_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushWishBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a RelativeLayout throws
    // ClassCastException before any id is checked.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.push_wish;
      TextView pushWish = rootView.findViewById(id);
      if (pushWish == null) {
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
      // Wraps the included title bar root in its own binding, and is reached only once title_bar
      // was found.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityPushWishBinding((RelativeLayout) rootView, layout, pushWish, recyclerView,
          binding_titleBar);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, a layout
    // lacking recyclerView reports recyclerView after push_wish had passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
