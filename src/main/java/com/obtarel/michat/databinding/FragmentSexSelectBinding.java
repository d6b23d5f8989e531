/*
 * Holds typed references to the views of the fragment_sex_select layout: four guidelines, the
 * selectSexOk text view and the image views sexSelectMan and sexSelectWoman. inflate builds the
 * layout and passes its root to bind. bind finds each view by ID in order and throws a
 * NullPointerException naming the first one missing. Only a complete set reaches the private
 * constructor, so every field is non-null.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class FragmentSexSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final TextView selectSexOk;

  @NonNull
  public final ImageView sexSelectMan;

  @NonNull
  public final ImageView sexSelectWoman;

  private FragmentSexSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline35, @NonNull Guideline guideline36,
      @NonNull Guideline guideline37, @NonNull Guideline guideline38,
      @NonNull TextView selectSexOk, @NonNull ImageView sexSelectMan,
      @NonNull ImageView sexSelectWoman) {
    this.rootView = rootView;
    this.guideline35 = guideline35;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.selectSexOk = selectSexOk;
    this.sexSelectMan = sexSelectMan;
    this.sexSelectWoman = sexSelectWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no layout params come from a container, and getRoot() must be attached by
   * the caller.
   */
  @NonNull
  public static FragmentSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first miss wins. If sex_select_man and sex_select_woman are both absent, the message
    // names sex_select_man because it is checked first.
    missingId: {
      id = R.id.guideline35;
      Guideline guideline35 = rootView.findViewById(id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = rootView.findViewById(id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = rootView.findViewById(id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.select_sex_ok;
      TextView selectSexOk = rootView.findViewById(id);
      if (selectSexOk == null) {
        break missingId;
      }

      id = R.id.sex_select_man;
      ImageView sexSelectMan = rootView.findViewById(id);
      if (sexSelectMan == null) {
        break missingId;
      }

      id = R.id.sex_select_woman;
      ImageView sexSelectWoman = rootView.findViewById(id);
      if (sexSelectWoman == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not the missing-view message, if the root passed in is
      // not a ConstraintLayout.
      return new FragmentSexSelectBinding((ConstraintLayout) rootView, guideline35, guideline36,
          guideline37, guideline38, selectSexOk, sexSelectMan, sexSelectWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
