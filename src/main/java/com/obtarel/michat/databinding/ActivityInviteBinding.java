/*
 * Holds typed references to the views of the activity_invite layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes it to bind, or a
 * caller can pass an already inflated root to bind directly. bind resolves every child id, wraps
 * the title_bar and toplist includes in their own binding objects, and only then calls the private
 * constructor. Because construction happens only through bind, every public field refers to a view
 * that was found in the tree, and the binding keeps those references without changing the views.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline79;

  @NonNull
  public final Guideline guideline81;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final ImageView inviteList;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CardView layout2;

  @NonNull
  public final CardView layout3;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final TextView reward;

  /**
   * Wraps the included title bar, so its inner views are reached through this nested binding
   * rather than directly.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Wraps the included top list in its own binding, the same way titleBar does.
   */
  @NonNull
  public final IncludeInviteToplistBinding toplist;

  @NonNull
  public final TextView toplistNum;

  @NonNull
  public final QMUIWebView webView;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline79,
      @NonNull Guideline guideline81, @NonNull TextView inviteCount, @NonNull ImageView inviteList,
      @NonNull ConstraintLayout layout, @NonNull CardView layout2, @NonNull CardView layout3,
      @NonNull LinearLayout layoutMan, @NonNull LinearLayout layoutWoman, @NonNull TextView reward,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull IncludeInviteToplistBinding toplist,
      @NonNull TextView toplistNum, @NonNull QMUIWebView webView) {
    this.rootView = rootView;
    this.guideline79 = guideline79;
    this.guideline81 = guideline81;
    this.inviteCount = inviteCount;
    this.inviteList = inviteList;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutMan = layoutMan;
    this.layoutWoman = layoutWoman;
    this.reward = reward;
    this.titleBar = titleBar;
    this.toplist = toplist;
    this.toplistNum = toplistNum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, while still giving parent to the inflater so
    // the root's layout attributes can be resolved against it. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing the exception names
      // the first one, for example guideline79 before invite_count.
      id = R.id.guideline79;
      Guideline guideline79 = rootView.findViewById(id);
      if (guideline79 == null) {
        break missingId;
      }

      id = R.id.guideline81;
      Guideline guideline81 = rootView.findViewById(id);
      if (guideline81 == null) {
        break missingId;
      }

      id = R.id.invite_count;
      TextView inviteCount = rootView.findViewById(id);
      if (inviteCount == null) {
        break missingId;
      }

      id = R.id.invite_list;
      ImageView inviteList = rootView.findViewById(id);
      if (inviteList == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout2;
      CardView layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      CardView layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_man;
      LinearLayout layoutMan = rootView.findViewById(id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      LinearLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound right after its null check, so its inner views are resolved before
      // the later lookups continue.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.toplist;
      View toplist = rootView.findViewById(id);
      if (toplist == null) {
        break missingId;
      }
      IncludeInviteToplistBinding binding_toplist = IncludeInviteToplistBinding.bind(toplist);

      id = R.id.toplist_num;
      TextView toplistNum = rootView.findViewById(id);
      if (toplistNum == null) {
        break missingId;
      }

      id = R.id.webView;
      QMUIWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInviteBinding((ConstraintLayout) rootView, guideline79, guideline81,
          inviteCount, inviteList, layout, layout2, layout3, layoutMan, layoutWoman, reward,
          binding_titleBar, binding_toplist, toplistNum, webView);
    }
    // Reached only through a break, with id holding the missing view; getResourceName turns it
    // into a readable name such as package:id/reward for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
