/*
 * Binds the activity_upload_photo layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds three Guidelines, an ImageView, two TextViews and the included title
 * bar by id. The root itself fills the layout field, so the layout's top element must be a
 * ConstraintLayout. The title bar view is wrapped by IncludeTitleBarBinding.bind before this
 * binding is built. The first id that cannot be found ends bind with a NullPointerException naming
 * it, and no partial binding is returned.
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

public final class ActivityUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline77;

  @NonNull
  public final Guideline guideline78;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView retryPhoto;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's children are reached through
   * titleBar's own fields.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView uploadBtn;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline77, @NonNull Guideline guideline78,
      @NonNull Guideline guideline80, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull TextView retryPhoto,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.guideline77 = guideline77;
    this.guideline78 = guideline78;
    this.guideline80 = guideline80;
    this.imageView = imageView;
    this.layout = layout;
    this.retryPhoto = retryPhoto;
    this.titleBar = titleBar;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attaching would return parent instead of
    // the layout root that bind needs; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_upload_photo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow field order and stop at the first null. For example, if guideline78 is
    // absent, id still holds R.id.guideline78 at the break, guideline80 and the later views are
    // never searched, and the message names guideline78.
    missingId: {
      id = R.id.guideline77;
      Guideline guideline77 = rootView.findViewById(id);
      if (guideline77 == null) {
        break missingId;
      }

      id = R.id.guideline78;
      Guideline guideline78 = rootView.findViewById(id);
      if (guideline78 == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = rootView.findViewById(id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here: the root is cast and stored, so layout and getRoot return the same object,
      // and a root of another type throws ClassCastException at this line.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.retry_photo;
      TextView retryPhoto = rootView.findViewById(id);
      if (retryPhoto == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind, and that result, not the raw view,
      // is what titleBar stores.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.upload_btn;
      TextView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new ActivityUploadPhotoBinding((ConstraintLayout) rootView, guideline77, guideline78,
          guideline80, imageView, layout, retryPhoto, binding_titleBar, uploadBtn);
    }
    // Reached only through a break; getResourceName expands the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
