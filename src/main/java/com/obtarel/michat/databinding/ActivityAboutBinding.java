/*
 * Wraps the views of the activity_about layout in one object, so callers get typed references
 * instead of repeated findViewById calls. Callers go through inflate, which builds the view tree
 * from the layout and passes it to bind, or they call bind directly on an existing tree. bind
 * looks up every required child by ID, and the private constructor only stores what bind found.
 * Each field is final, so a binding stays tied to the tree it was built from. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layout, since bind uses the one root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementChecBox;

  @NonNull
  public final RelativeLayout appyjfk;

  @NonNull
  public final TextView arguments1;

  @NonNull
  public final TextView arguments2;

  @NonNull
  public final LinearLayout argumentsLayout;

  @NonNull
  public final ImageView back;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView version;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementChecBox, @NonNull RelativeLayout appyjfk,
      @NonNull TextView arguments1, @NonNull TextView arguments2,
      @NonNull LinearLayout argumentsLayout, @NonNull ImageView back,
      @NonNull ConstraintLayout layout, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView version, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.agreementChecBox = agreementChecBox;
    this.appyjfk = appyjfk;
    this.arguments1 = arguments1;
    this.arguments2 = arguments2;
    this.argumentsLayout = argumentsLayout;
    this.back = back;
    this.layout = layout;
    this.logo = logo;
    this.name = name;
    this.version = version;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and bind receives the layout's own root rather than the parent. Attaching happens
    // below, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before calling findViewById, so a break leaves id holding the ID of
    // the view that failed. Lookups stop at the first miss: if both name and version were absent,
    // only name would be reported.
    missingId: {
      id = R.id.agreement_chec_box;
      CheckBox agreementChecBox = rootView.findViewById(id);
      if (agreementChecBox == null) {
        break missingId;
      }

      id = R.id.appyjfk;
      RelativeLayout appyjfk = rootView.findViewById(id);
      if (appyjfk == null) {
        break missingId;
      }

      id = R.id.arguments1;
      TextView arguments1 = rootView.findViewById(id);
      if (arguments1 == null) {
        break missingId;
      }

      id = R.id.arguments2;
      TextView arguments2 = rootView.findViewById(id);
      if (arguments2 == null) {
        break missingId;
      }

      id = R.id.arguments_layout;
      LinearLayout argumentsLayout = rootView.findViewById(id);
      if (argumentsLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-ID report.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, agreementChecBox, appyjfk,
          arguments1, arguments2, argumentsLayout, back, layout, logo, name, version, view3, view4);
    }
    // Reached only through a break; it turns the numeric id into its resource name, in the
    // package:id/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
