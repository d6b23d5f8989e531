/*
 * Wraps the view tree of the paid_photo_dialog_layout resource, whose root must be a
 * ConstraintLayout, and exposes seven of its child views as final public fields. Callers get an
 * instance from either inflate overload, which builds the tree and passes it to bind, or they call
 * bind directly on a tree they already hold. All lookups happen in bind; the constructor only
 * stores what it is given. After construction an instance never changes which views it points to.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.CustomRadioGroup;

public final class PaidPhotoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRadioGroup flowRadioGroup;

  /**
   * The three Guideline fields are required like any other child, so removing a guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final AppCompatTextView idCancel;

  @NonNull
  public final AppCompatTextView idConfirm;

  @NonNull
  public final LinearLayout layout;

  private PaidPhotoDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRadioGroup flowRadioGroup, @NonNull Guideline guideline03,
      @NonNull Guideline guideline04, @NonNull Guideline guideline05,
      @NonNull AppCompatTextView idCancel, @NonNull AppCompatTextView idConfirm,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.flowRadioGroup = flowRadioGroup;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.idCancel = idCancel;
    this.idConfirm = idConfirm;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidPhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidPhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.paid_photo_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidPhotoDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id whose view was
      // absent. For example, if only id_cancel is missing, the first four lookups succeed and the
      // exception names id_cancel.
      id = R.id.flowRadioGroup;
      CustomRadioGroup flowRadioGroup = rootView.findViewById(id);
      if (flowRadioGroup == null) {
        break missingId;
      }

      id = R.id.guideline03;
      Guideline guideline03 = rootView.findViewById(id);
      if (guideline03 == null) {
        break missingId;
      }

      id = R.id.guideline04;
      Guideline guideline04 = rootView.findViewById(id);
      if (guideline04 == null) {
        break missingId;
      }

      id = R.id.guideline05;
      Guideline guideline05 = rootView.findViewById(id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.id_cancel;
      AppCompatTextView idCancel = rootView.findViewById(id);
      if (idCancel == null) {
        break missingId;
      }

      id = R.id.id_confirm;
      AppCompatTextView idConfirm = rootView.findViewById(id);
      if (idConfirm == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child view was found.
      return new PaidPhotoDialogLayoutBinding((ConstraintLayout) rootView, flowRadioGroup,
          guideline03, guideline04, guideline05, idCancel, idConfirm, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
