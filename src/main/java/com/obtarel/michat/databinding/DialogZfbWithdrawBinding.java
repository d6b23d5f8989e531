/*
 * Binds the dialog_zfb_withdraw layout: a ConstraintLayout root holding cancel, confirm and title
 * TextViews, a LinearLayout, two Guidelines and two EditText fields, ssid and truename. The
 * inflate overloads build the view tree and hand it to bind. bind finds the eight children by id
 * in field order. The first id that yields null ends the lookup with a NullPointerException naming
 * that id. Its Guideline and title ids are the same as those read by the dialog_wx_withdraw
 * binding, but each lookup only searches its own root.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogZfbWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guideline84;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final LinearLayout layoutZfb;

  /**
   * These are the only editable fields in this binding; callers read what was typed with getText
   * on them.
   */
  @NonNull
  public final EditText ssid;

  @NonNull
  public final EditText truename;

  /**
   * Private, so every instance has passed bind's checks for all eight views.
   */
  private DialogZfbWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull Guideline guideline84, @NonNull Guideline guideline85,
      @NonNull TextView layoutTitle, @NonNull LinearLayout layoutZfb, @NonNull EditText ssid,
      @NonNull EditText truename) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline84 = guideline84;
    this.guideline85 = guideline85;
    this.layoutTitle = layoutTitle;
    this.layoutZfb = layoutZfb;
    this.ssid = ssid;
    this.truename = truename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfbWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfbWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_zfb_withdraw, parent, false);
    // A true attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfbWithdrawBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Lookups stop at the first null; e.g. with both ssid and truename missing, the exception
    // names ssid only.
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

      // Guidelines are required too, so a layout without them fails bind even though a Guideline
      // draws nothing.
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

      id = R.id.layout_zfb;
      LinearLayout layoutZfb = rootView.findViewById(id);
      if (layoutZfb == null) {
        break missingId;
      }

      id = R.id.ssid;
      EditText ssid = rootView.findViewById(id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.truename;
      EditText truename = rootView.findViewById(id);
      if (truename == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogZfbWithdrawBinding((ConstraintLayout) rootView, cancel, confirm, guideline84,
          guideline85, layoutTitle, layoutZfb, ssid, truename);
    }
    // e.g. a missing truename gives a message ending in com.obtarel.michat:id/truename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
