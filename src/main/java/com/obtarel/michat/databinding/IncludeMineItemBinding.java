/*
 * Binds the include_mine_item layout to typed fields: a LinearLayout root holding RelativeLayout
 * rows and TextView labels. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up twenty-one child views by id. It fails fast with a NullPointerException naming the
 * first id it cannot find, so a binding that does get built never holds a null field. All fields
 * are final, so the binding does not change after construction.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class IncludeMineItemBinding implements ViewBinding {
  /**
   * Same object as the public layout field; it is kept private and exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fbxx;

  @NonNull
  public final TextView fjdr;

  @NonNull
  public final RelativeLayout gift;

  @NonNull
  public final RelativeLayout iLikeDynamic;

  @NonNull
  public final TextView intimacyWeekRank;

  @NonNull
  public final RelativeLayout intimacyWeekRankLyaout;

  @NonNull
  public final RelativeLayout kefu;

  /**
   * Not looked up by id: bind fills it with the root view itself, so layout and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView like;

  @NonNull
  public final RelativeLayout lookMe;

  @NonNull
  public final RelativeLayout nearUser;

  @NonNull
  public final RelativeLayout pushVideo;

  @NonNull
  public final RelativeLayout pushWish;

  @NonNull
  public final RelativeLayout rankingList;

  @NonNull
  public final TextView scxsp;

  @NonNull
  public final RelativeLayout selfPhoto;

  @NonNull
  public final RelativeLayout selfVideo;

  @NonNull
  public final TextView skgw;

  @NonNull
  public final TextView sprz;

  @NonNull
  public final TextView ssgwglw;

  @NonNull
  public final TextView zprz;

  @NonNull
  public final TextView zxkh;

  /**
   * Private, so bind is the only way to get an instance, and bind passes its arguments only after
   * every null check has passed; the constructor itself stores the references without checking
   * them.
   */
  private IncludeMineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fbxx,
      @NonNull TextView fjdr, @NonNull RelativeLayout gift, @NonNull RelativeLayout iLikeDynamic,
      @NonNull TextView intimacyWeekRank, @NonNull RelativeLayout intimacyWeekRankLyaout,
      @NonNull RelativeLayout kefu, @NonNull LinearLayout layout, @NonNull TextView like,
      @NonNull RelativeLayout lookMe, @NonNull RelativeLayout nearUser,
      @NonNull RelativeLayout pushVideo, @NonNull RelativeLayout pushWish,
      @NonNull RelativeLayout rankingList, @NonNull TextView scxsp,
      @NonNull RelativeLayout selfPhoto, @NonNull RelativeLayout selfVideo, @NonNull TextView skgw,
      @NonNull TextView sprz, @NonNull TextView ssgwglw, @NonNull TextView zprz,
      @NonNull TextView zxkh) {
    this.rootView = rootView;
    this.fbxx = fbxx;
    this.fjdr = fjdr;
    this.gift = gift;
    this.iLikeDynamic = iLikeDynamic;
    this.intimacyWeekRank = intimacyWeekRank;
    this.intimacyWeekRankLyaout = intimacyWeekRankLyaout;
    this.kefu = kefu;
    this.layout = layout;
    this.like = like;
    this.lookMe = lookMe;
    this.nearUser = nearUser;
    this.pushVideo = pushVideo;
    this.pushWish = pushWish;
    this.rankingList = rankingList;
    this.scxsp = scxsp;
    this.selfPhoto = selfPhoto;
    this.selfVideo = selfVideo;
    this.skgw = skgw;
    this.sprz = sprz;
    this.ssgwglw = ssgwglw;
    this.zprz = zprz;
    this.zxkh = zxkh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent; a parent, when given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.include_mine_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
      // is true, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, so the
    // throw below is reached only on a miss; a full pass returns from inside the block. Lookups
    // run in field order, so only the first missing view is reported: if fjdr and gift are both
    // absent, the message names fjdr.
    missingId: {
      id = R.id.fbxx;
      TextView fbxx = rootView.findViewById(id);
      if (fbxx == null) {
        break missingId;
      }

      id = R.id.fjdr;
      TextView fjdr = rootView.findViewById(id);
      if (fjdr == null) {
        break missingId;
      }

      id = R.id.gift;
      RelativeLayout gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.i_like_dynamic;
      RelativeLayout iLikeDynamic = rootView.findViewById(id);
      if (iLikeDynamic == null) {
        break missingId;
      }

      id = R.id.intimacy_week_rank;
      TextView intimacyWeekRank = rootView.findViewById(id);
      if (intimacyWeekRank == null) {
        break missingId;
      }

      id = R.id.intimacy_week_rank_lyaout;
      RelativeLayout intimacyWeekRankLyaout = rootView.findViewById(id);
      if (intimacyWeekRankLyaout == null) {
        break missingId;
      }

      id = R.id.kefu;
      RelativeLayout kefu = rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      // The root itself becomes the layout field. This cast, like the one in the constructor call,
      // throws ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.look_me;
      RelativeLayout lookMe = rootView.findViewById(id);
      if (lookMe == null) {
        break missingId;
      }

      id = R.id.near_user;
      RelativeLayout nearUser = rootView.findViewById(id);
      if (nearUser == null) {
        break missingId;
      }

      id = R.id.push_video;
      RelativeLayout pushVideo = rootView.findViewById(id);
      if (pushVideo == null) {
        break missingId;
      }

      id = R.id.push_wish;
      RelativeLayout pushWish = rootView.findViewById(id);
      if (pushWish == null) {
        break missingId;
      }

      id = R.id.ranking_list;
      RelativeLayout rankingList = rootView.findViewById(id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.scxsp;
      TextView scxsp = rootView.findViewById(id);
      if (scxsp == null) {
        break missingId;
      }

      id = R.id.self_photo;
      RelativeLayout selfPhoto = rootView.findViewById(id);
      if (selfPhoto == null) {
        break missingId;
      }

      id = R.id.self_video;
      RelativeLayout selfVideo = rootView.findViewById(id);
      if (selfVideo == null) {
        break missingId;
      }

      id = R.id.skgw;
      TextView skgw = rootView.findViewById(id);
      if (skgw == null) {
        break missingId;
      }

      id = R.id.sprz;
      TextView sprz = rootView.findViewById(id);
      if (sprz == null) {
        break missingId;
      }

      id = R.id.ssgwglw;
      TextView ssgwglw = rootView.findViewById(id);
      if (ssgwglw == null) {
        break missingId;
      }

      id = R.id.zprz;
      TextView zprz = rootView.findViewById(id);
      if (zprz == null) {
        break missingId;
      }

      id = R.id.zxkh;
      TextView zxkh = rootView.findViewById(id);
      if (zxkh == null) {
        break missingId;
      }

      return new IncludeMineItemBinding((LinearLayout) rootView, fbxx, fjdr, gift, iLikeDynamic,
          intimacyWeekRank, intimacyWeekRankLyaout, kefu, layout, like, lookMe, nearUser, pushVideo,
          pushWish, rankingList, scxsp, selfPhoto, selfVideo, skgw, sprz, ssgwglw, zprz, zxkh);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
