/*
 * Binds fragment_login_pwd, a ConstraintLayout root, to final fields: an included bar held as an
 * IncludeLoginBarBinding, two EditTexts and two TextViews. inflate creates the tree and calls
 * bind, which binds the include first and then finds the other views in field order. The object is
 * built only when no view is missing; a missing view ends in a NullPointerException naming its ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout, not a view.
   */
  @NonNull
  public final IncludeLoginBarBinding includeBar;

  @NonNull
  public final EditText loginPwdAccount;

  @NonNull
  public final EditText loginPwdPwd;

  @NonNull
  public final TextView loginPwdOk;

  @NonNull
  public final TextView loginPwdForget;

  private FragmentLoginPwdBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeLoginBarBinding includeBar, @NonNull EditText loginPwdAccount, @NonNull EditText loginPwdPwd, @NonNull TextView loginPwdOk, @NonNull TextView loginPwdForget) {
    this.rootView = rootView;
    this.includeBar = includeBar;
    this.loginPwdAccount = loginPwdAccount;
    this.loginPwdPwd = loginPwdPwd;
    this.loginPwdOk = loginPwdOk;
    this.loginPwdForget = loginPwdForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; addView attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the missing one for the message after the
    // block.
    int id;
    missingId: {
      id = R.id.include_bar;
      // The include is found as a plain View and handed to IncludeLoginBarBinding.bind, which
      // binds it before the other lookups run.
      View includeBar = rootView.findViewById(id);
      if (includeBar == null) {
        break missingId;
      }
      IncludeLoginBarBinding binding_includeBar = IncludeLoginBarBinding.bind(includeBar);

      id = R.id.login_pwd_account;
      EditText loginPwdAccount = rootView.findViewById(id);
      if (loginPwdAccount == null) {
        break missingId;
      }

      id = R.id.login_pwd_pwd;
      EditText loginPwdPwd = rootView.findViewById(id);
      if (loginPwdPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd_ok;
      TextView loginPwdOk = rootView.findViewById(id);
      if (loginPwdOk == null) {
        break missingId;
      }

      id = R.id.login_pwd_forget;
      TextView loginPwdForget = rootView.findViewById(id);
      if (loginPwdForget == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout.
      return new FragmentLoginPwdBinding((ConstraintLayout) rootView, binding_includeBar, loginPwdAccount, loginPwdPwd, loginPwdOk, loginPwdForget);
    }
    // Converts the failing ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
