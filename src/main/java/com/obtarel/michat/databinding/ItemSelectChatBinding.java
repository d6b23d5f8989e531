/*
 * Binds the item_select_chat layout: its root, a RelativeLayout cover, three Guideline views, a
 * MaterialCheckBox like, and four text views for name, price and the two chat labels. The
 * guidelines are bound and required like any other view, so removing one from the layout makes
 * bind throw. Both inflate overloads end in bind, which checks views in a fixed order and throws
 * on the first missing one, so a returned binding never holds null.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSelectChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final Guideline guideline67;

  @NonNull
  public final Guideline guideline69;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final MaterialCheckBox like;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView privateChat;

  @NonNull
  public final TextView videoChat;

  /**
   * Private, so instances exist only after bind has found all nine child views.
   */
  private ItemSelectChatBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout cover,
      @NonNull Guideline guideline67, @NonNull Guideline guideline69, @NonNull Guideline guideline70,
      @NonNull MaterialCheckBox like, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView privateChat, @NonNull TextView videoChat) {
    this.rootView = rootView;
    this.cover = cover;
    this.guideline67 = guideline67;
    this.guideline69 = guideline69;
    this.guideline70 = guideline70;
    this.like = like;
    this.name = name;
    this.price = price;
    this.privateChat = privateChat;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static ItemSelectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the root, while the parent still
    // shapes its layout params. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_select_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // The check order is cover, guideline67, guideline69, guideline70, like, name, price,
    // private_chat, video_chat. If cover and price were both missing, the message would name
    // cover.
    missingId: {
      id = R.id.cover;
      // findViewById casts to the declared type, so a view of a different class under this id
      // throws ClassCastException here rather than reaching the null check.
      RelativeLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.guideline67;
      // A Guideline must be present and must be a Guideline for the cast to pass, even though
      // callers may only need it for positioning.
      Guideline guideline67 = rootView.findViewById(id);
      if (guideline67 == null) {
        break missingId;
      }

      id = R.id.guideline69;
      Guideline guideline69 = rootView.findViewById(id);
      if (guideline69 == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = rootView.findViewById(id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialCheckBox like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.private_chat;
      TextView privateChat = rootView.findViewById(id);
      if (privateChat == null) {
        break missingId;
      }

      id = R.id.video_chat;
      TextView videoChat = rootView.findViewById(id);
      if (videoChat == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new ItemSelectChatBinding((ConstraintLayout) rootView, cover, guideline67, guideline69,
          guideline70, like, name, price, privateChat, videoChat);
    }
    // For example, if video_chat is missing, id is R.id.video_chat, and the message is the prefix
    // plus its resource name, ending in id/video_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
