/*
 * Binds the item_dynamic_two_view layout, a ConstraintLayout root with seventeen child views of
 * mixed types: nine TextViews, four ImageViews, a CommonSoundItemView, a LinearLayoutCompat, a
 * MaterialCheckBox and a RecyclerView. inflate builds the layout and may add it to a parent;
 * either way it hands the root to bind, which finds each child by ID in the order the fields are
 * declared. The first ID not found stops the search, and bind throws a NullPointerException naming
 * that ID, so a returned binding always has all eighteen fields set.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.audio.ui.view.CommonSoundItemView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemDynamicTwoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView age;

  /**
   * audio is the app's CommonSoundItemView; the view under R.id.audio in the layout must be that
   * class, or the cast in bind fails.
   */
  @NonNull
  public final CommonSoundItemView audio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iconComment;

  /**
   * liSex is a LinearLayoutCompat found by R.id.li_sex. sexIv and age are separate fields found by
   * their own IDs, since findViewById searches the whole subtree regardless of where they sit.
   */
  @NonNull
  public final LinearLayoutCompat liSex;

  /**
   * like is a MaterialCheckBox, so its checked state is held by the view itself; this binding only
   * keeps the reference.
   */
  @NonNull
  public final MaterialCheckBox like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView videoChat;

  private ItemDynamicTwoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView age, @NonNull CommonSoundItemView audio, @NonNull ImageView avatar,
      @NonNull TextView commentCount, @NonNull TextView content, @NonNull ImageView iconComment,
      @NonNull LinearLayoutCompat liSex, @NonNull MaterialCheckBox like,
      @NonNull TextView likeCount, @NonNull TextView location, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sexIv, @NonNull TextView text,
      @NonNull TextView time, @NonNull ImageView videoChat) {
    this.rootView = rootView;
    this.address = address;
    this.age = age;
    this.audio = audio;
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.content = content;
    this.iconComment = iconComment;
    this.liSex = liSex;
    this.like = like;
    this.likeCount = likeCount;
    this.location = location;
    this.name = name;
    this.recyclerView = recyclerView;
    this.sexIv = sexIv;
    this.text = text;
    this.time = time;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_two_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTwoViewBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one id variable, and after a break it names the view that was
    // absent. For example, if the layout lacked like_count, the first nine lookups succeed and the
    // tenth leaves id at R.id.like_count. The message then ends with id/like_count, and the
    // remaining seven IDs are never checked.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = (TextView) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.audio;
      CommonSoundItemView audio = (CommonSoundItemView) rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = (TextView) rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      ImageView iconComment = (ImageView) rootView.findViewById(id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.li_sex;
      LinearLayoutCompat liSex = (LinearLayoutCompat) rootView.findViewById(id);
      if (liSex == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialCheckBox like = (MaterialCheckBox) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = (ImageView) rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_chat;
      ImageView videoChat = (ImageView) rootView.findViewById(id);
      if (videoChat == null) {
        break missingId;
      }

      // The constructor arguments must stay in the same order as its parameters. Several share the
      // TextView type, so a swap would compile and bind the wrong views.
      return new ItemDynamicTwoViewBinding((ConstraintLayout) rootView, address, age, audio, avatar,
          commentCount, content, iconComment, liSex, like, likeCount, location, name, recyclerView,
          sexIv, text, time, videoChat);
    }
    // getResourceName reports the ID as package:type/entry, which identifies the layout's missing
    // child more readably than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
