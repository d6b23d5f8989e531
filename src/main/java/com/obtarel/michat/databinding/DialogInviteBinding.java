/*
 * Gives typed access to the dialog_invite layout, whose ConstraintLayout root holds ten required
 * views. These are four nested ConstraintLayouts, an image view, a RecyclerView, a TabLayout and
 * three text views. inflate creates the tree and forwards it to bind, or a caller passes an
 * existing tree to bind. bind looks up the ten ids in a fixed order and gives up at the first one
 * it cannot find, throwing with that id's resource name, so a built binding holds every field.
 * Unlike the other dialog bindings here, the root type is ConstraintLayout, which is also what
 * getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout posterBg;

  @NonNull
  public final ImageView posterImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout posterBg,
      @NonNull ImageView posterImg, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.posterBg = posterBg;
    this.posterImg = posterImg;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use constraint-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. The branch below attaches,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves the failing id in place. For example,
      // if frame_layout through poster_img resolve but recyclerView is absent, the exception names
      // recyclerView, and tab_layout, text, text1 and text2 are never searched.
      id = R.id.frame_layout;
      ConstraintLayout frameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = (ConstraintLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.poster_bg;
      ConstraintLayout posterBg = (ConstraintLayout) rootView.findViewById(id);
      if (posterBg == null) {
        break missingId;
      }

      id = R.id.poster_img;
      ImageView posterImg = (ImageView) rootView.findViewById(id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // This cast needs the view with tab_layout as its id to be a material TabLayout.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must itself be a ConstraintLayout for
      // this cast to pass.
      return new DialogInviteBinding((ConstraintLayout) rootView, frameLayout, layout1, layout2,
          posterBg, posterImg, recyclerView, tabLayout, text, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
