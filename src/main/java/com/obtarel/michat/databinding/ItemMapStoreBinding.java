/*
 * Binds the item_map_store layout, a RelativeLayout root holding the address and name text views
 * and a CheckBox, to final fields. bind looks up the three children by id. The root itself is
 * exposed a second time as mapitem. Both inflate overloads call bind on the freshly inflated view.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemMapStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mapStoreAddress;

  @NonNull
  public final TextView mapStoreName;

  @NonNull
  public final CheckBox mapStoreSelect;

  /**
   * Holds the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout mapitem;

  private ItemMapStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mapStoreAddress, @NonNull TextView mapStoreName,
      @NonNull CheckBox mapStoreSelect, @NonNull RelativeLayout mapitem) {
    this.rootView = rootView;
    this.mapStoreAddress = mapStoreAddress;
    this.mapStoreName = mapStoreName;
    this.mapStoreSelect = mapStoreSelect;
    this.mapitem = mapitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row rather than the parent.
    View root = inflater.inflate(R.layout.item_map_store, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three children are searched in order: address, name, select. The first one missing ends
    // the search.
    missingId: {
      id = R.id.map_store_address;
      TextView mapStoreAddress = rootView.findViewById(id);
      if (mapStoreAddress == null) {
        break missingId;
      }

      id = R.id.map_store_name;
      TextView mapStoreName = rootView.findViewById(id);
      if (mapStoreName == null) {
        break missingId;
      }

      id = R.id.map_store_select;
      CheckBox mapStoreSelect = rootView.findViewById(id);
      if (mapStoreSelect == null) {
        break missingId;
      }

      // No lookup is made for mapitem. The root view is cast and reused, so it cannot be missing
      // and never sets id.
      RelativeLayout mapitem = (RelativeLayout) rootView;

      // Both casts require the root to be a RelativeLayout; any other root throws
      // ClassCastException before a binding is made.
      return new ItemMapStoreBinding((RelativeLayout) rootView, mapStoreAddress, mapStoreName,
          mapStoreSelect, mapitem);
    }
    // Reached only by a break from one of the three lookups, never for mapitem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
