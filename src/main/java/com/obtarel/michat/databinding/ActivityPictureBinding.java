/*
 * Gives typed access to the activity_picture layout: a FrameLayout root with a PhotoView and a
 * ProgressBar. Both inflate overloads funnel into bind, which looks the two children up by ID and
 * builds the binding only if both are found; otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class ActivityPictureBinding implements ViewBinding {
  /**
   * The root itself, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ProgressBar imgLoading;

  private ActivityPictureBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageView,
      @NonNull ProgressBar imgLoading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so when both children are absent only R.id.imageView is reported.
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ProgressBar imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      return new ActivityPictureBinding((FrameLayout) rootView, imageView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
