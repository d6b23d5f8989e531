/*
 * Wraps the inflated activity_near_user layout so callers reach its title bar, back and select
 * images, refresh container and list through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, and callers can also pass an existing root to bind directly. bind
 * resolves each required child by ID and throws if one is absent, so the private constructor runs
 * only once every field has a view.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNearUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityNearUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView barBack, @NonNull TextView barTitle,
      @NonNull LinearLayoutCompat layout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView select, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.barTitle = barTitle;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.select = select;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the inflated root rather than the
    // parent, while parent still supplies layout params; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id holding the first ID found missing, in the order checked here.
    missingId: {
      id = R.id.bar_back;
      ImageView barBack = rootView.findViewById(id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      // The root view itself serves as the layout field, so no lookup can fail for it, but a root
      // of another type fails here with ClassCastException.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityNearUserBinding((LinearLayoutCompat) rootView, barBack, barTitle, layout,
          recyclerView, select, smartRefreshLayout, titleBar);
    }
    // Turns the stored numeric ID into its resource name; if the select image were missing, the
    // message would end with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
