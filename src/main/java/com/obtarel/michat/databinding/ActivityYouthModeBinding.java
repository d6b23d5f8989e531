/*
 * Binds the activity_youth_mode layout, rooted at a ConstraintLayout, to typed fields for its text
 * views, images, a guideline and a nested title bar binding. inflate creates the root and passes
 * it to bind, which checks nine IDs in a fixed order, throws with the resource name of the first
 * one missing, and otherwise builds the instance. The public layout field and the private root are
 * the same object, obtained by casting rootView.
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

public final class ActivityYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityYouthModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull Guideline guideline8, @NonNull ImageView imageView10, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout layout, @NonNull TextView textView49,
      @NonNull TextView textViewA, @NonNull TextView textViewC,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.guideline8 = guideline8;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.layout = layout;
    this.textView49 = textView49;
    this.textViewA = textViewA;
    this.textViewC = textViewC;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youth_mode, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error path, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.button;
      // Assigning the generic result to TextView casts it, so a different view type under this ID
      // throws ClassCastException instead of breaking out.
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing button, guideline or image is reported before a
      // wrong root type, while a missing text view or title bar is found only after the cast has
      // succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textViewA;
      TextView textViewA = rootView.findViewById(id);
      if (textViewA == null) {
        break missingId;
      }

      id = R.id.textViewC;
      TextView textViewC = rootView.findViewById(id);
      if (textViewC == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The typed wrapper for this view comes from IncludeTitleBarBinding.bind below, so the
      // lookup needs only View.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // The same object was already cast to layout, so this second cast cannot fail at this point.
      return new ActivityYouthModeBinding((ConstraintLayout) rootView, button, guideline8,
          imageView10, imageView7, imageView8, layout, textView49, textViewA, textViewC,
          binding_titleBar);
    }
    // Example: if textViewA is absent but the six earlier IDs exist, id still holds R.id.textViewA
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
