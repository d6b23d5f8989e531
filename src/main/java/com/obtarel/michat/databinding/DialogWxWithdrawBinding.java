/*
 * Holds references to the dialog_wx_withdraw layout under a ConstraintLayout root: cancel and
 * confirm TextViews, a title TextView, a LinearLayout, an ImageView and two Guidelines. The
 * inflate overloads build the view tree and pass it to bind. bind finds the seven children by id
 * in field order. The first id it cannot find ends the lookup with a NullPointerException carrying
 * that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogWxWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The Guidelines are required like any other view, so removing one from the layout makes bind
   * throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline84;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final ImageView wximg;

  private DialogWxWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull Guideline guideline84, @NonNull Guideline guideline85,
      @NonNull TextView layoutTitle, @NonNull LinearLayout layoutWx, @NonNull ImageView wximg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline84 = guideline84;
    this.guideline85 = guideline85;
    this.layoutTitle = layoutTitle;
    this.layoutWx = layoutWx;
    this.wximg = wximg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it.
    View root = inflater.inflate(R.layout.dialog_wx_withdraw, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxWithdrawBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The Guideline lookups are checked just like the visible views; a layout without
      // guideline84 fails here before later ids are tried.
      id = R.id.guideline84;
      Guideline guideline84 = rootView.findViewById(id);
      if (guideline84 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = rootView.findViewById(id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      LinearLayout layoutWx = rootView.findViewById(id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.wximg;
      ImageView wximg = rootView.findViewById(id);
      if (wximg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogWxWithdrawBinding((ConstraintLayout) rootView, cancel, confirm, guideline84,
          guideline85, layoutTitle, layoutWx, wximg);
    }
    // For example, if only wximg is missing, id holds R.id.wximg and the message ends with
    // com.obtarel.michat:id/wximg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
