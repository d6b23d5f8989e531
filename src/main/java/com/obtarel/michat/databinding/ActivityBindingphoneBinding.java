/*
 * Binds the activity_bindingphone layout: several TextViews, a ClearEditText, a VerifyEditTextMzw,
 * a LinearLayout and seven Guideline views under a ConstraintLayout root. inflate creates the tree
 * and calls bind, or bind is used on an existing tree. bind looks up all fourteen children in a
 * fixed order and only then calls the constructor, so a returned binding holds no null field. The
 * first child it cannot find ends the lookups and is reported by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.ClearEditText;
import com.obtarel.michat.custom.VerifyEditTextMzw;

public final class ActivityBindingphoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field in this binding refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTitle;

  /**
   * The Guideline fields are required like any other child, so removing one from the layout makes
   * bind throw even though guidelines only position other views.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline9;

  /**
   * findViewById returns whatever type the field asks for, so if the layout's view is not a
   * VerifyEditTextMzw the assignment in bind throws ClassCastException. The same holds for the
   * ClearEditText field below.
   */
  @NonNull
  public final VerifyEditTextMzw loginCodeInput;

  @NonNull
  public final TextView loginCodeMobile;

  @NonNull
  public final ClearEditText loginCodeMobileEt;

  @NonNull
  public final LinearLayout loginCodeResendLayout;

  @NonNull
  public final TextView loginCodeResendTime;

  @NonNull
  public final TextView loginCodeSend;

  private ActivityBindingphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTitle, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline34, @NonNull Guideline guideline9,
      @NonNull VerifyEditTextMzw loginCodeInput, @NonNull TextView loginCodeMobile,
      @NonNull ClearEditText loginCodeMobileEt, @NonNull LinearLayout loginCodeResendLayout,
      @NonNull TextView loginCodeResendTime, @NonNull TextView loginCodeSend) {
    this.rootView = rootView;
    this.codeTitle = codeTitle;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline34 = guideline34;
    this.guideline9 = guideline9;
    this.loginCodeInput = loginCodeInput;
    this.loginCodeMobile = loginCodeMobile;
    this.loginCodeMobileEt = loginCodeMobileEt;
    this.loginCodeResendLayout = loginCodeResendLayout;
    this.loginCodeResendTime = loginCodeResendTime;
    this.loginCodeSend = loginCodeSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout's own root. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bindingphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingphoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each overwrites id first. If both guideline34 and
    // login_code_send were absent, the exception would name only guideline34, because the block is
    // left at the first miss.
    missingId: {
      id = R.id.code_title;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = rootView.findViewById(id);
      if (guideline34 == null) {
        break missingId;
      }

      // guideline9 is looked up after guideline34, following the field order rather than numeric
      // order. Changing the order changes which ID is reported when several views are missing.
      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.login_code_input;
      VerifyEditTextMzw loginCodeInput = rootView.findViewById(id);
      if (loginCodeInput == null) {
        break missingId;
      }

      id = R.id.login_code_mobile;
      TextView loginCodeMobile = rootView.findViewById(id);
      if (loginCodeMobile == null) {
        break missingId;
      }

      id = R.id.login_code_mobile_et;
      ClearEditText loginCodeMobileEt = rootView.findViewById(id);
      if (loginCodeMobileEt == null) {
        break missingId;
      }

      id = R.id.login_code_resend_layout;
      LinearLayout loginCodeResendLayout = rootView.findViewById(id);
      if (loginCodeResendLayout == null) {
        break missingId;
      }

      id = R.id.login_code_resend_time;
      TextView loginCodeResendTime = rootView.findViewById(id);
      if (loginCodeResendTime == null) {
        break missingId;
      }

      id = R.id.login_code_send;
      TextView loginCodeSend = rootView.findViewById(id);
      if (loginCodeSend == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new ActivityBindingphoneBinding((ConstraintLayout) rootView, codeTitle, guideline10,
          guideline11, guideline12, guideline13, guideline14, guideline34, guideline9,
          loginCodeInput, loginCodeMobile, loginCodeMobileEt, loginCodeResendLayout,
          loginCodeResendTime, loginCodeSend);
    }
    // Resolves the last assigned id, the one whose lookup returned null, into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
