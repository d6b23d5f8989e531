/*
 * Holds typed references to the item_earn_coins_quest layout, whose root is a LinearLayout holding
 * fifteen looked-up children, including a plain View and a BGABanner. The inflate overloads create
 * the view tree and pass it to bind. bind finds each child by id, in the order the fields are
 * declared, and either returns a binding with every field set or throws with the name of the first
 * id that has no view.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtarel.michat.R;

public final class ItemEarnCoinsQuestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the private constructor from views that bind has already checked for null, so
   * every public field on a returned binding refers to a real view.
   */
  @NonNull
  public final TextView allEarn;

  @NonNull
  public final ConstraintLayout allEarnLayout;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView chatbiPrice;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final ImageView layoutB;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final ConstraintLayout layoutC;

  /**
   * Typed as plain View, so callers get only the View API here unless they cast.
   */
  @NonNull
  public final View layoutD;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView todayEarn;

  /**
   * Private, so the single path to an instance is bind; it copies the given references and does
   * nothing else.
   */
  private ItemEarnCoinsQuestBinding(@NonNull LinearLayout rootView, @NonNull TextView allEarn,
      @NonNull ConstraintLayout allEarnLayout, @NonNull BGABanner banner,
      @NonNull TextView buttonView, @NonNull TextView chatbiPrice, @NonNull TextView infoView,
      @NonNull LinearLayout layoutA, @NonNull ImageView layoutB, @NonNull ImageView layoutBack,
      @NonNull ConstraintLayout layoutC, @NonNull View layoutD, @NonNull TextView textView52,
      @NonNull TextView textView55, @NonNull TextView titleView, @NonNull TextView todayEarn) {
    this.rootView = rootView;
    this.allEarn = allEarn;
    this.allEarnLayout = allEarnLayout;
    this.banner = banner;
    this.buttonView = buttonView;
    this.chatbiPrice = chatbiPrice;
    this.infoView = infoView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutBack = layoutBack;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.textView52 = textView52;
    this.textView55 = textView55;
    this.titleView = titleView;
    this.todayEarn = todayEarn;
  }

  /**
   * Returns the LinearLayout that bind cast, the same object the inflate overloads produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach, so the root gets no
   * container LayoutParams.
   */
  @NonNull
  public static ItemEarnCoinsQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnCoinsQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching on its own, while a non-null parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_earn_coins_quest, parent, false);
    // addView runs on parent without a check, so callers that set attachToParent must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnCoinsQuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for all fifteen checks, and id tracks the id being tried.
    // Example: if all_earn through button_view resolve but chatbi_price does not, control leaves
    // with id equal to R.id.chatbi_price.
    missingId: {
      id = R.id.all_earn;
      TextView allEarn = rootView.findViewById(id);
      if (allEarn == null) {
        break missingId;
      }

      id = R.id.all_earn_layout;
      ConstraintLayout allEarnLayout = rootView.findViewById(id);
      if (allEarnLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button_view;
      TextView buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.chatbi_price;
      TextView chatbiPrice = rootView.findViewById(id);
      if (chatbiPrice == null) {
        break missingId;
      }

      id = R.id.info_view;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_a;
      LinearLayout layoutA = rootView.findViewById(id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layout_b;
      ImageView layoutB = rootView.findViewById(id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageView layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_c;
      ConstraintLayout layoutC = rootView.findViewById(id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layout_d;
      View layoutD = rootView.findViewById(id);
      if (layoutD == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.today_earn;
      TextView todayEarn = rootView.findViewById(id);
      if (todayEarn == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemEarnCoinsQuestBinding((LinearLayout) rootView, allEarn, allEarnLayout, banner,
          buttonView, chatbiPrice, infoView, layoutA, layoutB, layoutBack, layoutC, layoutD,
          textView52, textView55, titleView, todayEarn);
    }
    // Turns the id left by the break into its resource name, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
