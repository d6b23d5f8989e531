/*
 * Holds typed references to the dialog_youth_mode_hint layout: a ConstraintLayout root with three
 * TextViews and one ImageView. The inflate overloads build the tree and pass it to bind. bind
 * checks the four ids in field order and throws a NullPointerException naming the first one it
 * cannot find. Any binding that bind returns therefore has all four views present.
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
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogYouthModeHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iSee;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView54;

  /**
   * Private, so the only way in is through bind, after every lookup has succeeded.
   */
  private DialogYouthModeHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iSee,
      @NonNull ImageView imageView11, @NonNull TextView textView, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.iSee = iSee;
    this.imageView11 = imageView11;
    this.textView = textView;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater set layout params from it; the root is added only
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_youth_mode_hint, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeHintBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Ids are tried in the order i_see, imageView11, textView, textView54; with both textView and
    // textView54 missing, only textView is reported.
    missingId: {
      id = R.id.i_see;
      TextView iSee = rootView.findViewById(id);
      if (iSee == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogYouthModeHintBinding((ConstraintLayout) rootView, iSee, imageView11, textView,
          textView54);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
