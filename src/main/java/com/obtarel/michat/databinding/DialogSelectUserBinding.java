/*
 * Wraps the dialog_select_user layout: it inflates the layout or takes an already inflated root,
 * finds each of its twenty-three required child views by id, and holds them in public final fields
 * next to the ConstraintLayout root. Control always runs from inflate to bind to the private
 * constructor. bind is the only place that checks that the views exist, so every field a caller
 * reads is non-null once an instance exists. No field changes after construction. View state, such
 * as which radio button is checked, lives in the views themselves.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogSelectUserBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with another top element
   * fails there with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all1;

  @NonNull
  public final RadioButton all2;

  @NonNull
  public final RadioButton all3;

  @NonNull
  public final RadioButton audio;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RadioGroup layout4;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final RadioButton price1;

  @NonNull
  public final RadioButton price2;

  @NonNull
  public final RadioButton price3;

  @NonNull
  public final RadioButton price4;

  @NonNull
  public final RadioButton price5;

  @NonNull
  public final RadioButton price6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextView select;

  @NonNull
  public final RadioButton text;

  @NonNull
  public final RadioButton video;

  @NonNull
  public final RadioButton woman;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   * The references are stored as given, with no further checks.
   */
  private DialogSelectUserBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton all1,
      @NonNull RadioButton all2, @NonNull RadioButton all3, @NonNull RadioButton audio,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RadioGroup layout4, @NonNull LinearLayout layoutWoman,
      @NonNull RadioButton man, @NonNull RadioButton price1, @NonNull RadioButton price2,
      @NonNull RadioButton price3, @NonNull RadioButton price4, @NonNull RadioButton price5,
      @NonNull RadioButton price6, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroup2, @NonNull TextView select, @NonNull RadioButton text,
      @NonNull RadioButton video, @NonNull RadioButton woman) {
    this.rootView = rootView;
    this.all1 = all1;
    this.all2 = all2;
    this.all3 = all3;
    this.audio = audio;
    this.close = close;
    this.confirm = confirm;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutWoman = layoutWoman;
    this.man = man;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.select = select;
    this.text = text;
    this.video = video;
    this.woman = woman;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so that the layout root itself comes back. It then
   * attaches that root by hand when asked. A non-null parent still supplies layout params during
   * inflation. When attachToParent is true, parent must be non-null for addView to be reached.
   */
  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below. For example, if all1 and all2 are found but all3 is not,
   * the block is left with id equal to R.id.all3, and the exception names only that view, even if
   * later ones are also absent.
   */
  @NonNull
  public static DialogSelectUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labelled block lets each failed lookup skip the return and reach the one shared error
    // path with a single break.
    missingId: {
      id = R.id.all1;
      RadioButton all1 = rootView.findViewById(id);
      if (all1 == null) {
        break missingId;
      }

      id = R.id.all2;
      RadioButton all2 = rootView.findViewById(id);
      if (all2 == null) {
        break missingId;
      }

      id = R.id.all3;
      RadioButton all3 = rootView.findViewById(id);
      if (all3 == null) {
        break missingId;
      }

      id = R.id.audio;
      RadioButton audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RadioGroup layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      LinearLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.man;
      RadioButton man = rootView.findViewById(id);
      if (man == null) {
        break missingId;
      }

      id = R.id.price1;
      RadioButton price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      RadioButton price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      RadioButton price3 = rootView.findViewById(id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      RadioButton price4 = rootView.findViewById(id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price5;
      RadioButton price5 = rootView.findViewById(id);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.price6;
      RadioButton price6 = rootView.findViewById(id);
      if (price6 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text;
      RadioButton text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video;
      RadioButton video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.woman;
      RadioButton woman = rootView.findViewById(id);
      if (woman == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new DialogSelectUserBinding((ConstraintLayout) rootView, all1, all2, all3, audio,
          close, confirm, layout2, layout3, layout4, layoutWoman, man, price1, price2, price3,
          price4, price5, price6, radioGroup, radioGroup2, select, text, video, woman);
    }
    // getResourceName turns the int id back into a package:type/entry name, so the message reads
    // like package:id/all3 rather than a raw number. It throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, before a caller can read any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
