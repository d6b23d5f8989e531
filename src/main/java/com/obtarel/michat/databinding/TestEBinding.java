/*
 * Gives typed access to the views of the test_e layout, so callers use fields instead of repeated
 * lookups. Both inflate overloads read the layout and pass its root to bind. bind looks up eleven
 * required views by id in a fixed order and builds the instance only when every one is found. The
 * first missing id ends the search with a NullPointerException that names that resource. Fields
 * never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class TestEBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView loginPwdOk;

  @NonNull
  public final EditText loginPwdResetEt;

  @NonNull
  public final TextView loginPwdResetTitle;

  /**
   * Private, so instances come only from bind, and every field is non-null by the time any caller
   * sees it.
   */
  private TestEBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline23,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull Guideline guideline30,
      @NonNull ImageView loginBack, @NonNull TextView loginPwdOk,
      @NonNull EditText loginPwdResetEt, @NonNull TextView loginPwdResetTitle) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline23 = guideline23;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.guideline30 = guideline30;
    this.loginBack = loginBack;
    this.loginPwdOk = loginPwdOk;
    this.loginPwdResetEt = loginPwdResetEt;
    this.loginPwdResetTitle = loginPwdResetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestEBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller
    // places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself rather than the
    // parent, and bind receives the right view. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.test_e, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestEBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.guideline15;
      // findViewById checks rootView and its descendants. A view of another class under this id
      // throws ClassCastException at the cast instead of taking the break.
      Guideline guideline15 = (Guideline) rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = (Guideline) rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = (Guideline) rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = (Guideline) rootView.findViewById(id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = (ImageView) rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_pwd_ok;
      TextView loginPwdOk = (TextView) rootView.findViewById(id);
      if (loginPwdOk == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_et;
      EditText loginPwdResetEt = (EditText) rootView.findViewById(id);
      if (loginPwdResetEt == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_title;
      TextView loginPwdResetTitle = (TextView) rootView.findViewById(id);
      if (loginPwdResetTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new TestEBinding((ConstraintLayout) rootView, guideline15, guideline16, guideline23,
          guideline25, guideline26, guideline27, guideline30, loginBack, loginPwdOk,
          loginPwdResetEt, loginPwdResetTitle);
    }
    // Example: if the seven guidelines are found but login_back is absent, id equals
    // R.id.login_back here. getResourceName then returns its full package:type/entry name, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
