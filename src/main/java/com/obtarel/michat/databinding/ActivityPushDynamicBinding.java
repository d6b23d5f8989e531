/*
 * Binds the views of the activity_push_dynamic layout to typed public fields, so callers reach
 * them without doing their own lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or they call bind directly on a root that
 * is already inflated. bind looks up sixteen child ids in a fixed order and builds the object only
 * when every lookup returns a view. Otherwise it throws a NullPointerException naming the first id
 * it could not find. After construction every field is final, so each one keeps pointing at the
 * same view.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.audio.ui.view.CommonSoundItemView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPushDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as the public
   * layout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addRecyclerView;

  @NonNull
  public final CommonSoundItemView audioBar;

  @NonNull
  public final ImageView audioClose;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText editInput;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * Not found by id: bind fills it by casting the root view, so it aliases rootView rather than
   * referring to a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView layoutPrice;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final MaterialCheckBox picturePay;

  @NonNull
  public final TextView priceSelect;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView send;

  @NonNull
  public final MaterialCheckBox topPay;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private ActivityPushDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addRecyclerView, @NonNull CommonSoundItemView audioBar,
      @NonNull ImageView audioClose, @NonNull LinearLayout audioLayout, @NonNull ImageView close,
      @NonNull TextInputEditText editInput, @NonNull TextView inputCount,
      @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout layout,
      @NonNull TextView layoutPrice, @NonNull View line, @NonNull RelativeLayout payLayout,
      @NonNull MaterialCheckBox picturePay, @NonNull TextView priceSelect,
      @NonNull TextView priceTitle, @NonNull TextView send, @NonNull MaterialCheckBox topPay) {
    this.rootView = rootView;
    this.addRecyclerView = addRecyclerView;
    this.audioBar = audioBar;
    this.audioClose = audioClose;
    this.audioLayout = audioLayout;
    this.close = close;
    this.editInput = editInput;
    this.inputCount = inputCount;
    this.inputLayout = inputLayout;
    this.layout = layout;
    this.layoutPrice = layoutPrice;
    this.line = line;
    this.payLayout = payLayout;
    this.picturePay = picturePay;
    this.priceSelect = priceSelect;
    this.priceTitle = priceTitle;
    this.send = send;
    this.topPay = topPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityPushDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is done by hand below, so bind always searches the layout's own tree.
    // A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_push_dynamic, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushDynamicBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block. The block ends in a return, so control
    // reaches the code after it only when a view was missing.
    missingId: {
      id = R.id.add_recyclerView;
      RecyclerView addRecyclerView = rootView.findViewById(id);
      if (addRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_bar;
      CommonSoundItemView audioBar = rootView.findViewById(id);
      if (audioBar == null) {
        break missingId;
      }

      id = R.id.audio_close;
      ImageView audioClose = rootView.findViewById(id);
      if (audioClose == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_input;
      TextInputEditText editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = rootView.findViewById(id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup: it throws ClassCastException if the layout root is not a
      // ConstraintLayout, and it leaves id unchanged.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_price;
      TextView layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.picture_pay;
      MaterialCheckBox picturePay = rootView.findViewById(id);
      if (picturePay == null) {
        break missingId;
      }

      id = R.id.price_select;
      TextView priceSelect = rootView.findViewById(id);
      if (priceSelect == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_pay;
      MaterialCheckBox topPay = rootView.findViewById(id);
      if (topPay == null) {
        break missingId;
      }

      return new ActivityPushDynamicBinding((ConstraintLayout) rootView, addRecyclerView, audioBar,
          audioClose, audioLayout, close, editInput, inputCount, inputLayout, layout, layoutPrice,
          line, payLayout, picturePay, priceSelect, priceTitle, send, topPay);
    }
    // Example: if audio_bar were absent, add_recyclerView would already have passed and id would
    // hold R.id.audio_bar. The message would then end with that id's full resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
