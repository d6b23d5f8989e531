/*
 * Binds floating_video_layout, a ConstraintLayout root holding two TXCloudVideoView views exposed
 * as friendFragment and mineFragment. Both fields are video views, not fragments. inflate builds
 * the tree and hands it to bind, which fetches both views by ID and returns an instance with both
 * set, or throws, naming the one that was missing first.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FloatingVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView friendFragment;

  @NonNull
  public final TXCloudVideoView mineFragment;

  private FloatingVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView friendFragment, @NonNull TXCloudVideoView mineFragment) {
    this.rootView = rootView;
    this.friendFragment = friendFragment;
    this.mineFragment = mineFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, and addView below attaches when
    // asked. A null parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.floating_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // friend_fragment is checked before mine_fragment, and id is set before each lookup, so if
    // both are missing only friend_fragment appears in the error.
    missingId: {
      id = R.id.friend_fragment;
      TXCloudVideoView friendFragment = rootView.findViewById(id);
      if (friendFragment == null) {
        break missingId;
      }

      id = R.id.mine_fragment;
      TXCloudVideoView mineFragment = rootView.findViewById(id);
      if (mineFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FloatingVideoLayoutBinding((ConstraintLayout) rootView, friendFragment,
          mineFragment);
    }
    // getResourceName converts the failing numeric ID from the break into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
