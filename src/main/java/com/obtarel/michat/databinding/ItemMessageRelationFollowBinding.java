/*
 * Binds the item_message_relation_follow layout to final fields in the same way as the
 * item_message_relation binding: a RelativeLayout root, age, local and name text views, an avatar
 * image view and a followed CheckBox, found under the same five ids. Only the inflated layout
 * differs, so the field set matches the other binding. Both inflate overloads end in bind.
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

public final class ItemMessageRelationFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageRelationAge;

  @NonNull
  public final ImageView messageRelationAvatar;

  /**
   * Looked up under R.id.message_relation_followed, the same id used by the other relation row
   * binding.
   */
  @NonNull
  public final CheckBox messageRelationFollowed;

  @NonNull
  public final TextView messageRelationLocal;

  @NonNull
  public final TextView messageRelationName;

  private ItemMessageRelationFollowBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMessageRelationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRelationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the row; a parent, if passed, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_message_relation_follow, parent, false);
    // Calling with attachToParent true needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRelationFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Searches age, avatar, followed, local, name in that order. If avatar is the first missing
    // child, id is R.id.message_relation_avatar, and followed, local and name are not checked.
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

      // The cast needs a RelativeLayout root, or a ClassCastException is thrown after all lookups
      // pass.
      return new ItemMessageRelationFollowBinding((RelativeLayout) rootView, messageRelationAge,
          messageRelationAvatar, messageRelationFollowed, messageRelationLocal,
          messageRelationName);
    }
    // Reached only through a break, so id names a child that was actually not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
