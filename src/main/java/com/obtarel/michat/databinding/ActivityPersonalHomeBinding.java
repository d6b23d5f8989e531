/*
 * Gives typed, non-null access to the views of the activity_personal_home layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by resource ID in a fixed order and passes them all to the private
 * constructor. Lookup stops at the first ID that is absent and ends in a NullPointerException
 * naming it, so a returned binding never holds a null field.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

import per.wsj.library.AndRatingBar;

/**
 * 他人信息 界面
 */
public final class ActivityPersonalHomeBinding implements ViewBinding {
  /**
   * The root passed to bind; the public field layout points to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout andRatingBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final LinearLayoutCompat bottomLi;

  @NonNull
  public final ImageView certification;

  @NonNull
  public final TextView evaluateRatingText;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ImageView hg;

  /**
   * In bind this view is held in the local id_, since the name id is taken there by the int that
   * tracks the current resource ID.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView idcard;

  /**
   * Not a child lookup: bind fills this with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayoutCompat liPrice;

  @NonNull
  public final LinearLayoutCompat liSex;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final ImageView privateChat;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final AndRatingBar star;

  @NonNull
  public final AndRatingBar star0;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ImageView updata;

  @NonNull
  public final LinearLayout videoChat;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vip;

  /**
   * Private, so instances come only from bind. Parameters are stored unchecked, and many share a
   * type (ten ImageViews, seven TextViews), so the argument order in bind must match this list
   * exactly, or views would land in the wrong fields without a compile error.
   */
  private ActivityPersonalHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull LinearLayout andRatingBarLayout, @NonNull ImageView back, @NonNull BGABanner banner,
      @NonNull LinearLayoutCompat bottomLi, @NonNull ImageView certification,
      @NonNull TextView evaluateRatingText, @NonNull ImageView follow, @NonNull ImageView hg,
      @NonNull TextView id, @NonNull ImageView idcard, @NonNull RelativeLayout layout,
      @NonNull LinearLayoutCompat liPrice, @NonNull LinearLayoutCompat liSex,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView location, @NonNull ImageView more, @NonNull TextView name,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView price, @NonNull TextView price2,
      @NonNull ImageView privateChat, @NonNull RelativeLayout relativeLayout5,
      @NonNull ImageView sexIv, @NonNull AndRatingBar star, @NonNull AndRatingBar star0,
      @NonNull TabLayout tab, @NonNull ImageView updata, @NonNull LinearLayout videoChat,
      @NonNull View viewA, @NonNull ViewPager2 viewPager, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.age = age;
    this.andRatingBarLayout = andRatingBarLayout;
    this.back = back;
    this.banner = banner;
    this.bottomLi = bottomLi;
    this.certification = certification;
    this.evaluateRatingText = evaluateRatingText;
    this.follow = follow;
    this.hg = hg;
    this.id = id;
    this.idcard = idcard;
    this.layout = layout;
    this.liPrice = liPrice;
    this.liSex = liSex;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.location = location;
    this.more = more;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.price = price;
    this.price2 = price2;
    this.privateChat = privateChat;
    this.relativeLayout5 = relativeLayout5;
    this.sexIv = sexIv;
    this.star = star;
    this.star0 = star0;
    this.tab = tab;
    this.updata = updata;
    this.videoChat = videoChat;
    this.viewA = viewA;
    this.viewPager = viewPager;
    this.vip = vip;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; the returned object is the same one
   * held in layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from any container and is
   * not added to one.
   */
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise parent.addView below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the parent only supplies layout params, because with
    // true LayoutInflater would return the parent rather than the inflated root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a required view is missing, the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * findViewById also casts to the declared type of each local, so a view with the right ID but an
   * incompatible class fails with a ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ActivityPersonalHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which is what the message below reports.
    int id;
    // Every break leaves this block, skipping the return and falling through to the throw. For
    // example, if age is present but andRatingBar_layout is absent, id still holds
    // R.id.andRatingBar_layout at the break, and no later lookup runs.
    missingId: {
      // The lookup order fixes which ID is reported when several are missing: with both age and
      // vip absent, only age is named.
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.andRatingBar_layout;
      LinearLayout andRatingBarLayout = rootView.findViewById(id);
      if (andRatingBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_Li;
      LinearLayoutCompat bottomLi = rootView.findViewById(id);
      if (bottomLi == null) {
        break missingId;
      }

      id = R.id.certification;
      ImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.evaluate_rating_text;
      TextView evaluateRatingText = rootView.findViewById(id);
      if (evaluateRatingText == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.hg;
      ImageView hg = rootView.findViewById(id);
      if (hg == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because id is already the int local above.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.idcard;
      ImageView idcard = rootView.findViewById(id);
      if (idcard == null) {
        break missingId;
      }

      // Takes the root itself with no lookup; if the root is not a RelativeLayout, this cast
      // throws a ClassCastException and the lookups after it never run.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.li_price;
      LinearLayoutCompat liPrice = rootView.findViewById(id);
      if (liPrice == null) {
        break missingId;
      }

      id = R.id.li_sex;
      LinearLayoutCompat liSex = rootView.findViewById(id);
      if (liSex == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.private_chat;
      ImageView privateChat = rootView.findViewById(id);
      if (privateChat == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.star;
      AndRatingBar star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star0;
      AndRatingBar star0 = rootView.findViewById(id);
      if (star0 == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.updata;
      ImageView updata = rootView.findViewById(id);
      if (updata == null) {
        break missingId;
      }

      id = R.id.video_chat;
      LinearLayout videoChat = rootView.findViewById(id);
      if (videoChat == null) {
        break missingId;
      }

      id = R.id.view_a;
      View viewA = rootView.findViewById(id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed both as the
      // root and as layout, so the two fields share one object.
      return new ActivityPersonalHomeBinding((RelativeLayout) rootView, age, andRatingBarLayout,
          back, banner, bottomLi, certification, evaluateRatingText, follow, hg, id_, idcard,
          layout, liPrice, liSex, linearLayout, linearLayout2, location, more, name, nestedScrollView,
          price, price2, privateChat, relativeLayout5, sexIv, star, star0, tab, updata, videoChat,
          viewA, viewPager, vip);
    }
    // Converts the numeric ID to its full resource name, such as "com.obtarel.michat:id/vip", for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a single missing view makes bind fail as a whole.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
