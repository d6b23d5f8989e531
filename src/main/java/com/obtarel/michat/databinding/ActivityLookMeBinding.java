/*
 * Binds the activity_look_me layout: a refreshable RecyclerView, several text views, a linear
 * layout and an included title bar under a ConstraintLayout root. The inflate overloads build the
 * tree and call bind. bind finds each child by id in a fixed order, wraps the title bar include in
 * its own binding and sets layout to the root. The constructor runs only after every lookup has
 * succeeded.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLookMeBinding implements ViewBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own id, separately from recyclerView, so both ids must exist in the tree for bind
   * to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView vip;

  /**
   * The same object as layout, since bind assigns both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLookMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutWoman,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView text, @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView vip) {
    this.rootView = rootView;
    this.count = count;
    this.layout = layout;
    this.layoutWoman = layoutWoman;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.text = text;
    this.titleBar = titleBar;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_look_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // No id check: the root itself fills this field, so the missing-view path can never report
      // it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_woman;
      LinearLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include at this point means its own lookups run before vip is searched.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      return new ActivityLookMeBinding((ConstraintLayout) rootView, count, layout, layoutWoman,
          recyclerView, refreshLayout, text, binding_titleBar, vip);
    }
    // Only one view is reported even if several are absent: the first in the order count,
    // layout_woman, recyclerView, refreshLayout, text, title_bar, vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
