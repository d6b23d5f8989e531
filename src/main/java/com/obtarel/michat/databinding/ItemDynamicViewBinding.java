/*
 * Binds the item_dynamic_view layout's root ConstraintLayout and its seventeen child views to
 * typed fields, so callers do the id lookups once. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order and then either builds the binding or throws an error
 * that names the first id it could not find. Callers keep the returned instance, read its public
 * fields and use getRoot as the view to display.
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

public final class ItemDynamicViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot and never swapped after
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is assigned once by the private constructor, whose only caller is bind after
   * a null check for that view, so none is null on a built binding.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView age;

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

  @NonNull
  public final LinearLayoutCompat liSex;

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

  /**
   * Private so that every instance comes from bind; the constructor only stores references and
   * performs no lookup of its own.
   */
  private ItemDynamicViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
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

  /**
   * Returns the exact view handed to bind, typed as ConstraintLayout because bind has already cast
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into LayoutParams, so whoever
   * later adds the view to a container supplies those.
   */
  @NonNull
  public static ItemDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only shapes the LayoutParams; any attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_dynamic_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDynamicViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id always holds
    // the id just tried. Example: if address and age resolve but audio does not, the break runs
    // with id equal to R.id.audio, and that id is the one reported.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.audio;
      CommonSoundItemView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      ImageView iconComment = rootView.findViewById(id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.li_sex;
      LinearLayoutCompat liSex = rootView.findViewById(id);
      if (liSex == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialCheckBox like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_chat;
      ImageView videoChat = rootView.findViewById(id);
      if (videoChat == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here, even after every lookup succeeded.
      return new ItemDynamicViewBinding((ConstraintLayout) rootView, address, age, audio, avatar,
          commentCount, content, iconComment, liSex, like, likeCount, location, name, recyclerView,
          sexIv, text, time, videoChat);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a readable name such as one ending in id/audio instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
