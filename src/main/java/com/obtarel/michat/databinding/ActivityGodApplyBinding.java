/*
 * Binds the activity_god_apply layout, including its paired title and content text views, to typed
 * final fields. The inflate overloads create the tree and pass its root to bind, which looks up
 * every required view in a fixed order. bind casts each view to its field's class and wraps the
 * title_bar view in an IncludeTitleBarBinding. The private constructor then stores the references
 * once, so every field points into the one tree that was bound.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

/**
 * A view binding class for the layout file R.layout.activity_god_apply.
 */
public final class ActivityGodApplyBinding implements ViewBinding {
  /** The root view of the associated layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView contentA;

  @NonNull
  public final TextView contentB;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root view: bind assigns rootView here instead of searching by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayoutCompat layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayoutCompat layoutWoman;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final TextView titleA;

  @NonNull
  public final TextView titleB;

  /**
   * Nested binding for the included title bar; its children are accessed through this object, not
   * looked up here.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private ActivityGodApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply,
      @NonNull TextView contentA, @NonNull TextView contentB, @NonNull ImageView image,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layout2,
      @NonNull LinearLayoutCompat layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayoutCompat layoutWoman, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull TextView titleA, @NonNull TextView titleB,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.apply = apply;
    this.contentA = contentA;
    this.contentB = contentB;
    this.image = image;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutWoman = layoutWoman;
    this.text1 = text1;
    this.text2 = text2;
    this.titleA = titleA;
    this.titleB = titleB;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGodApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGodApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than the parent. The parent
    // still shapes the root's layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_god_apply, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGodApplyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Because id is set before each search, a break leaves it holding the ID that was missing.
    // With content_b and title_a both absent, content_b is named because it is checked first.
    missingId: {
      id = R.id.apply;
      TextView apply = (TextView) rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.content_a;
      // findViewById also matches rootView itself and any descendant. A match of the wrong class
      // throws ClassCastException instead of the missing-view error.
      TextView contentA = (TextView) rootView.findViewById(id);
      if (contentA == null) {
        break missingId;
      }

      id = R.id.content_b;
      TextView contentB = (TextView) rootView.findViewById(id);
      if (contentB == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; another class fails this cast.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayoutCompat layout3 = (LinearLayoutCompat) rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = (LinearLayout) rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      LinearLayoutCompat layoutWoman = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = (AppCompatTextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = (AppCompatTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_a;
      TextView titleA = (TextView) rootView.findViewById(id);
      if (titleA == null) {
        break missingId;
      }

      id = R.id.title_b;
      TextView titleB = (TextView) rootView.findViewById(id);
      if (titleB == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included view is handed to IncludeTitleBarBinding.bind as its root, and the resulting
      // binding is stored in place of the view.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityGodApplyBinding((ConstraintLayout) rootView, apply, contentA, contentB,
          image, layout, layout2, layout3, layout4, layoutWoman, text1, text2, titleA, titleB,
          binding_titleBar);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with NullPointerException, so callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
