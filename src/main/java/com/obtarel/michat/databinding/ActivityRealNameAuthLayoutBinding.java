/*
 * Binds the activity_real_name_auth_layout views to typed fields: two EditText inputs, a check
 * box, several text views, three guidelines, a plain view and an included title bar. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up seventeen child
 * ids in a fixed order, and the three guidelines count among them. Removing any of these ids from
 * the layout, even one used only for positioning, makes bind throw a NullPointerException naming
 * that id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityRealNameAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Guidelines are ConstraintLayout positioning helpers, yet bind still requires all three to
   * exist.
   */
  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final EditText idcard;

  /**
   * Same object as rootView, set by casting in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView textView05;

  @NonNull
  public final TextView textView07;

  @NonNull
  public final TextView textView08;

  @NonNull
  public final TextView textView09;

  @NonNull
  public final TextView textView10;

  /**
   * The ids textview01 to textview03 differ in case from textView05 to textView10. R.id matches
   * the exact spelling, so both spellings must stay as they are in the layout.
   */
  @NonNull
  public final TextView textview01;

  @NonNull
  public final TextView textview02;

  @NonNull
  public final TextView textview03;

  /**
   * Nested binding over the included title bar view, not a view itself.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after all seventeen lookups and the title bar wrap have succeeded.
   */
  private ActivityRealNameAuthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn, @NonNull CheckBox checkBox, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline8, @NonNull EditText idcard,
      @NonNull ConstraintLayout layout, @NonNull EditText name, @NonNull TextView textView05,
      @NonNull TextView textView07, @NonNull TextView textView08, @NonNull TextView textView09,
      @NonNull TextView textView10, @NonNull TextView textview01, @NonNull TextView textview02,
      @NonNull TextView textview03, @NonNull IncludeTitleBarBinding titleBar, @NonNull View view2) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline8 = guideline8;
    this.idcard = idcard;
    this.layout = layout;
    this.name = name;
    this.textView05 = textView05;
    this.textView07 = textView07;
    this.textView08 = textView08;
    this.textView09 = textView09;
    this.textView10 = textView10;
    this.textview01 = textview01;
    this.textview02 = textview02;
    this.textview03 = textview03;
    this.titleBar = titleBar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind searches the layout root. Any attaching happens after
    // this, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path reports the exact view that failed.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.guideline74;
      Guideline guideline74 = rootView.findViewById(id);
      if (guideline74 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = rootView.findViewById(id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.idcard;
      EditText idcard = rootView.findViewById(id);
      if (idcard == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, after idcard was found and before name is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textView05;
      TextView textView05 = rootView.findViewById(id);
      if (textView05 == null) {
        break missingId;
      }

      id = R.id.textView07;
      TextView textView07 = rootView.findViewById(id);
      if (textView07 == null) {
        break missingId;
      }

      id = R.id.textView08;
      TextView textView08 = rootView.findViewById(id);
      if (textView08 == null) {
        break missingId;
      }

      id = R.id.textView09;
      TextView textView09 = rootView.findViewById(id);
      if (textView09 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textview01;
      TextView textview01 = rootView.findViewById(id);
      if (textview01 == null) {
        break missingId;
      }

      id = R.id.textview02;
      TextView textview02 = rootView.findViewById(id);
      if (textview02 == null) {
        break missingId;
      }

      id = R.id.textview03;
      TextView textview03 = rootView.findViewById(id);
      if (textview03 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only when title_bar exists. The found view becomes the nested binding stored in
      // titleBar.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityRealNameAuthLayoutBinding((ConstraintLayout) rootView, btn, checkBox,
          guideline74, guideline75, guideline8, idcard, layout, name, textView05, textView07,
          textView08, textView09, textView10, textview01, textview02, textview03, binding_titleBar,
          view2);
    }
    // Example: if view2 were missing, all sixteen earlier lookups and the title bar wrap would
    // have succeeded. The message would name view2, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
