/*
 * Binds the call screen layout: accept and reject images, an avatar, and four guidelines that are
 * positioned inside a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * requires all seven views by id and returns them together, or throws naming the first absent one.
 * The holder keeps final references for its whole life.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView avatar;

  /**
   * Each guideline is looked up and required like any other view, so removing one from the layout
   * makes bind throw even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final Guideline guideline88;

  @NonNull
  public final Guideline guideline89;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final ImageView reject;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull ImageView avatar, @NonNull Guideline guideline87, @NonNull Guideline guideline88,
      @NonNull Guideline guideline89, @NonNull Guideline guideline90, @NonNull ImageView reject) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.guideline87 = guideline87;
    this.guideline88 = guideline88;
    this.guideline89 = guideline89;
    this.guideline90 = guideline90;
    this.reject = reject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView and only when
    // asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run accept, avatar, guidelines 87 to 90, then reject, and that order decides which
      // id is reported when several are missing.
      id = R.id.accept;
      ImageView accept = rootView.findViewById(R.id.accept);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = rootView.findViewById(R.id.guideline87);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.guideline88;
      Guideline guideline88 = rootView.findViewById(R.id.guideline88);
      if (guideline88 == null) {
        break missingId;
      }

      id = R.id.guideline89;
      Guideline guideline89 = rootView.findViewById(R.id.guideline89);
      if (guideline89 == null) {
        break missingId;
      }

      id = R.id.guideline90;
      Guideline guideline90 = rootView.findViewById(R.id.guideline90);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = rootView.findViewById(R.id.reject);
      if (reject == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCallBinding((ConstraintLayout) rootView, accept, avatar, guideline87,
          guideline88, guideline89, guideline90, reject);
    }
    // Converts the first missing id to its resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
