/*
 * Binds the activity_map layout: a map view, a store list, a title row with a back image and title
 * text, a follow check box and a send text, all under a ConstraintLayout root. Inflation always
 * goes through bind, which searches for each child by id, sets layout to the root, and builds the
 * binding only when no lookup returned null. The first failed lookup stops the search and becomes
 * a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.obtarel.michat.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  public final TextView chatMessageTitle;

  @NonNull
  public final CheckBox follow;

  /**
   * Refers to the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView mapStoreList;

  @NonNull
  public final ImageView messageChatBack;

  /**
   * messageChatBack and chatMessageTitle are searched from the root rather than from this layout,
   * so bind succeeds wherever they sit in the tree.
   */
  @NonNull
  public final RelativeLayout messageChatTitleLayout;

  @NonNull
  public final TextView send;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMessageTitle, @NonNull CheckBox follow,
      @NonNull ConstraintLayout layout, @NonNull MapView map, @NonNull RecyclerView mapStoreList,
      @NonNull ImageView messageChatBack, @NonNull RelativeLayout messageChatTitleLayout,
      @NonNull TextView send) {
    this.rootView = rootView;
    this.chatMessageTitle = chatMessageTitle;
    this.follow = follow;
    this.layout = layout;
    this.map = map;
    this.mapStoreList = mapStoreList;
    this.messageChatBack = messageChatBack;
    this.messageChatTitleLayout = messageChatTitleLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in the order chat_message_title, follow, map, map_store_list,
      // message_chat_back, message_chat_title_layout, send, and the exception names whichever of
      // these is missing first.
      id = R.id.chat_message_title;
      TextView chatMessageTitle = rootView.findViewById(id);
      if (chatMessageTitle == null) {
        break missingId;
      }

      id = R.id.follow;
      CheckBox follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_store_list;
      RecyclerView mapStoreList = rootView.findViewById(id);
      if (mapStoreList == null) {
        break missingId;
      }

      id = R.id.message_chat_back;
      ImageView messageChatBack = rootView.findViewById(id);
      if (messageChatBack == null) {
        break missingId;
      }

      id = R.id.message_chat_title_layout;
      RelativeLayout messageChatTitleLayout = rootView.findViewById(id);
      if (messageChatTitleLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, chatMessageTitle, follow, layout,
          map, mapStoreList, messageChatBack, messageChatTitleLayout, send);
    }
    // id is the last value assigned before the break, so it always matches the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
