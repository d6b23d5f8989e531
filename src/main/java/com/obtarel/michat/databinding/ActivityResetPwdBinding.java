/*
 * Holds typed references to the views of the activity_reset_pwd layout so callers need no repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * the six guidelines and then loginBack, loginPwdOk, loginPwdResetEt and loginPwdResetTitle by ID,
 * and hands them all to the private constructor. Instances come only from bind, and every field is
 * fixed once set.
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

public final class ActivityResetPwdBinding implements ViewBinding {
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
  public final ImageView loginBack;

  @NonNull
  public final TextView loginPwdOk;

  @NonNull
  public final EditText loginPwdResetEt;

  @NonNull
  public final TextView loginPwdResetTitle;

  /**
   * Private, so bind is the only path to an instance, and every reference passed in has already
   * been checked for null.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline23,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull ImageView loginBack, @NonNull TextView loginPwdOk,
      @NonNull EditText loginPwdResetEt, @NonNull TextView loginPwdResetTitle) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline23 = guideline23;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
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
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // next step does the adding. When attachToParent is true, parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Every failed lookup jumps past the return, with id still holding the ID that was not found;
    // only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = rootView.findViewById(id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_pwd_ok;
      TextView loginPwdOk = rootView.findViewById(id);
      if (loginPwdOk == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_et;
      EditText loginPwdResetEt = rootView.findViewById(id);
      if (loginPwdResetEt == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset_title;
      TextView loginPwdResetTitle = rootView.findViewById(id);
      if (loginPwdResetTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all the lookups have succeeded.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, guideline15, guideline16,
          guideline23, guideline25, guideline26, guideline27, loginBack, loginPwdOk,
          loginPwdResetEt, loginPwdResetTitle);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, for example one ending
    // in id/login_pwd_ok when that view is absent, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
