/*
 * Binds the item_text_message layout, keeping the root and nine child views: four image and text
 * views for the avatar, name, latest text, time and unread count, a LinearLayout around the name,
 * login_status, and the views idSuoImgview and idTongChengImgview. Both inflate overloads end in
 * bind, which also accepts an already inflated tree. bind checks each view in a fixed order and
 * throws on the first absent one, so a returned binding has no null fields. The layout field is
 * the root itself.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idSuoImgview;

  /**
   * Declared as a TextView. The lookup in bind casts to this type, so the layout must define this
   * id on a TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView idTongChengImgview;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView loginStatus;

  @NonNull
  public final ImageView textMessageAvatar;

  @NonNull
  public final TextView textMessageName;

  @NonNull
  public final LinearLayout textMessageNameLayout;

  @NonNull
  public final TextView textMessageNews;

  @NonNull
  public final TextView textMessageTime;

  @NonNull
  public final TextView textMessageUnread;

  /**
   * Private, so bind is the only caller, and it calls only after all nine lookups succeed.
   */
  private ItemTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idSuoImgview, @NonNull TextView idTongChengImgview,
      @NonNull ConstraintLayout layout, @NonNull ImageView loginStatus,
      @NonNull ImageView textMessageAvatar, @NonNull TextView textMessageName,
      @NonNull LinearLayout textMessageNameLayout, @NonNull TextView textMessageNews,
      @NonNull TextView textMessageTime, @NonNull TextView textMessageUnread) {
    this.rootView = rootView;
    this.idSuoImgview = idSuoImgview;
    this.idTongChengImgview = idTongChengImgview;
    this.layout = layout;
    this.loginStatus = loginStatus;
    this.textMessageAvatar = textMessageAvatar;
    this.textMessageName = textMessageName;
    this.textMessageNameLayout = textMessageNameLayout;
    this.textMessageNews = textMessageNews;
    this.textMessageTime = textMessageTime;
    this.textMessageUnread = textMessageUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching happens only in the addView below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Checks run in the order id_suo_imgview, id_tongCheng_imgview, login_status,
    // text_message_avatar, text_message_name, text_message_name_layout, text_message_news,
    // text_message_time, text_message_unread.
    missingId: {
      id = R.id.id_suo_imgview;
      ImageView idSuoImgview = rootView.findViewById(id);
      if (idSuoImgview == null) {
        break missingId;
      }

      id = R.id.id_tongCheng_imgview;
      // findViewById casts its result to TextView here, so a different view class under this id
      // throws ClassCastException before the null check.
      TextView idTongChengImgview = rootView.findViewById(id);
      if (idTongChengImgview == null) {
        break missingId;
      }

      // Read from the root instead of looked up, so it never triggers the missing-view exception.
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before
      // login_status is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.login_status;
      ImageView loginStatus = rootView.findViewById(id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.text_message_avatar;
      ImageView textMessageAvatar = rootView.findViewById(id);
      if (textMessageAvatar == null) {
        break missingId;
      }

      id = R.id.text_message_name;
      TextView textMessageName = rootView.findViewById(id);
      if (textMessageName == null) {
        break missingId;
      }

      id = R.id.text_message_name_layout;
      // findViewById searches all descendants, so this finds the name layout even if it is nested
      // below other views, and the text_message_name lookup above succeeds whether or not that
      // view sits inside it.
      LinearLayout textMessageNameLayout = rootView.findViewById(id);
      if (textMessageNameLayout == null) {
        break missingId;
      }

      id = R.id.text_message_news;
      TextView textMessageNews = rootView.findViewById(id);
      if (textMessageNews == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      id = R.id.text_message_unread;
      TextView textMessageUnread = rootView.findViewById(id);
      if (textMessageUnread == null) {
        break missingId;
      }

      // All ten references point into the same tree, so the binding must be used with the rootView
      // it was built from.
      return new ItemTextMessageBinding((ConstraintLayout) rootView, idSuoImgview, idTongChengImgview,
          layout, loginStatus, textMessageAvatar, textMessageName, textMessageNameLayout,
          textMessageNews, textMessageTime, textMessageUnread);
    }
    // For example, if login_status and text_message_time are both missing, id is
    // R.id.login_status, because that id is checked first, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
