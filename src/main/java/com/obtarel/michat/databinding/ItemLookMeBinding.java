/*
 * Binds the six children of the item_look_me layout to final fields: the age, call, date, location
 * and name text views and the avatar image view, under a ConstraintLayout root. inflate builds the
 * row and passes it to bind; bind can also be called on a row that was inflated elsewhere. No
 * field can be null once a binding exists, because bind throws before construction if any lookup
 * fails.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemLookMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  /**
   * The only image view in this row; the other five children are text views.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private ItemLookMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView avatar, @NonNull TextView call, @NonNull TextView date,
      @NonNull TextView location, @NonNull TextView name) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.call = call;
    this.date = date;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is always the row. A parent, if given, only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_look_me, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order is age, avatar, call, date, location, name. If age and avatar exist but
    // call does not, id is R.id.call at the break, and the later three are never looked up.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLookMeBinding((ConstraintLayout) rootView, age, avatar, call, date, location,
          name);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
