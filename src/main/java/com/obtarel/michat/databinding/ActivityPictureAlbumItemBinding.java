/*
 * Gives typed access to the activity_picture_album_item layout, a FrameLayout root holding a
 * PhotoView and a ProgressBar. Inflation always ends in bind, which finds both children by ID. It
 * either returns a binding with neither field null or throws a NullPointerException naming the ID
 * it could not find.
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

public final class ActivityPictureAlbumItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ProgressBar imgLoading;

  private ActivityPictureAlbumItemBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageView, @NonNull ProgressBar imgLoading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActivityPictureAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID that is not a PhotoView fails the implicit cast with a
      // ClassCastException rather than reaching the missing-view message.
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

      // The root must be a FrameLayout, or this cast throws after both lookups have passed.
      return new ActivityPictureAlbumItemBinding((FrameLayout) rootView, imageView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
