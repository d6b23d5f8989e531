/*
 * Binds fragment_login_mobile, a ConstraintLayout with three TextViews and a CheckBox, to final
 * fields. inflate builds the tree and defers to bind, which finds the four views in field order
 * and constructs the binding only when all exist. The first missing view stops it with a
 * NullPointerException naming that ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

public final class FragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginMobilePhone;

  @NonNull
  public final TextView loginMobileOtherLogin;

  @NonNull
  public final CheckBox loginMobileAgree;

  @NonNull
  public final TextView loginMobileArgument;

  private FragmentLoginMobileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginMobilePhone, @NonNull TextView loginMobileOtherLogin, @NonNull CheckBox loginMobileAgree, @NonNull TextView loginMobileArgument) {
    this.rootView = rootView;
    this.loginMobilePhone = loginMobilePhone;
    this.loginMobileOtherLogin = loginMobileOtherLogin;
    this.loginMobileAgree = loginMobileAgree;
    this.loginMobileArgument = loginMobileArgument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so after a break this names the view that was not found.
    int id;
    missingId: {
      id = R.id.login_mobile_phone;
      TextView loginMobilePhone = rootView.findViewById(id);
      if (loginMobilePhone == null) {
        break missingId;
      }

      id = R.id.login_mobile_other_login;
      TextView loginMobileOtherLogin = rootView.findViewById(id);
      if (loginMobileOtherLogin == null) {
        break missingId;
      }

      id = R.id.login_mobile_agree;
      CheckBox loginMobileAgree = rootView.findViewById(id);
      if (loginMobileAgree == null) {
        break missingId;
      }

      id = R.id.login_mobile_argument;
      TextView loginMobileArgument = rootView.findViewById(id);
      if (loginMobileArgument == null) {
        break missingId;
      }

      // Reached only once all four views were found; rootView must be a ConstraintLayout.
      return new FragmentLoginMobileBinding((ConstraintLayout) rootView, loginMobilePhone, loginMobileOtherLogin, loginMobileAgree, loginMobileArgument);
    }
    // getResourceName expands the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
