/*
 * Holds typed references to the views of the fragment_select_chat layout, so callers can reach
 * each view without looking it up by ID themselves. A caller gets an instance through inflate,
 * which builds the layout and hands its root to bind, or by calling bind directly on a view tree
 * it already has. bind looks up every required view by ID in a fixed order. Only when all are
 * found does it pass them to the private constructor; the first absent view ends the lookup and
 * raises a NullPointerException naming its resource. After construction the references never
 * change, so an instance stays tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.alterac.blurkit.BlurLayout;

/**
 * One instance wraps one view tree, and its fields hold strong references to views in it, so an
 * owner that keeps the binding after discarding the views still keeps those views in memory.
 */
public final class FragmentSelectChatBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the passed
   * root to ConstraintLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final TextView count;

  /**
   * guideline58 through guideline71 follow, one field each. bind requires every one like any other
   * view, so removing one from the layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline61;

  @NonNull
  public final Guideline guideline62;

  @NonNull
  public final Guideline guideline63;

  @NonNull
  public final Guideline guideline64;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline67;

  @NonNull
  public final Guideline guideline68;

  @NonNull
  public final Guideline guideline69;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final TXCloudVideoView mineFragment;

  @NonNull
  public final TextView next;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * The select_chat fields below come in sets suffixed 1, 2 and 3, with one follow box, image
   * view, container, name, price and private label per suffix. Code that fills one entry should
   * take every field from the same suffix.
   */
  @NonNull
  public final MaterialCheckBox selectChatFollow1;

  @NonNull
  public final MaterialCheckBox selectChatFollow2;

  @NonNull
  public final MaterialCheckBox selectChatFollow3;

  @NonNull
  public final ImageView selectChatImageView1;

  @NonNull
  public final ImageView selectChatImageView2;

  @NonNull
  public final ImageView selectChatImageView3;

  @NonNull
  public final ConstraintLayout selectChatImg1;

  @NonNull
  public final ConstraintLayout selectChatImg2;

  @NonNull
  public final ConstraintLayout selectChatImg3;

  @NonNull
  public final TextView selectChatName1;

  @NonNull
  public final TextView selectChatName2;

  @NonNull
  public final TextView selectChatName3;

  @NonNull
  public final TextView selectChatPrice1;

  @NonNull
  public final TextView selectChatPrice2;

  @NonNull
  public final TextView selectChatPrice3;

  @NonNull
  public final TextView selectChatPrivate1;

  @NonNull
  public final TextView selectChatPrivate2;

  @NonNull
  public final TextView selectChatPrivate3;

  @NonNull
  public final ConstraintLayout selectChatRv;

  /**
   * The field names copy the view IDs in camel case. That is why this one is selectChatVideo1
   * while the matching fields for suffixes 2 and 3 are selectVideo2 and selectVideo3, from
   * select_video2 and select_video3.
   */
  @NonNull
  public final TextView selectChatVideo1;

  @NonNull
  public final TextView selectVideo2;

  @NonNull
  public final TextView selectVideo3;

  /**
   * videoClose, videoReverse and voiceClose are typed as the platform CheckBox, while the follow
   * boxes and womanSelect are MaterialCheckBox. bind assigns each lookup to these types, so giving
   * one of these IDs to an incompatible class in the layout fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox videoClose;

  @NonNull
  public final CheckBox videoReverse;

  @NonNull
  public final CheckBox voiceClose;

  @NonNull
  public final MaterialCheckBox womanSelect;

  private FragmentSelectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurLayout blurLayout, @NonNull TextView count, @NonNull Guideline guideline58,
      @NonNull Guideline guideline59, @NonNull Guideline guideline60,
      @NonNull Guideline guideline61, @NonNull Guideline guideline62,
      @NonNull Guideline guideline63, @NonNull Guideline guideline64,
      @NonNull Guideline guideline65, @NonNull Guideline guideline66,
      @NonNull Guideline guideline67, @NonNull Guideline guideline68,
      @NonNull Guideline guideline69, @NonNull Guideline guideline70,
      @NonNull Guideline guideline71, @NonNull TXCloudVideoView mineFragment,
      @NonNull TextView next, @NonNull RelativeLayout relativeLayout4,
      @NonNull MaterialCheckBox selectChatFollow1, @NonNull MaterialCheckBox selectChatFollow2,
      @NonNull MaterialCheckBox selectChatFollow3, @NonNull ImageView selectChatImageView1,
      @NonNull ImageView selectChatImageView2, @NonNull ImageView selectChatImageView3,
      @NonNull ConstraintLayout selectChatImg1, @NonNull ConstraintLayout selectChatImg2,
      @NonNull ConstraintLayout selectChatImg3, @NonNull TextView selectChatName1,
      @NonNull TextView selectChatName2, @NonNull TextView selectChatName3,
      @NonNull TextView selectChatPrice1, @NonNull TextView selectChatPrice2,
      @NonNull TextView selectChatPrice3, @NonNull TextView selectChatPrivate1,
      @NonNull TextView selectChatPrivate2, @NonNull TextView selectChatPrivate3,
      @NonNull ConstraintLayout selectChatRv, @NonNull TextView selectChatVideo1,
      @NonNull TextView selectVideo2, @NonNull TextView selectVideo3,
      @NonNull CheckBox videoClose, @NonNull CheckBox videoReverse, @NonNull CheckBox voiceClose,
      @NonNull MaterialCheckBox womanSelect) {
    // Each argument goes to the field of the same name. If the call in bind swapped two arguments
    // of one type, such as two Guidelines, the wrong view would be bound with no error.
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.count = count;
    this.guideline58 = guideline58;
    this.guideline59 = guideline59;
    this.guideline60 = guideline60;
    this.guideline61 = guideline61;
    this.guideline62 = guideline62;
    this.guideline63 = guideline63;
    this.guideline64 = guideline64;
    this.guideline65 = guideline65;
    this.guideline66 = guideline66;
    this.guideline67 = guideline67;
    this.guideline68 = guideline68;
    this.guideline69 = guideline69;
    this.guideline70 = guideline70;
    this.guideline71 = guideline71;
    this.mineFragment = mineFragment;
    this.next = next;
    this.relativeLayout4 = relativeLayout4;
    this.selectChatFollow1 = selectChatFollow1;
    this.selectChatFollow2 = selectChatFollow2;
    this.selectChatFollow3 = selectChatFollow3;
    this.selectChatImageView1 = selectChatImageView1;
    this.selectChatImageView2 = selectChatImageView2;
    this.selectChatImageView3 = selectChatImageView3;
    this.selectChatImg1 = selectChatImg1;
    this.selectChatImg2 = selectChatImg2;
    this.selectChatImg3 = selectChatImg3;
    this.selectChatName1 = selectChatName1;
    this.selectChatName2 = selectChatName2;
    this.selectChatName3 = selectChatName3;
    this.selectChatPrice1 = selectChatPrice1;
    this.selectChatPrice2 = selectChatPrice2;
    this.selectChatPrice3 = selectChatPrice3;
    this.selectChatPrivate1 = selectChatPrivate1;
    this.selectChatPrivate2 = selectChatPrivate2;
    this.selectChatPrivate3 = selectChatPrivate3;
    this.selectChatRv = selectChatRv;
    this.selectChatVideo1 = selectChatVideo1;
    this.selectVideo2 = selectVideo2;
    this.selectVideo3 = selectVideo3;
    this.videoClose = videoClose;
    this.videoReverse = videoReverse;
    this.voiceClose = voiceClose;
    this.womanSelect = womanSelect;
  }

  /**
   * Returns the root as ConstraintLayout rather than plain View, narrowing the ViewBinding return
   * type so callers get the concrete layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater creates no layout params
   * from a container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentSelectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView runs on null and
   * throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentSelectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout's own root and not parent, which is what bind expects. Passing parent still lets the
    // inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_select_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, since findViewById checks the view itself
   * and its descendants. rootView must still be the layout's top-level ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static FragmentSelectChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below with id
    // still holding the ID that failed. Only a full pass reaches the return inside the block.
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. For example,
      // if both count and next are absent, the lookup stops at count, which is checked earlier,
      // and the message names count; next is never looked up.
      id = R.id.blur_layout;
      // findViewById is generic, so this assignment casts the found view to BlurLayout. A view
      // with this ID but an incompatible class throws a ClassCastException here instead of taking
      // the missing-ID path.
      BlurLayout blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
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

      id = R.id.guideline60;
      Guideline guideline60 = rootView.findViewById(id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline61;
      Guideline guideline61 = rootView.findViewById(id);
      if (guideline61 == null) {
        break missingId;
      }

      id = R.id.guideline62;
      Guideline guideline62 = rootView.findViewById(id);
      if (guideline62 == null) {
        break missingId;
      }

      id = R.id.guideline63;
      Guideline guideline63 = rootView.findViewById(id);
      if (guideline63 == null) {
        break missingId;
      }

      id = R.id.guideline64;
      Guideline guideline64 = rootView.findViewById(id);
      if (guideline64 == null) {
        break missingId;
      }

      id = R.id.guideline65;
      Guideline guideline65 = rootView.findViewById(id);
      if (guideline65 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = rootView.findViewById(id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline67;
      Guideline guideline67 = rootView.findViewById(id);
      if (guideline67 == null) {
        break missingId;
      }

      id = R.id.guideline68;
      Guideline guideline68 = rootView.findViewById(id);
      if (guideline68 == null) {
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

      id = R.id.guideline71;
      Guideline guideline71 = rootView.findViewById(id);
      if (guideline71 == null) {
        break missingId;
      }

      id = R.id.mine_fragment;
      TXCloudVideoView mineFragment = rootView.findViewById(id);
      if (mineFragment == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.select_chat_follow1;
      MaterialCheckBox selectChatFollow1 = rootView.findViewById(id);
      if (selectChatFollow1 == null) {
        break missingId;
      }

      id = R.id.select_chat_follow2;
      MaterialCheckBox selectChatFollow2 = rootView.findViewById(id);
      if (selectChatFollow2 == null) {
        break missingId;
      }

      id = R.id.select_chat_follow3;
      MaterialCheckBox selectChatFollow3 = rootView.findViewById(id);
      if (selectChatFollow3 == null) {
        break missingId;
      }

      id = R.id.select_chat_image_view1;
      ImageView selectChatImageView1 = rootView.findViewById(id);
      if (selectChatImageView1 == null) {
        break missingId;
      }

      id = R.id.select_chat_image_view2;
      ImageView selectChatImageView2 = rootView.findViewById(id);
      if (selectChatImageView2 == null) {
        break missingId;
      }

      id = R.id.select_chat_image_view3;
      ImageView selectChatImageView3 = rootView.findViewById(id);
      if (selectChatImageView3 == null) {
        break missingId;
      }

      // If the tree holds more than one view with a given ID, findViewById returns the first one
      // its traversal reaches. Each required ID should therefore occur once for the field to point
      // at the intended view.
      id = R.id.select_chat_img1;
      ConstraintLayout selectChatImg1 = rootView.findViewById(id);
      if (selectChatImg1 == null) {
        break missingId;
      }

      id = R.id.select_chat_img2;
      ConstraintLayout selectChatImg2 = rootView.findViewById(id);
      if (selectChatImg2 == null) {
        break missingId;
      }

      id = R.id.select_chat_img3;
      ConstraintLayout selectChatImg3 = rootView.findViewById(id);
      if (selectChatImg3 == null) {
        break missingId;
      }

      id = R.id.select_chat_name1;
      TextView selectChatName1 = rootView.findViewById(id);
      if (selectChatName1 == null) {
        break missingId;
      }

      id = R.id.select_chat_name2;
      TextView selectChatName2 = rootView.findViewById(id);
      if (selectChatName2 == null) {
        break missingId;
      }

      id = R.id.select_chat_name3;
      TextView selectChatName3 = rootView.findViewById(id);
      if (selectChatName3 == null) {
        break missingId;
      }

      id = R.id.select_chat_price1;
      TextView selectChatPrice1 = rootView.findViewById(id);
      if (selectChatPrice1 == null) {
        break missingId;
      }

      id = R.id.select_chat_price2;
      TextView selectChatPrice2 = rootView.findViewById(id);
      if (selectChatPrice2 == null) {
        break missingId;
      }

      id = R.id.select_chat_price3;
      TextView selectChatPrice3 = rootView.findViewById(id);
      if (selectChatPrice3 == null) {
        break missingId;
      }

      id = R.id.select_chat_private1;
      TextView selectChatPrivate1 = rootView.findViewById(id);
      if (selectChatPrivate1 == null) {
        break missingId;
      }

      id = R.id.select_chat_private2;
      TextView selectChatPrivate2 = rootView.findViewById(id);
      if (selectChatPrivate2 == null) {
        break missingId;
      }

      id = R.id.select_chat_private3;
      TextView selectChatPrivate3 = rootView.findViewById(id);
      if (selectChatPrivate3 == null) {
        break missingId;
      }

      id = R.id.select_chat_rv;
      ConstraintLayout selectChatRv = rootView.findViewById(id);
      if (selectChatRv == null) {
        break missingId;
      }

      id = R.id.select_chat_video1;
      TextView selectChatVideo1 = rootView.findViewById(id);
      if (selectChatVideo1 == null) {
        break missingId;
      }

      id = R.id.select_video2;
      TextView selectVideo2 = rootView.findViewById(id);
      if (selectVideo2 == null) {
        break missingId;
      }

      id = R.id.select_video3;
      TextView selectVideo3 = rootView.findViewById(id);
      if (selectVideo3 == null) {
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

      id = R.id.voice_close;
      CheckBox voiceClose = rootView.findViewById(id);
      if (voiceClose == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every required view exists and has a
      // compatible class.
      id = R.id.woman_select;
      MaterialCheckBox womanSelect = rootView.findViewById(id);
      if (womanSelect == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even though every lookup succeeded.
      return new FragmentSelectChatBinding((ConstraintLayout) rootView, blurLayout, count,
          guideline58, guideline59, guideline60, guideline61, guideline62, guideline63, guideline64,
          guideline65, guideline66, guideline67, guideline68, guideline69, guideline70, guideline71,
          mineFragment, next, relativeLayout4, selectChatFollow1, selectChatFollow2,
          selectChatFollow3, selectChatImageView1, selectChatImageView2, selectChatImageView3,
          selectChatImg1, selectChatImg2, selectChatImg3, selectChatName1, selectChatName2,
          selectChatName3, selectChatPrice1, selectChatPrice2, selectChatPrice3, selectChatPrivate1,
          selectChatPrivate2, selectChatPrivate3, selectChatRv, selectChatVideo1, selectVideo2,
          selectVideo3, videoClose, videoReverse, voiceClose, womanSelect);
    }
    // Turns the numeric ID into its full resource name for the message. For example, when the
    // count view is absent this gives "com.obtarel.michat:id/count".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partly filled instance.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
