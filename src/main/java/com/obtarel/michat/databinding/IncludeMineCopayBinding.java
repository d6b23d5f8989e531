/*
 * Binds the include_mine_copay layout, a LinearLayout root holding three MaterialCheckBox and six
 * TextView children. The root is exposed both through getRoot and as the field linearLayout.
 * inflate builds the hierarchy and passes it to bind. bind checks every child id in a fixed order
 * and throws naming the first one it cannot find. The binding stores references only, and checked
 * state and text are held by the views themselves.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class IncludeMineCopayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chatPay, videoPay and voicePay are MaterialCheckBoxes looked up independently. Nothing here
   * links them or makes them exclusive.
   */
  @NonNull
  public final MaterialCheckBox chatPay;

  /**
   * chatSelect, videoSelect and voiceSelect are separate TextViews, each found by its own id.
   */
  @NonNull
  public final TextView chatSelect;

  /**
   * This is the same object as rootView, not a child view, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final MaterialCheckBox videoPay;

  @NonNull
  public final TextView videoSelect;

  @NonNull
  public final MaterialCheckBox voicePay;

  @NonNull
  public final TextView voiceSelect;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   * The parameter order must match the call in bind.
   */
  private IncludeMineCopayBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chatPay, @NonNull TextView chatSelect,
      @NonNull LinearLayout linearLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull MaterialCheckBox videoPay, @NonNull TextView videoSelect,
      @NonNull MaterialCheckBox voicePay, @NonNull TextView voiceSelect) {
    this.rootView = rootView;
    this.chatPay = chatPay;
    this.chatSelect = chatSelect;
    this.linearLayout = linearLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.videoPay = videoPay;
    this.videoSelect = videoSelect;
    this.voicePay = voicePay;
    this.voiceSelect = voiceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineCopayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineCopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent supplies only layout parameters. The explicit addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_mine_copay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order chat_pay, chat_select, text1, text2, text3, video_pay,
   * video_select, voice_pay, voice_select. For example, with text3 and voice_pay both absent, the
   * exception names text3.
   */
  @NonNull
  public static IncludeMineCopayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.chat_pay;
      MaterialCheckBox chatPay = rootView.findViewById(id);
      if (chatPay == null) {
        break missingId;
      }

      id = R.id.chat_select;
      TextView chatSelect = rootView.findViewById(id);
      if (chatSelect == null) {
        break missingId;
      }

      // This field is taken from the root rather than looked up. The cast throws
      // ClassCastException if the root is not a LinearLayout, which can only happen after chat_pay
      // and chat_select are found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.video_pay;
      MaterialCheckBox videoPay = rootView.findViewById(id);
      if (videoPay == null) {
        break missingId;
      }

      id = R.id.video_select;
      TextView videoSelect = rootView.findViewById(id);
      if (videoSelect == null) {
        break missingId;
      }

      id = R.id.voice_pay;
      MaterialCheckBox voicePay = rootView.findViewById(id);
      if (voicePay == null) {
        break missingId;
      }

      id = R.id.voice_select;
      TextView voiceSelect = rootView.findViewById(id);
      if (voiceSelect == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and linearLayout hold the same LinearLayout.
      return new IncludeMineCopayBinding((LinearLayout) rootView, chatPay, chatSelect, linearLayout,
          text1, text2, text3, videoPay, videoSelect, voicePay, voiceSelect);
    }
    // The message carries the resource name of the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
