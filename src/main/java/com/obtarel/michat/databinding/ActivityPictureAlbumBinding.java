/*
 * Gives typed access to the activity_picture_album layout: a FrameLayout root with a ProgressBar
 * and a ViewPager2 inside it. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up the two children by ID and throws a NullPointerException naming the first one
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.michat.R;

public final class ActivityPictureAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar imgLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; reached only from bind, which passes the views in this order.
   */
  private ActivityPictureAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar imgLoading, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the new root, not the parent. Adding it is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureAlbumBinding bind(@NonNull View rootView) {
    int id;
    // If img_loading is missing, id still holds R.id.img_loading at the break and viewPager is
    // never looked up.
    missingId: {
      id = R.id.img_loading;
      ProgressBar imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPictureAlbumBinding((FrameLayout) rootView, imgLoading, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
