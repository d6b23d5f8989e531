/*
 * Binds the dynamic-video layout, a FrameLayout root holding one JzvdStd video player. inflate
 * builds the view tree and calls bind, which finds the player by id or throws naming it. getRoot
 * returns the same FrameLayout the holder was built with.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.obtarel.michat.R;

public final class ActivityDynamicVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The player view from the JZVideo library; callers configure and start playback through this
   * reference.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  private ActivityDynamicVideoBinding(@NonNull FrameLayout rootView,
      @NonNull JzvdStd videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps attachment to the explicit addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video_player;
      // The only required child; if it is missing, bind throws with video_player's resource name.
      JzvdStd videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-FrameLayout root throws ClassCastException
      // only once the player is found.
      return new ActivityDynamicVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
