/*
 * Binds the activity_god_apply_a layout to typed final fields, including AppCompat views and an
 * included title bar. inflate creates the tree without attaching it through the inflater,
 * optionally adds it to a parent, and then calls bind. bind resolves each required view by ID and
 * casts it to the declared class. It builds a nested IncludeTitleBarBinding, and only when all
 * lookups succeed does it call the private constructor. If any lookup fails, bind ends with an
 * exception naming that ID.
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
 * A view binding class for the layout file R.layout.activity_god_apply_a.
 */
public final class ActivityGodApplyABinding implements ViewBinding {
  /** The root view of the associated layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView image;

  /**
   * The root view itself, assigned in bind without a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Declared as LinearLayoutCompat, so the layout must use that class or a subclass at this ID; a
   * plain LinearLayout would fail the cast in bind.
   */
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
  public final TextView textView001;

  @NonNull
  public final TextView textView002;

  @NonNull
  public final TextView textView003;

  @NonNull
  public final TextView textView004;

  /**
   * A nested binding rather than a View; the title bar's children are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityGodApplyABinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply,
      @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull LinearLayout layout2,
      @NonNull LinearLayoutCompat layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayoutCompat layoutWoman, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull TextView textView001,
      @NonNull TextView textView002, @NonNull TextView textView003, @NonNull TextView textView004,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.apply = apply;
    this.image = image;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutWoman = layoutWoman;
    this.text1 = text1;
    this.text2 = text2;
    this.textView001 = textView001;
    this.textView002 = textView002;
    this.textView003 = textView003;
    this.textView004 = textView004;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGodApplyABinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGodApplyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires. With
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_god_apply_a, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGodApplyABinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before every search, so after a break it holds the failing ID. With both text1
    // and text_view004 absent, text1 is reported because it is checked earlier.
    missingId: {
      id = R.id.apply;
      TextView apply = (TextView) rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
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
      // A view found under this ID but not an AppCompatTextView throws ClassCastException rather
      // than the missing-view error.
      AppCompatTextView text1 = (AppCompatTextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = (AppCompatTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_view001;
      TextView textView001 = (TextView) rootView.findViewById(id);
      if (textView001 == null) {
        break missingId;
      }

      id = R.id.text_view002;
      TextView textView002 = (TextView) rootView.findViewById(id);
      if (textView002 == null) {
        break missingId;
      }

      id = R.id.text_view003;
      TextView textView003 = (TextView) rootView.findViewById(id);
      if (textView003 == null) {
        break missingId;
      }

      id = R.id.text_view004;
      TextView textView004 = (TextView) rootView.findViewById(id);
      if (textView004 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view becomes the root of IncludeTitleBarBinding, and only that binding is kept.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityGodApplyABinding((ConstraintLayout) rootView, apply, image, layout, layout2,
          layout3, layout4, layoutWoman, text1, text2, textView001, textView002, textView003,
          textView004, binding_titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding with NullPointerException; no instance is created for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
