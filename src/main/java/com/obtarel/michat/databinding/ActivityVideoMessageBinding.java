/*
 * Binds the activity_video_message layout to typed fields. inflate builds the tree and passes its
 * ConstraintLayout root to bind. bind finds thirty-one views by id and stores them in thirty-two
 * public final fields, with the root stored again as outermostLayout. Among them are two
 * TXCloudVideoView views, a RecyclerView, seven CheckBoxes and seven Guidelines, plus ImageViews,
 * TextViews and LinearLayouts. Only bind calls the private constructor, so a caller either gets a
 * binding with every field set, or a NullPointerException naming the first id that could not be
 * found.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityVideoMessageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; outermostLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurLayout;

  @NonNull
  public final CheckBox closeOrOpenMenu;

  @NonNull
  public final TextView contentTextView;

  /**
   * Holds a TXCloudVideoView, so the view with id friend_fragment must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView friendFragment;

  @NonNull
  public final ImageView giftImageView;

  /**
   * Seven Guidelines, guideline53 through guideline59, are required like every other view;
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final Guideline guideline57;

  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final LinearLayout menuLinearLayoutA;

  @NonNull
  public final LinearLayout menuLinearLayoutB;

  /**
   * Same type as friendFragment but found under its own id, mine_fragment, so the binding exposes
   * two separate TXCloudVideoView instances.
   */
  @NonNull
  public final TXCloudVideoView mineFragment;

  @NonNull
  public final TextView nameTextView;

  /**
   * Not a lookup result: bind assigns the root itself here, so outermostLayout and getRoot always
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout outermostLayout;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final LinearLayout showGiftAnimatorLayout;

  @NonNull
  public final CheckBox videoClose;

  @NonNull
  public final CheckBox videoReverse;

  @NonNull
  public final ImageView voiceBeauty;

  @NonNull
  public final ImageView voiceCharge;

  /**
   * bind only locates this RecyclerView; nothing in this class attaches an adapter or configures
   * it.
   */
  @NonNull
  public final RecyclerView voiceChat;

  @NonNull
  public final CheckBox voiceDelete;

  @NonNull
  public final ImageView voiceGift;

  @NonNull
  public final CheckBox voiceHandfree;

  @NonNull
  public final CheckBox voiceMute;

  @NonNull
  public final TextView voiceName;

  @NonNull
  public final CheckBox voiceReject;

  @NonNull
  public final ImageView voiceText;

  @NonNull
  public final TextView voiceTime;

  /**
   * Private, and bind is its only caller, after every lookup has succeeded. Parameter order
   * matches field order. Neighbours often share a type, such as seven CheckBox, seven ImageView
   * and seven Guideline parameters. Reordering the call in bind therefore still compiles, but
   * silently puts views in the wrong fields.
   */
  private ActivityVideoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurLayout, @NonNull CheckBox closeOrOpenMenu,
      @NonNull TextView contentTextView, @NonNull TXCloudVideoView friendFragment,
      @NonNull ImageView giftImageView, @NonNull Guideline guideline53,
      @NonNull Guideline guideline54, @NonNull Guideline guideline55,
      @NonNull Guideline guideline56, @NonNull Guideline guideline57,
      @NonNull Guideline guideline58, @NonNull Guideline guideline59,
      @NonNull LinearLayout menuLinearLayoutA, @NonNull LinearLayout menuLinearLayoutB,
      @NonNull TXCloudVideoView mineFragment, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout outermostLayout, @NonNull ImageView portraitImageView,
      @NonNull LinearLayout showGiftAnimatorLayout, @NonNull CheckBox videoClose,
      @NonNull CheckBox videoReverse, @NonNull ImageView voiceBeauty,
      @NonNull ImageView voiceCharge, @NonNull RecyclerView voiceChat,
      @NonNull CheckBox voiceDelete, @NonNull ImageView voiceGift,
      @NonNull CheckBox voiceHandfree, @NonNull CheckBox voiceMute, @NonNull TextView voiceName,
      @NonNull CheckBox voiceReject, @NonNull ImageView voiceText, @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.closeOrOpenMenu = closeOrOpenMenu;
    this.contentTextView = contentTextView;
    this.friendFragment = friendFragment;
    this.giftImageView = giftImageView;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.guideline55 = guideline55;
    this.guideline56 = guideline56;
    this.guideline57 = guideline57;
    this.guideline58 = guideline58;
    this.guideline59 = guideline59;
    this.menuLinearLayoutA = menuLinearLayoutA;
    this.menuLinearLayoutB = menuLinearLayoutB;
    this.mineFragment = mineFragment;
    this.nameTextView = nameTextView;
    this.outermostLayout = outermostLayout;
    this.portraitImageView = portraitImageView;
    this.showGiftAnimatorLayout = showGiftAnimatorLayout;
    this.videoClose = videoClose;
    this.videoReverse = videoReverse;
    this.voiceBeauty = voiceBeauty;
    this.voiceCharge = voiceCharge;
    this.voiceChat = voiceChat;
    this.voiceDelete = voiceDelete;
    this.voiceGift = voiceGift;
    this.voiceHandfree = voiceHandfree;
    this.voiceMute = voiceMute;
    this.voiceName = voiceName;
    this.voiceReject = voiceReject;
    this.voiceText = voiceText;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attaching would make it return parent
    // instead of the inflated root that bind needs; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_video_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and each sets id first, so at a break id names the failed view.
    // For example, if voice_gift is missing, the first twenty-four lookups succeed and the
    // twenty-fifth returns null with id set to R.id.voice_gift. voice_handfree through voice_time,
    // six views, are never searched.
    missingId: {
      id = R.id.blur_layout;
      ImageView blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.close_or_open_menu;
      CheckBox closeOrOpenMenu = rootView.findViewById(id);
      if (closeOrOpenMenu == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.friend_fragment;
      // Assigned to a TXCloudVideoView local, so a view of another class under this id throws
      // ClassCastException here instead of taking the missing-view path.
      TXCloudVideoView friendFragment = rootView.findViewById(id);
      if (friendFragment == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      ImageView giftImageView = rootView.findViewById(id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.guideline53;
      Guideline guideline53 = rootView.findViewById(id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = rootView.findViewById(id);
      if (guideline54 == null) {
        break missingId;
      }

      id = R.id.guideline55;
      Guideline guideline55 = rootView.findViewById(id);
      if (guideline55 == null) {
        break missingId;
      }

      id = R.id.guideline56;
      Guideline guideline56 = rootView.findViewById(id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.guideline57;
      Guideline guideline57 = rootView.findViewById(id);
      if (guideline57 == null) {
        break missingId;
      }

      id = R.id.guideline58;
      Guideline guideline58 = rootView.findViewById(id);
      if (guideline58 == null) {
        break missingId;
      }

      id = R.id.guideline59;
      Guideline guideline59 = rootView.findViewById(id);
      if (guideline59 == null) {
        break missingId;
      }

      id = R.id.menu_linearLayoutA;
      LinearLayout menuLinearLayoutA = rootView.findViewById(id);
      if (menuLinearLayoutA == null) {
        break missingId;
      }

      id = R.id.menu_linearLayoutB;
      LinearLayout menuLinearLayoutB = rootView.findViewById(id);
      if (menuLinearLayoutB == null) {
        break missingId;
      }

      id = R.id.mine_fragment;
      TXCloudVideoView mineFragment = rootView.findViewById(id);
      if (mineFragment == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // Placed between lookups only to keep field order. It sets no id, so a wrong root type
      // surfaces as a ClassCastException here, not through the missing-view message.
      ConstraintLayout outermostLayout = (ConstraintLayout) rootView;

      id = R.id.portrait_image_view;
      ImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.show_gift_animator_layout;
      LinearLayout showGiftAnimatorLayout = rootView.findViewById(id);
      if (showGiftAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.video_close;
      CheckBox videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.video_reverse;
      CheckBox videoReverse = rootView.findViewById(id);
      if (videoReverse == null) {
        break missingId;
      }

      id = R.id.voice_beauty;
      ImageView voiceBeauty = rootView.findViewById(id);
      if (voiceBeauty == null) {
        break missingId;
      }

      id = R.id.voice_charge;
      ImageView voiceCharge = rootView.findViewById(id);
      if (voiceCharge == null) {
        break missingId;
      }

      id = R.id.voice_chat;
      // A RecyclerView is required under voice_chat; any other view class with this id fails the
      // assignment with ClassCastException.
      RecyclerView voiceChat = rootView.findViewById(id);
      if (voiceChat == null) {
        break missingId;
      }

      id = R.id.voice_delete;
      CheckBox voiceDelete = rootView.findViewById(id);
      if (voiceDelete == null) {
        break missingId;
      }

      id = R.id.voice_gift;
      ImageView voiceGift = rootView.findViewById(id);
      if (voiceGift == null) {
        break missingId;
      }

      id = R.id.voice_handfree;
      CheckBox voiceHandfree = rootView.findViewById(id);
      if (voiceHandfree == null) {
        break missingId;
      }

      id = R.id.voice_mute;
      CheckBox voiceMute = rootView.findViewById(id);
      if (voiceMute == null) {
        break missingId;
      }

      id = R.id.voice_name;
      TextView voiceName = rootView.findViewById(id);
      if (voiceName == null) {
        break missingId;
      }

      id = R.id.voice_reject;
      CheckBox voiceReject = rootView.findViewById(id);
      if (voiceReject == null) {
        break missingId;
      }

      id = R.id.voice_text;
      ImageView voiceText = rootView.findViewById(id);
      if (voiceText == null) {
        break missingId;
      }

      id = R.id.voice_time;
      TextView voiceTime = rootView.findViewById(id);
      if (voiceTime == null) {
        break missingId;
      }

      // This cast repeats the one made for outermostLayout, so rootView and outermostLayout hold
      // one object.
      return new ActivityVideoMessageBinding((ConstraintLayout) rootView, blurLayout,
          closeOrOpenMenu, contentTextView, friendFragment, giftImageView, guideline53, guideline54,
          guideline55, guideline56, guideline57, guideline58, guideline59, menuLinearLayoutA,
          menuLinearLayoutB, mineFragment, nameTextView, outermostLayout, portraitImageView,
          showGiftAnimatorLayout, videoClose, videoReverse, voiceBeauty, voiceCharge, voiceChat,
          voiceDelete, voiceGift, voiceHandfree, voiceMute, voiceName, voiceReject, voiceText,
          voiceTime);
    }
    // Reached only by a break; getResourceName expands the int id into its full package:type/entry
    // name so the message tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
