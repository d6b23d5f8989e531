/*
 * Gives typed access to the activity_picture_two layout: a FrameLayout root containing two
 * PhotoViews, a ProgressBar and a ScrollView. Either inflate overload builds the tree and calls
 * bind, which looks up the four children by ID in a fixed order and passes them to the private
 * constructor. The first absent ID stops the search and becomes the message of a
 * NullPointerException, so a returned binding has no null field.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class ActivityPictureTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final PhotoView imageView0;

  @NonNull
  public final ProgressBar imgLoading;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The two PhotoView parameters share a type, so swapping imageView and imageView0 in the bind
   * call would still compile; the order must match.
   */
  private ActivityPictureTwoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageView,
      @NonNull PhotoView imageView0, @NonNull ProgressBar imgLoading,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView0 = imageView0;
    this.imgLoading = imgLoading;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_two, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // A separate ID from R.id.imageView; each is checked on its own, so a layout with only one
      // of the two PhotoViews still fails.
      id = R.id.imageView0;
      PhotoView imageView0 = rootView.findViewById(id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ProgressBar imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityPictureTwoBinding((FrameLayout) rootView, imageView, imageView0,
          imgLoading, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
