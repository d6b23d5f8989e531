/*
 * Binds the activity_video layout, whose root is a FrameLayout, to typed fields. inflate builds
 * the tree and passes the root to bind, which looks up nineteen views by id. These are eight
 * Guidelines, a JzvdStd player, a LinearLayout, a CheckBox, five ImageViews and three TextViews,
 * stored with the root in final fields. getRoot is typed FrameLayout, so callers get that type
 * without a cast. Every lookup must succeed: the first missing id ends bind with a
 * NullPointerException that names it, and no partial binding is ever returned.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.obtarel.michat.R;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; every public field below was found by searching
   * from this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteByVideoId;

  /**
   * The eight Guideline fields are required like every other view, so removing any of guideline39
   * through guideline49 from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final LinearLayout videoChat;

  @NonNull
  public final TextView videoChatPrice;

  /**
   * Typed as the concrete JzvdStd class, so the view with id video_player must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final ImageView videoUseAvatar;

  @NonNull
  public final ImageView videoUserAdd;

  /**
   * A CheckBox rather than a plain button, so its checked state is read and set through this
   * field.
   */
  @NonNull
  public final CheckBox videoUserFollow;

  @NonNull
  public final TextView videoUserFollowNum;

  @NonNull
  public final TextView videoUserLocation;

  @NonNull
  public final ImageView videoUserShare;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow field declaration
   * order, and many neighbours share a type, such as the eight Guidelines. Swapping two of them in
   * the call in bind still compiles but binds the wrong view.
   */
  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteByVideoId,
      @NonNull Guideline guideline39, @NonNull Guideline guideline41,
      @NonNull Guideline guideline42, @NonNull Guideline guideline44,
      @NonNull Guideline guideline45, @NonNull Guideline guideline46,
      @NonNull Guideline guideline47, @NonNull Guideline guideline49,
      @NonNull ImageView videoBack, @NonNull LinearLayout videoChat,
      @NonNull TextView videoChatPrice, @NonNull JzvdStd videoPlayer,
      @NonNull ImageView videoUseAvatar, @NonNull ImageView videoUserAdd,
      @NonNull CheckBox videoUserFollow, @NonNull TextView videoUserFollowNum,
      @NonNull TextView videoUserLocation, @NonNull ImageView videoUserShare) {
    this.rootView = rootView;
    this.deleteByVideoId = deleteByVideoId;
    this.guideline39 = guideline39;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline44 = guideline44;
    this.guideline45 = guideline45;
    this.guideline46 = guideline46;
    this.guideline47 = guideline47;
    this.guideline49 = guideline49;
    this.videoBack = videoBack;
    this.videoChat = videoChat;
    this.videoChatPrice = videoChatPrice;
    this.videoPlayer = videoPlayer;
    this.videoUseAvatar = videoUseAvatar;
    this.videoUserAdd = videoUserAdd;
    this.videoUserFollow = videoUserFollow;
    this.videoUserFollowNum = videoUserFollowNum;
    this.videoUserLocation = videoUserLocation;
    this.videoUserShare = videoUserShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attaching would make it return parent
    // rather than the layout root that bind requires; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so at a break id names the view that failed. For
    // example, with video_chat missing, delete_by_video_id, the eight guidelines and video_back
    // are found first. id then becomes R.id.video_chat, the lookup returns null, and the remaining
    // eight views are never searched.
    missingId: {
      id = R.id.delete_by_video_id;
      ImageView deleteByVideoId = rootView.findViewById(id);
      if (deleteByVideoId == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = rootView.findViewById(id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline41;
      Guideline guideline41 = rootView.findViewById(id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = rootView.findViewById(id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = rootView.findViewById(id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = rootView.findViewById(id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.guideline46;
      Guideline guideline46 = rootView.findViewById(id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline47;
      Guideline guideline47 = rootView.findViewById(id);
      if (guideline47 == null) {
        break missingId;
      }

      id = R.id.guideline49;
      Guideline guideline49 = rootView.findViewById(id);
      if (guideline49 == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = rootView.findViewById(id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_chat;
      LinearLayout videoChat = rootView.findViewById(id);
      if (videoChat == null) {
        break missingId;
      }

      id = R.id.video_chat_price;
      TextView videoChatPrice = rootView.findViewById(id);
      if (videoChatPrice == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The result is assigned to a JzvdStd local, so a view of another class under this id throws
      // ClassCastException here rather than taking the missing-view path.
      JzvdStd videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_use_avatar;
      ImageView videoUseAvatar = rootView.findViewById(id);
      if (videoUseAvatar == null) {
        break missingId;
      }

      id = R.id.video_user_add;
      ImageView videoUserAdd = rootView.findViewById(id);
      if (videoUserAdd == null) {
        break missingId;
      }

      id = R.id.video_user_follow;
      CheckBox videoUserFollow = rootView.findViewById(id);
      if (videoUserFollow == null) {
        break missingId;
      }

      id = R.id.video_user_follow_num;
      TextView videoUserFollowNum = rootView.findViewById(id);
      if (videoUserFollowNum == null) {
        break missingId;
      }

      id = R.id.video_user_location;
      TextView videoUserLocation = rootView.findViewById(id);
      if (videoUserLocation == null) {
        break missingId;
      }

      id = R.id.video_user_share;
      ImageView videoUserShare = rootView.findViewById(id);
      if (videoUserShare == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen lookups pass; if the layout's top element is
      // not a FrameLayout, it throws ClassCastException here.
      return new ActivityVideoBinding((FrameLayout) rootView, deleteByVideoId, guideline39,
          guideline41, guideline42, guideline44, guideline45, guideline46, guideline47, guideline49,
          videoBack, videoChat, videoChatPrice, videoPlayer, videoUseAvatar, videoUserAdd,
          videoUserFollow, videoUserFollowNum, videoUserLocation, videoUserShare);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
