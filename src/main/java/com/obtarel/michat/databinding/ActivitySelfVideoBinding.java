/*
 * Binds the activity_self_video layout. bind finds three guidelines, an image, the layoutWoman
 * row, two photo buttons, two text views, the title_bar include and an upload button, then builds
 * the instance through the private constructor. Both inflate overloads end in bind. The title bar
 * is kept as an IncludeTitleBarBinding, so its children are reached through titleBar, and the root
 * ConstraintLayout appears as both rootView and layout.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivitySelfVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guideline76;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final TextView photoBtn;

  @NonNull
  public final TextView photoBtn1;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView uploadBtn;

  /**
   * Argument order matches field order. bind is the sole caller and passes only references it has
   * already checked for null.
   */
  private ActivitySelfVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline76, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutWoman,
      @NonNull TextView photoBtn, @NonNull TextView photoBtn1, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.imageView = imageView;
    this.layout = layout;
    this.layoutWoman = layoutWoman;
    this.photoBtn = photoBtn;
    this.photoBtn1 = photoBtn1;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.titleBar = titleBar;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_self_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.guideline74;
      Guideline guideline74 = rootView.findViewById(id);
      if (guideline74 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = rootView.findViewById(id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.guideline76;
      Guideline guideline76 = rootView.findViewById(id);
      if (guideline76 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs before
      // layout_woman and the later lookups, so that exception would come first even if one of
      // those views were also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_woman;
      LinearLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      TextView photoBtn = rootView.findViewById(id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn1;
      TextView photoBtn1 = rootView.findViewById(id);
      if (photoBtn1 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built here, before upload_btn is checked. If upload_btn is missing,
      // the exception is thrown and this binding is simply dropped.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.upload_btn;
      TextView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new ActivitySelfVideoBinding((ConstraintLayout) rootView, guideline74, guideline75,
          guideline76, imageView, layout, layoutWoman, photoBtn, photoBtn1, textView13, textView14,
          binding_titleBar, uploadBtn);
    }
    // id still holds the last assigned ID, which is the one whose lookup returned null. For
    // example, it holds upload_btn when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
