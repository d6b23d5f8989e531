/*
 * Binds the include_login_bar layout, a RelativeLayout root holding the loginBack ImageView and
 * the loginPwd TextView. inflate builds the hierarchy and passes the root to bind. bind looks up
 * both children by id, login_back first, then login_pwd, and throws naming the first one not
 * found.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class IncludeLoginBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView loginPwd;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns the root
   * itself to it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private IncludeLoginBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginBack,
      @NonNull TextView loginPwd, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginPwd = loginPwd;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout parameters. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_login_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.login_back;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      TextView loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      // No lookup happens here, so this field can never be reported as missing. It is reached only
      // after both lookups succeed, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as relativeLayout.
      return new IncludeLoginBarBinding((RelativeLayout) rootView, loginBack, loginPwd,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
