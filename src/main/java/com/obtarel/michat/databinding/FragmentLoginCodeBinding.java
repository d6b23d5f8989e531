/*
 * Binds fragment_login_code, a ConstraintLayout root, to final fields. These are an included title
 * bar wrapped in its own IncludeLoginBarBinding, several TextViews, a LinearLayout, a
 * ClearEditText and a VerifyEditTextMzw. inflate builds the tree and hands it to bind, which binds
 * the include first and then looks up each view by ID in field order. The object is constructed
 * only when no view is missing; otherwise the lookup ends with a NullPointerException naming the
 * ID.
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
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;
import com.obtarel.michat.custom.ClearEditText;
import com.obtarel.michat.custom.VerifyEditTextMzw;

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built from the included layout's root by
   * IncludeLoginBarBinding.bind.
   */
  @NonNull
  public final IncludeLoginBarBinding includeTitleBar;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final ClearEditText loginCodeMobileEt;

  @NonNull
  public final TextView loginCodeSend;

  @NonNull
  public final TextView loginCodeMobile;

  @NonNull
  public final VerifyEditTextMzw loginCodeInput;

  @NonNull
  public final LinearLayout loginCodeResendLayout;

  @NonNull
  public final TextView loginCodeResendTime;

  private FragmentLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeLoginBarBinding includeTitleBar, @NonNull TextView codeTitle, @NonNull ClearEditText loginCodeMobileEt, @NonNull TextView loginCodeSend, @NonNull TextView loginCodeMobile, @NonNull VerifyEditTextMzw loginCodeInput, @NonNull LinearLayout loginCodeResendLayout, @NonNull TextView loginCodeResendTime) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.codeTitle = codeTitle;
    this.loginCodeMobileEt = loginCodeMobileEt;
    this.loginCodeSend = loginCodeSend;
    this.loginCodeMobile = loginCodeMobile;
    this.loginCodeInput = loginCodeInput;
    this.loginCodeResendLayout = loginCodeResendLayout;
    this.loginCodeResendTime = loginCodeResendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so this returns the new layout's root. The parent only shapes its
    // layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it holds the ID that was
    // not found.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      // Looked up as a plain View, since its type is whatever the included layout's root is; the
      // nested bind works with it from there.
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Binds the included layout before the remaining lookups here run.
      IncludeLoginBarBinding binding_includeTitleBar = IncludeLoginBarBinding.bind(includeTitleBar);

      id = R.id.code_title;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.login_code_mobile_et;
      ClearEditText loginCodeMobileEt = rootView.findViewById(id);
      if (loginCodeMobileEt == null) {
        break missingId;
      }

      id = R.id.login_code_send;
      TextView loginCodeSend = rootView.findViewById(id);
      if (loginCodeSend == null) {
        break missingId;
      }

      id = R.id.login_code_mobile;
      TextView loginCodeMobile = rootView.findViewById(id);
      if (loginCodeMobile == null) {
        break missingId;
      }

      id = R.id.login_code_input;
      // Typed as VerifyEditTextMzw, so callers can add input-complete listeners and show the
      // keyboard without casting.
      VerifyEditTextMzw loginCodeInput = rootView.findViewById(id);
      if (loginCodeInput == null) {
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

      // rootView must be a ConstraintLayout for this cast.
      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, binding_includeTitleBar, codeTitle, loginCodeMobileEt, loginCodeSend, loginCodeMobile, loginCodeInput, loginCodeResendLayout, loginCodeResendTime);
    }
    // Reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
