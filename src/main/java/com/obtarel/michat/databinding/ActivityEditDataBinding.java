/*
 * Ties the views of the activity_edit_data layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by ID and casts it to the field's type. It wraps the
 * title_bar view in an IncludeTitleBarBinding and passes everything to the private constructor.
 * The fields are set once and all point into the single tree that was bound, and getRoot returns
 * the top of that tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

/**
 * A view binding class for the layout file R.layout.activity_edit_data.
 */
public final class ActivityEditDataBinding implements ViewBinding {
  /** The root view of the associated layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Gender;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Guideline guideline82;

  @NonNull
  public final Guideline guideline83;

  @NonNull
  public final TextView hide;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so layout and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final ConstraintLayout layoutWoman;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectAge;

  @NonNull
  public final ImageView selectAvatar;

  @NonNull
  public final ImageView selectGender;

  @NonNull
  public final ImageView selectName;

  @NonNull
  public final LinearLayout shuoMingLayout;

  @NonNull
  public final TextView text;

  /**
   * Holds a nested binding for the included title bar rather than a raw view, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument
   * was found.
   */
  private ActivityEditDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Gender,
      @NonNull TextView age, @NonNull ImageView avatar, @NonNull Guideline guideline82,
      @NonNull Guideline guideline83, @NonNull TextView hide,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutAge, @NonNull ConstraintLayout layoutGender,
      @NonNull ConstraintLayout layoutWoman, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectAge,
      @NonNull ImageView selectAvatar, @NonNull ImageView selectGender,
      @NonNull ImageView selectName, @NonNull LinearLayout shuoMingLayout, @NonNull TextView text,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.Gender = Gender;
    this.age = age;
    this.avatar = avatar;
    this.guideline82 = guideline82;
    this.guideline83 = guideline83;
    this.hide = hide;
    this.layout = layout;
    this.layout2 = layout2;
    this.layoutAge = layoutAge;
    this.layoutGender = layoutGender;
    this.layoutWoman = layoutWoman;
    this.name = name;
    this.recyclerView = recyclerView;
    this.selectAge = selectAge;
    this.selectAvatar = selectAvatar;
    this.selectGender = selectGender;
    this.selectName = selectName;
    this.shuoMingLayout = shuoMingLayout;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. LayoutInflater.inflate with true would return the parent instead
    // of the layout's own root, which bind needs. The parent still lets the inflater build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before searching, so after any break id names the view that
    // was absent. The lookup order decides which view is reported when several are missing: with
    // both age and name absent, the error names age because it is checked first.
    missingId: {
      id = R.id.Gender;
      // findViewById searches rootView and all its descendants. A view with this ID but another
      // class fails with ClassCastException here, not with the missing-view error.
      TextView Gender = (TextView) rootView.findViewById(id);
      if (Gender == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = (TextView) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guideline82;
      Guideline guideline82 = (Guideline) rootView.findViewById(id);
      if (guideline82 == null) {
        break missingId;
      }

      id = R.id.guideline83;
      Guideline guideline83 = (Guideline) rootView.findViewById(id);
      if (guideline83 == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hide = (TextView) rootView.findViewById(id);
      if (hide == null) {
        break missingId;
      }

      // Taken directly rather than found by ID, so the layout's root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_age;
      ConstraintLayout layoutAge = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_Gender;
      ConstraintLayout layoutGender = (ConstraintLayout) rootView.findViewById(id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      ConstraintLayout layoutWoman = (ConstraintLayout) rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_age;
      ImageView selectAge = (ImageView) rootView.findViewById(id);
      if (selectAge == null) {
        break missingId;
      }

      id = R.id.select_avatar;
      ImageView selectAvatar = (ImageView) rootView.findViewById(id);
      if (selectAvatar == null) {
        break missingId;
      }

      id = R.id.select_Gender;
      ImageView selectGender = (ImageView) rootView.findViewById(id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.select_name;
      ImageView selectName = (ImageView) rootView.findViewById(id);
      if (selectName == null) {
        break missingId;
      }

      id = R.id.shuo_ming_layout;
      LinearLayout shuoMingLayout = (LinearLayout) rootView.findViewById(id);
      if (shuoMingLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View because the included layout gets its own binding below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Passes the included view to IncludeTitleBarBinding.bind as that binding's root; the
      // titleBar field stores the result, not the view.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new ActivityEditDataBinding((ConstraintLayout) rootView, Gender, age, avatar,
          guideline82, guideline83, hide, layout, layout2, layoutAge, layoutGender, layoutWoman,
          name, recyclerView, selectAge, selectAvatar, selectGender, selectName, shuoMingLayout,
          text, binding_titleBar);
    }
    // getResourceName gives the full package:type/entry form of the ID, which makes the message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a layout lacking any required view ends here with
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
