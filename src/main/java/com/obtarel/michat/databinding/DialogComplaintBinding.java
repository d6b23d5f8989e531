/*
 * Binds the dialog_complaint layout: thirteen TextViews under a LinearLayout root, each held in a
 * final field. Both inflate overloads inflate the resource without attaching and then call bind.
 * Bind looks up the thirteen ids in alphabetical order and builds the binding only when every one
 * is present. A layout missing any of them yields an exception naming the first absent id, so
 * callers never see a half-filled binding.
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

public final class DialogComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All thirteen views share the TextView type, including cancel and confirm, so only the field
   * names tell them apart.
   */
  @NonNull
  public final TextView dialogComplaintBanner;

  @NonNull
  public final TextView dialogComplaintBcr;

  @NonNull
  public final TextView dialogComplaintCancel;

  @NonNull
  public final TextView dialogComplaintConfirm;

  @NonNull
  public final TextView dialogComplaintDefame;

  @NonNull
  public final TextView dialogComplaintJqr;

  @NonNull
  public final TextView dialogComplaintMoney;

  @NonNull
  public final TextView dialogComplaintQt;

  @NonNull
  public final TextView dialogComplaintThreat;

  @NonNull
  public final TextView dialogComplaintWcn;

  @NonNull
  public final TextView dialogComplaintXbzj;

  @NonNull
  public final TextView dialogComplaintXjwt;

  @NonNull
  public final TextView dialogComplaintYellow;

  /**
   * There are thirteen parameters of the same type, so the call in bind must list them in exactly
   * this order. A swap would still compile but would wire fields to the wrong views.
   */
  private DialogComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogComplaintBanner, @NonNull TextView dialogComplaintBcr,
      @NonNull TextView dialogComplaintCancel, @NonNull TextView dialogComplaintConfirm,
      @NonNull TextView dialogComplaintDefame, @NonNull TextView dialogComplaintJqr,
      @NonNull TextView dialogComplaintMoney, @NonNull TextView dialogComplaintQt,
      @NonNull TextView dialogComplaintThreat, @NonNull TextView dialogComplaintWcn,
      @NonNull TextView dialogComplaintXbzj, @NonNull TextView dialogComplaintXjwt,
      @NonNull TextView dialogComplaintYellow) {
    // Only references are stored; no listeners or text are set here.
    this.rootView = rootView;
    this.dialogComplaintBanner = dialogComplaintBanner;
    this.dialogComplaintBcr = dialogComplaintBcr;
    this.dialogComplaintCancel = dialogComplaintCancel;
    this.dialogComplaintConfirm = dialogComplaintConfirm;
    this.dialogComplaintDefame = dialogComplaintDefame;
    this.dialogComplaintJqr = dialogComplaintJqr;
    this.dialogComplaintMoney = dialogComplaintMoney;
    this.dialogComplaintQt = dialogComplaintQt;
    this.dialogComplaintThreat = dialogComplaintThreat;
    this.dialogComplaintWcn = dialogComplaintWcn;
    this.dialogComplaintXbzj = dialogComplaintXbzj;
    this.dialogComplaintXjwt = dialogComplaintXjwt;
    this.dialogComplaintYellow = dialogComplaintYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the root's layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater here, so attaching is done by the explicit addView
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_complaint, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup sequence decides which id is reported when several are missing. For example,
      // with both banner and yellow absent, only banner is named.
      id = R.id.dialog_complaint_banner;
      TextView dialogComplaintBanner = rootView.findViewById(id);
      if (dialogComplaintBanner == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_bcr;
      TextView dialogComplaintBcr = rootView.findViewById(id);
      if (dialogComplaintBcr == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_cancel;
      TextView dialogComplaintCancel = rootView.findViewById(id);
      if (dialogComplaintCancel == null) {
        break missingId;
      }

      // An absent confirm view breaks here and skips the nine lookups after it.
      id = R.id.dialog_complaint_confirm;
      TextView dialogComplaintConfirm = rootView.findViewById(id);
      if (dialogComplaintConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_defame;
      TextView dialogComplaintDefame = rootView.findViewById(id);
      if (dialogComplaintDefame == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_jqr;
      TextView dialogComplaintJqr = rootView.findViewById(id);
      if (dialogComplaintJqr == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_money;
      TextView dialogComplaintMoney = rootView.findViewById(id);
      if (dialogComplaintMoney == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_qt;
      TextView dialogComplaintQt = rootView.findViewById(id);
      if (dialogComplaintQt == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_threat;
      TextView dialogComplaintThreat = rootView.findViewById(id);
      if (dialogComplaintThreat == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_wcn;
      TextView dialogComplaintWcn = rootView.findViewById(id);
      if (dialogComplaintWcn == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_xbzj;
      TextView dialogComplaintXbzj = rootView.findViewById(id);
      if (dialogComplaintXbzj == null) {
        break missingId;
      }

      id = R.id.dialog_complaint_xjwt;
      TextView dialogComplaintXjwt = rootView.findViewById(id);
      if (dialogComplaintXjwt == null) {
        break missingId;
      }

      // Last of the thirteen checks; reaching the return below means every lookup found a view.
      id = R.id.dialog_complaint_yellow;
      TextView dialogComplaintYellow = rootView.findViewById(id);
      if (dialogComplaintYellow == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookups. A wrong root type with all ids present
      // therefore fails here with ClassCastException rather than with the missing-view error.
      return new DialogComplaintBinding((LinearLayout) rootView, dialogComplaintBanner,
          dialogComplaintBcr, dialogComplaintCancel, dialogComplaintConfirm,
          dialogComplaintDefame, dialogComplaintJqr, dialogComplaintMoney, dialogComplaintQt,
          dialogComplaintThreat, dialogComplaintWcn, dialogComplaintXbzj, dialogComplaintXjwt,
          dialogComplaintYellow);
    }
    // getResourceName returns package:type/entry. For example, a missing yellow option gives
    // "Missing required view with ID: com.obtarel.michat:id/dialog_complaint_yellow".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause to
    // propagate it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
