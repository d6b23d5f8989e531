/*
 * Binds the activity_personal_dynamic layout, exposing twenty-six child views of a
 * ConstraintLayout root, among them text fields, images, two RecyclerViews, a checkbox, an edit
 * field, an audio item view, a scroll container and a guideline. Both inflate overloads end in
 * bind, which resolves each child by ID in a fixed order and stops at the first one absent. The
 * private constructor is reached only after every lookup succeeds, so each public field is
 * non-null once an instance exists.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.audio.ui.view.CommonSoundItemView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;

public final class ActivityPersonalDynamicBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView age;

  @NonNull
  public final CommonSoundItemView audio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentCount;

  /**
   * commentRecyclerView and recyclerView come from different IDs; both are RecyclerViews, so
   * swapping them would compile yet drive the wrong list.
   */
  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TIMMentionEditText edit;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing, so this field is
   * useful only for reading or moving the guide position.
   */
  @NonNull
  public final Guideline guideline86;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final LinearLayoutCompat liSex;

  /**
   * A MaterialCheckBox, so callers work with its checked state rather than text.
   */
  @NonNull
  public final MaterialCheckBox like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Only bind calls this, after all twenty-six lookups succeed; the argument order must match
   * bind's final call exactly, since many parameters share the type TextView or ImageView and a
   * swap would still compile.
   */
  private ActivityPersonalDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView age, @NonNull CommonSoundItemView audio,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull TextView comment,
      @NonNull TextView commentCount, @NonNull RecyclerView commentRecyclerView,
      @NonNull TextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull TIMMentionEditText edit, @NonNull Guideline guideline86,
      @NonNull ImageView iconComment, @NonNull LinearLayoutCompat liSex,
      @NonNull MaterialCheckBox like, @NonNull TextView likeCount, @NonNull TextView location,
      @NonNull ImageView more, @NonNull TextView name, @NonNull NestedScrollView nestedScrollView2,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sexIv, @NonNull TextView text,
      @NonNull TextView time, @NonNull TextView title, @NonNull RelativeLayout titleBarLayout) {
    this.rootView = rootView;
    this.address = address;
    this.age = age;
    this.audio = audio;
    this.avatar = avatar;
    this.back = back;
    this.comment = comment;
    this.commentCount = commentCount;
    this.commentRecyclerView = commentRecyclerView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.edit = edit;
    this.guideline86 = guideline86;
    this.iconComment = iconComment;
    this.liSex = liSex;
    this.like = like;
    this.likeCount = likeCount;
    this.location = location;
    this.more = more;
    this.name = name;
    this.nestedScrollView2 = nestedScrollView2;
    this.recyclerView = recyclerView;
    this.sexIv = sexIv;
    this.text = text;
    this.time = time;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the view to hand to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns this layout's root; when attachToParent is
    // true the root is added by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDynamicBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path after the block can report which view was
    // absent.
    int id;
    // Every missing view breaks out of this block, and the checks run in the order written; if
    // both address and title were absent, the message would name address.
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

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_recyclerView;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      // findViewById casts to the declared type on assignment, so a view with this ID of another
      // class fails with ClassCastException instead of reaching the null check.
      TIMMentionEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guideline86;
      Guideline guideline86 = rootView.findViewById(id);
      if (guideline86 == null) {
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

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById searches only this root's subtree, so a view with the same ID elsewhere in
      // the window is not picked up.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // therefore fails with ClassCastException rather than with the missing-ID message.
      return new ActivityPersonalDynamicBinding((ConstraintLayout) rootView, address, age, audio,
          avatar, back, comment, commentCount, commentRecyclerView, content, contentLayout, edit,
          guideline86, iconComment, liSex, like, likeCount, location, more, name, nestedScrollView2,
          recyclerView, sexIv, text, time, title, titleBarLayout);
    }
    // If the like checkbox were absent, id would still hold R.id.like, and getResourceName returns
    // its full resource name, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
