/*
 * Binds fragment_login, a ConstraintLayout holding three TextViews, two ImageViews and a CheckBox,
 * to final fields. inflate builds the tree and calls bind, which finds the six views in field
 * order. bind constructs the binding only if every view exists; otherwise it throws
 * NullPointerException with the missing ID's name. getRoot hands back the root view to show.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginMobile;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView loginZfb;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final CheckBox loginAgree;

  @NonNull
  public final TextView loginAgreement;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginMobile, @NonNull TextView textView, @NonNull ImageView loginZfb, @NonNull ImageView loginWx, @NonNull CheckBox loginAgree, @NonNull TextView loginAgreement) {
    this.rootView = rootView;
    this.loginMobile = loginMobile;
    this.textView = textView;
    this.loginZfb = loginZfb;
    this.loginWx = loginWx;
    this.loginAgree = loginAgree;
    this.loginAgreement = loginAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout itself rather than the parent;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so a break from the labeled block leaves the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.login_mobile;
      TextView loginMobile = rootView.findViewById(id);
      if (loginMobile == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.login_zfb;
      ImageView loginZfb = rootView.findViewById(id);
      if (loginZfb == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ImageView loginWx = rootView.findViewById(id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.login_agree;
      CheckBox loginAgree = rootView.findViewById(id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      TextView loginAgreement = rootView.findViewById(id);
      if (loginAgreement == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the layout's root type, or this cast fails.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginMobile, textView, loginZfb, loginWx, loginAgree, loginAgreement);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
