/*
 * Binds the dialog_video_share layout, a ConstraintLayout holding two ImageViews (close and img)
 * and two TextViews (friendScope and text), to typed fields. A root from either inflate method, or
 * one supplied by the caller, goes through bind. bind finds the four views in order and returns a
 * binding only when all are present, so callers can use every field without null checks.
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

public final class DialogVideoShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView friendScope;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private DialogVideoShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView friendScope, @NonNull ImageView img, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.friendScope = friendScope;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, which keeps the layout root as the returned view. It is added to
   * parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If close is found but friendScope is not, the break leaves id at R.id.friendScope, and the
   * exception names that resource.
   */
  @NonNull
  public static DialogVideoShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.friendScope;
      TextView friendScope = rootView.findViewById(id);
      if (friendScope == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires a ConstraintLayout at the top
      // of the layout.
      return new DialogVideoShareBinding((ConstraintLayout) rootView, close, friendScope, img,
          text);
    }
    // getResourceName turns the failing id into readable text. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
