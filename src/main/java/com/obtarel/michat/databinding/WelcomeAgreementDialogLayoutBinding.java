/*
 * Binds the welcome_agreement_dialog_layout layout: a LinearLayout root holding three text views
 * for close, confirm and body text. inflate passes the root to bind, which looks up the three ids
 * in order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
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

public final class WelcomeAgreementDialogLayoutBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so a different root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnClose;

  @NonNull
  public final TextView dialogBtnSure;

  @NonNull
  public final TextView dialogContent;

  /**
   * Only bind constructs instances, after every lookup has returned a view.
   */
  private WelcomeAgreementDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnClose, @NonNull TextView dialogBtnSure,
      @NonNull TextView dialogContent) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.welcome_agreement_dialog_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeAgreementDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which is the missing one whenever the throw below runs.
    int id;
    missingId: {
      id = R.id.dialog_btn_close;
      TextView dialogBtnClose = (TextView) rootView.findViewById(id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      // R.id constants are project-wide, so this same id also serves the
      // WelcomeDialogLayoutBinding lookup; only the searched root differs.
      id = R.id.dialog_btn_sure;
      TextView dialogBtnSure = (TextView) rootView.findViewById(id);
      if (dialogBtnSure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = (TextView) rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      return new WelcomeAgreementDialogLayoutBinding((LinearLayout) rootView, dialogBtnClose,
          dialogBtnSure, dialogContent);
    }
    // Example: dialog_btn_close present, dialog_btn_sure absent, so the message names
    // dialog_btn_sure and dialog_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
