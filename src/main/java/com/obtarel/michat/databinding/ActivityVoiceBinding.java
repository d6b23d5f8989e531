/*
 * Binds the views of the activity_voice layout to typed final fields, so the screen's code can
 * reach them without lookups. The inflate overloads create the tree from that layout and pass the
 * root to bind. bind checks every required id in a fixed order, including the ConstraintLayout
 * guidelines, the check boxes and the chat list, then builds the instance through the private
 * constructor. The root must be a ConstraintLayout and is exposed both by getRoot and by
 * outermostLayout. Any missing id ends binding with a NullPointerException that names it, so no
 * partly filled instance is ever returned.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * fixed at construction.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object as
   * outermostLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView giftImageView;

  /**
   * The Guideline fields refer to ConstraintLayout helpers that position other views. bind
   * requires them like any visible child, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final Guideline guideline57;

  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final TextView nameTextView;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout, shared with rootView.
   */
  @NonNull
  public final ConstraintLayout outermostLayout;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final LinearLayout showGiftAnimatorLayout;

  @NonNull
  public final ImageView voiceAvatar;

  @NonNull
  public final ImageView voiceBack;

  @NonNull
  public final ImageView voiceBeauty;

  @NonNull
  public final ImageView voiceCharge;

  @NonNull
  public final RecyclerView voiceChat;

  @NonNull
  public final ImageView voiceGift;

  /**
   * The three CheckBox fields must be declared as CheckBox, or a subclass, in the layout.
   * Otherwise the typed assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CheckBox voiceHandfree;

  @NonNull
  public final CheckBox voiceMute;

  @NonNull
  public final CheckBox voiceReject;

  @NonNull
  public final ImageView voiceText;

  @NonNull
  public final TextView voiceTime;

  /**
   * Parameter order must match the argument list in bind. Many parameters share a type (seven
   * Guidelines, several ImageViews and TextViews), so swapped arguments would still compile but
   * bind fields to the wrong views.
   */
  private ActivityVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull ImageView giftImageView,
      @NonNull Guideline guideline50, @NonNull Guideline guideline51,
      @NonNull Guideline guideline52, @NonNull Guideline guideline54,
      @NonNull Guideline guideline56, @NonNull Guideline guideline57,
      @NonNull Guideline guideline58, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout outermostLayout, @NonNull ImageView portraitImageView,
      @NonNull LinearLayout showGiftAnimatorLayout, @NonNull ImageView voiceAvatar,
      @NonNull ImageView voiceBack, @NonNull ImageView voiceBeauty, @NonNull ImageView voiceCharge,
      @NonNull RecyclerView voiceChat, @NonNull ImageView voiceGift,
      @NonNull CheckBox voiceHandfree, @NonNull CheckBox voiceMute, @NonNull CheckBox voiceReject,
      @NonNull ImageView voiceText, @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.giftImageView = giftImageView;
    this.guideline50 = guideline50;
    this.guideline51 = guideline51;
    this.guideline52 = guideline52;
    this.guideline54 = guideline54;
    this.guideline56 = guideline56;
    this.guideline57 = guideline57;
    this.guideline58 = guideline58;
    this.nameTextView = nameTextView;
    this.outermostLayout = outermostLayout;
    this.portraitImageView = portraitImageView;
    this.showGiftAnimatorLayout = showGiftAnimatorLayout;
    this.voiceAvatar = voiceAvatar;
    this.voiceBack = voiceBack;
    this.voiceBeauty = voiceBeauty;
    this.voiceCharge = voiceCharge;
    this.voiceChat = voiceChat;
    this.voiceGift = voiceGift;
    this.voiceHandfree = voiceHandfree;
    this.voiceMute = voiceMute;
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
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only shapes layout
    // parameters, and the following check attaches the view on request.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // Passing true with a null parent fails on the addView call, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the id variable is set. Breaking out of this labeled block carries the
    // id of the first view not found to the code after the block.
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      ImageView giftImageView = rootView.findViewById(id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = rootView.findViewById(id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline52;
      Guideline guideline52 = rootView.findViewById(id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = rootView.findViewById(id);
      if (guideline54 == null) {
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

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast sits between the name_text_view and portrait_image_view lookups. A root of
      // the wrong type therefore throws ClassCastException only after the earlier ids were found.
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

      id = R.id.voice_avatar;
      ImageView voiceAvatar = rootView.findViewById(id);
      if (voiceAvatar == null) {
        break missingId;
      }

      id = R.id.voice_back;
      ImageView voiceBack = rootView.findViewById(id);
      if (voiceBack == null) {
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
      RecyclerView voiceChat = rootView.findViewById(id);
      if (voiceChat == null) {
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

      // The root is cast again for the rootView parameter, so rootView and outermostLayout end up
      // as one object.
      return new ActivityVoiceBinding((ConstraintLayout) rootView, contentTextView, giftImageView,
          guideline50, guideline51, guideline52, guideline54, guideline56, guideline57, guideline58,
          nameTextView, outermostLayout, portraitImageView, showGiftAnimatorLayout, voiceAvatar,
          voiceBack, voiceBeauty, voiceCharge, voiceChat, voiceGift, voiceHandfree, voiceMute,
          voiceReject, voiceText, voiceTime);
    }
    // For example, if every view through voice_mute exists but voice_reject does not, id holds
    // R.id.voice_reject here. The exception message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
