/*
 * Binds the item_message_relation layout, a RelativeLayout root with age, name and local text
 * views, an avatar image view and a followed CheckBox, to final fields. inflate inflates the
 * layout and calls bind. bind looks up each child by id and returns a binding only when all five
 * are present. The same five ids are bound in item_message_relation_follow, so one id set serves
 * both layouts.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemMessageRelationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageRelationAge;

  @NonNull
  public final ImageView messageRelationAvatar;

  /**
   * A CheckBox, so it can hold a checked state, unlike the text and image fields.
   */
  @NonNull
  public final CheckBox messageRelationFollowed;

  @NonNull
  public final TextView messageRelationLocal;

  @NonNull
  public final TextView messageRelationName;

  private ItemMessageRelationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageRelationAge, @NonNull ImageView messageRelationAvatar,
      @NonNull CheckBox messageRelationFollowed, @NonNull TextView messageRelationLocal,
      @NonNull TextView messageRelationName) {
    this.rootView = rootView;
    this.messageRelationAge = messageRelationAge;
    this.messageRelationAvatar = messageRelationAvatar;
    this.messageRelationFollowed = messageRelationFollowed;
    this.messageRelationLocal = messageRelationLocal;
    this.messageRelationName = messageRelationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row and not its parent; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_relation, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRelationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order age, avatar, followed, local, name. For a row missing only
    // message_relation_local, the first three succeed and id is left at
    // R.id.message_relation_local.
    missingId: {
      id = R.id.message_relation_age;
      TextView messageRelationAge = rootView.findViewById(id);
      if (messageRelationAge == null) {
        break missingId;
      }

      id = R.id.message_relation_avatar;
      ImageView messageRelationAvatar = rootView.findViewById(id);
      if (messageRelationAvatar == null) {
        break missingId;
      }

      id = R.id.message_relation_followed;
      CheckBox messageRelationFollowed = rootView.findViewById(id);
      if (messageRelationFollowed == null) {
        break missingId;
      }

      id = R.id.message_relation_local;
      TextView messageRelationLocal = rootView.findViewById(id);
      if (messageRelationLocal == null) {
        break missingId;
      }

      id = R.id.message_relation_name;
      TextView messageRelationName = rootView.findViewById(id);
      if (messageRelationName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type fails this cast even when all
      // five children were found.
      return new ItemMessageRelationBinding((RelativeLayout) rootView, messageRelationAge,
          messageRelationAvatar, messageRelationFollowed, messageRelationLocal,
          messageRelationName);
    }
    // The resource name in the message comes from the id held at the break, that is, the first
    // child missing in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
