/*
 * Gives typed access to four views of the layout fragment_login_rest (an ImageView, two TextViews
 * and an EditText) under a ConstraintLayout root. Either inflate overload builds the layout and
 * passes its root to bind. bind looks the views up by id in a fixed order, then either returns a
 * binding holding all of them or throws naming the first one it could not find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

public final class FragmentLoginRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView loginPwdResetTitle;

  @NonNull
  public final EditText loginPwdResetEt;

  @NonNull
  public final TextView loginPwdOk;

  private FragmentLoginRestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginBack, @NonNull TextView loginPwdResetTitle, @NonNull EditText loginPwdResetEt, @NonNull TextView loginPwdOk) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginPwdResetTitle = loginPwdResetTitle;
    this.loginPwdResetEt = loginPwdResetEt;
    this.loginPwdOk = loginPwdOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is then done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id: if login_pwd_reset_et were
    // absent, the message would carry the resource name of R.id.login_pwd_reset_et.
    missingId: {
      id = R.id.login_back;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_title;
      TextView loginPwdResetTitle = rootView.findViewById(id);
      if (loginPwdResetTitle == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_et;
      EditText loginPwdResetEt = rootView.findViewById(id);
      if (loginPwdResetEt == null) {
        break missingId;
      }

      id = R.id.login_pwd_ok;
      TextView loginPwdOk = rootView.findViewById(id);
      if (loginPwdOk == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, else this cast throws ClassCastException.
      return new FragmentLoginRestBinding((ConstraintLayout) rootView, loginBack, loginPwdResetTitle, loginPwdResetEt, loginPwdOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
