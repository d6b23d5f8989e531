/*
 * Holds typed references to the thirteen required child views of a dialog layout rooted in a
 * LinearLayout. The views are three text views at the top, two RadioGroups with five RadioButtons,
 * a close icon and two more labels. Instances come only from bind, which inflate calls after
 * inflating the layout resource detached. bind resolves every view by id and either returns a
 * fully populated binding or throws. The binding keeps the groups and buttons as independent
 * fields, so any grouping or checked-state logic belongs to the code that uses these references.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class SdSuoDingDuiFangDialogLayoutABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView chatbi;

  @NonNull
  public final AppCompatTextView evaluateName;

  @NonNull
  public final AppCompatTextView idConfirm;

  @NonNull
  public final RadioButton radioButtonA;

  @NonNull
  public final RadioButton radioButtonB;

  @NonNull
  public final RadioButton radioButtonC;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView sdQmdjsDialogClose;

  @NonNull
  public final RadioGroup suoDingType;

  @NonNull
  public final RadioButton suoDingTypeA;

  @NonNull
  public final RadioButton suoDingTypeB;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  private SdSuoDingDuiFangDialogLayoutABinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chatbi, @NonNull AppCompatTextView evaluateName,
      @NonNull AppCompatTextView idConfirm, @NonNull RadioButton radioButtonA,
      @NonNull RadioButton radioButtonB, @NonNull RadioButton radioButtonC,
      @NonNull RadioGroup radioGroup, @NonNull ImageView sdQmdjsDialogClose,
      @NonNull RadioGroup suoDingType, @NonNull RadioButton suoDingTypeA,
      @NonNull RadioButton suoDingTypeB, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8) {
    this.rootView = rootView;
    this.chatbi = chatbi;
    this.evaluateName = evaluateName;
    this.idConfirm = idConfirm;
    this.radioButtonA = radioButtonA;
    this.radioButtonB = radioButtonB;
    this.radioButtonC = radioButtonC;
    this.radioGroup = radioGroup;
    this.sdQmdjsDialogClose = sdQmdjsDialogClose;
    this.suoDingType = suoDingType;
    this.suoDingTypeA = suoDingTypeA;
    this.suoDingTypeB = suoDingTypeB;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a freshly inflated view.
    return rootView;
  }

  @NonNull
  public static SdSuoDingDuiFangDialogLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container, such as code that hands the view to a
    // dialog; the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdSuoDingDuiFangDialogLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false, then attaches explicitly only when asked. This keeps
    // the parent's layout params while still giving bind the inflated root rather than the parent,
    // which attaching during inflate would return.
    View root = inflater.inflate(R.layout.sd_suo_ding_dui_fang_dialog_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdSuoDingDuiFangDialogLayoutABinding bind(@NonNull View rootView) {
    int id;
    // Labeled block covering thirteen lookups in the order written. The first null breaks out with
    // id still set to that view's id, and none of the remaining views are searched. For example, a
    // layout lacking radio_button_b reports that id even if textView8 is also absent.
    missingId: {
      id = R.id.chatbi;
      AppCompatTextView chatbi = rootView.findViewById(id);
      if (chatbi == null) {
        break missingId;
      }

      id = R.id.evaluate_name;
      AppCompatTextView evaluateName = rootView.findViewById(id);
      if (evaluateName == null) {
        break missingId;
      }

      id = R.id.id_confirm;
      AppCompatTextView idConfirm = rootView.findViewById(id);
      if (idConfirm == null) {
        break missingId;
      }

      id = R.id.radio_button_a;
      RadioButton radioButtonA = rootView.findViewById(id);
      if (radioButtonA == null) {
        break missingId;
      }

      id = R.id.radio_button_b;
      RadioButton radioButtonB = rootView.findViewById(id);
      if (radioButtonB == null) {
        break missingId;
      }

      id = R.id.radio_button_c;
      RadioButton radioButtonC = rootView.findViewById(id);
      if (radioButtonC == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sd_qmdjs_dialog_close;
      ImageView sdQmdjsDialogClose = rootView.findViewById(id);
      if (sdQmdjsDialogClose == null) {
        break missingId;
      }

      id = R.id.suo_ding_type;
      RadioGroup suoDingType = rootView.findViewById(id);
      if (suoDingType == null) {
        break missingId;
      }

      id = R.id.suo_ding_type_a;
      RadioButton suoDingTypeA = rootView.findViewById(id);
      if (suoDingTypeA == null) {
        break missingId;
      }

      id = R.id.suo_ding_type_b;
      RadioButton suoDingTypeB = rootView.findViewById(id);
      if (suoDingTypeB == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind can only accept the dialog's own root view,
      // not a child or a wrapper around it.
      return new SdSuoDingDuiFangDialogLayoutABinding((LinearLayout) rootView, chatbi, evaluateName,
          idConfirm, radioButtonA, radioButtonB, radioButtonC, radioGroup, sdQmdjsDialogClose,
          suoDingType, suoDingTypeA, suoDingTypeB, textView7, textView8);
    }
    // Runs only after a break, with id naming the missing view; the NullPointerException message
    // carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
