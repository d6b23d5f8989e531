/*
 * Holds typed references to the views of the home_screen_dialog layout, so callers can reach each
 * child without repeating lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up every required child by id and either builds the binding or throws, naming
 * the first id it could not find. The binding stores only references and sets no listeners, text
 * or checked state. getRoot returns the outer ConstraintLayout, which the caller places on screen.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

/**
 * Instances cannot change after construction, because every field is final and set once. Every
 * field is non-null, because bind refuses to construct an instance while any lookup fails.
 */
public final class HomeScreenDialogBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which is also the view bind searched. It is kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * all1 and all2, like the price fields below, are RadioButtons found by their own ids. The
   * binding does not group them or track which one is checked.
   */
  @NonNull
  public final RadioButton all1;

  @NonNull
  public final RadioButton all2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  /**
   * Containers found inside the root by their own ids. They are not the root itself.
   */
  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RadioButton price10;

  @NonNull
  public final RadioButton price100;

  @NonNull
  public final RadioButton price20;

  @NonNull
  public final RadioButton price200;

  @NonNull
  public final RadioButton price30;

  @NonNull
  public final RadioButton price300;

  @NonNull
  public final RadioButton price301;

  @NonNull
  public final RadioButton price40;

  @NonNull
  public final RadioButton price400;

  @NonNull
  public final RadioButton price50;

  @NonNull
  public final RadioButton price500;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView textview;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The parameter order must match the call at the end of bind.
   */
  private HomeScreenDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton all1,
      @NonNull RadioButton all2, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull LinearLayout layout0, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RadioButton price10, @NonNull RadioButton price100, @NonNull RadioButton price20,
      @NonNull RadioButton price200, @NonNull RadioButton price30, @NonNull RadioButton price300,
      @NonNull RadioButton price301, @NonNull RadioButton price40, @NonNull RadioButton price400,
      @NonNull RadioButton price50, @NonNull RadioButton price500, @NonNull TextView select,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.all1 = all1;
    this.all2 = all2;
    this.close = close;
    this.confirm = confirm;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.price10 = price10;
    this.price100 = price100;
    this.price20 = price20;
    this.price200 = price200;
    this.price30 = price30;
    this.price300 = price300;
    this.price301 = price301;
    this.price40 = price40;
    this.price400 = price400;
    this.price50 = price50;
    this.price500 = price500;
    this.select = select;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to its concrete type.
    return rootView;
  }

  @NonNull
  public static HomeScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the root in XML have nothing to resolve
    // against and are not applied. The view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so the root receives layout parameters built by parent but is not
   * added to it. The root is added here only when attachToParent is true, and it is the root, not
   * the parent, that reaches bind. A true attachToParent needs a non-null parent, because addView
   * is called on it.
   */
  @NonNull
  public static HomeScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, all1 first and textview last, so only the first missing view
   * in that order is reported. For example, if price30 and select are both absent, the exception
   * names price30. After all lookups pass, the root must be a ConstraintLayout, otherwise the cast
   * throws ClassCastException instead.
   */
  @NonNull
  public static HomeScreenDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried.
    // Returning from inside the block is the only way to finish without an exception.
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

      id = R.id.layout0;
      LinearLayout layout0 = rootView.findViewById(id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.price10;
      RadioButton price10 = rootView.findViewById(id);
      if (price10 == null) {
        break missingId;
      }

      id = R.id.price100;
      RadioButton price100 = rootView.findViewById(id);
      if (price100 == null) {
        break missingId;
      }

      id = R.id.price20;
      RadioButton price20 = rootView.findViewById(id);
      if (price20 == null) {
        break missingId;
      }

      id = R.id.price200;
      RadioButton price200 = rootView.findViewById(id);
      if (price200 == null) {
        break missingId;
      }

      id = R.id.price30;
      RadioButton price30 = rootView.findViewById(id);
      if (price30 == null) {
        break missingId;
      }

      id = R.id.price300;
      RadioButton price300 = rootView.findViewById(id);
      if (price300 == null) {
        break missingId;
      }

      id = R.id.price301;
      RadioButton price301 = rootView.findViewById(id);
      if (price301 == null) {
        break missingId;
      }

      id = R.id.price40;
      RadioButton price40 = rootView.findViewById(id);
      if (price40 == null) {
        break missingId;
      }

      id = R.id.price400;
      RadioButton price400 = rootView.findViewById(id);
      if (price400 == null) {
        break missingId;
      }

      id = R.id.price50;
      RadioButton price50 = rootView.findViewById(id);
      if (price50 == null) {
        break missingId;
      }

      id = R.id.price500;
      RadioButton price500 = rootView.findViewById(id);
      if (price500 == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Every lookup succeeded here, and the arguments follow the constructor's parameter order.
      return new HomeScreenDialogBinding((ConstraintLayout) rootView, all1, all2, close, confirm,
          layout0, layout1, layout2, price10, price100, price20, price200, price30, price300,
          price301, price40, price400, price50, price500, select, textview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
