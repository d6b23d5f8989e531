/*
 * Gives typed access to the views of the activity_sound_feed layout, which is built around the
 * app's custom audio views: a CommonSoundItemView, a LineWaveVoiceView and a RecordAudioView,
 * along with close and cancel controls and two text views. bind looks up ten children by id in a
 * fixed order, takes the root itself as recordContent, and either returns a fully populated
 * binding or throws with the first missing view's resource name. Since the root is cast to
 * RelativeLayout, the layout's top-level view must be one.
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
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.audio.ui.view.CommonSoundItemView;
import com.obtarel.michat.audio.ui.view.LineWaveVoiceView;
import com.obtarel.michat.audio.ui.view.RecordAudioView;

public final class ActivitySoundFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonSoundItemView audioBar;

  @NonNull
  public final ImageView audioClose;

  /**
   * Typed as plain View, so any view class placed at audio_empty_layout satisfies the lookup.
   */
  @NonNull
  public final View audioEmptyLayout;

  @NonNull
  public final ImageView closeRecord;

  @NonNull
  public final LineWaveVoiceView horvoiceview;

  @NonNull
  public final RecordAudioView ivRecording;

  @NonNull
  public final RelativeLayout layoutRecordAudio;

  @NonNull
  public final LinearLayout ppLayoutCancel;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout recordContent;

  @NonNull
  public final TextView recordTips;

  @NonNull
  public final TextView replyName;

  /**
   * Private; bind passes the root twice, once as rootView and once as recordContent.
   */
  private ActivitySoundFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonSoundItemView audioBar, @NonNull ImageView audioClose,
      @NonNull View audioEmptyLayout, @NonNull ImageView closeRecord,
      @NonNull LineWaveVoiceView horvoiceview, @NonNull RecordAudioView ivRecording,
      @NonNull RelativeLayout layoutRecordAudio, @NonNull LinearLayout ppLayoutCancel,
      @NonNull RelativeLayout recordContent, @NonNull TextView recordTips,
      @NonNull TextView replyName) {
    this.rootView = rootView;
    this.audioBar = audioBar;
    this.audioClose = audioClose;
    this.audioEmptyLayout = audioEmptyLayout;
    this.closeRecord = closeRecord;
    this.horvoiceview = horvoiceview;
    this.ivRecording = ivRecording;
    this.layoutRecordAudio = layoutRecordAudio;
    this.ppLayoutCancel = ppLayoutCancel;
    this.recordContent = recordContent;
    this.recordTips = recordTips;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout params without attaching; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sound_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so the id left after a break belongs to the view
    // that was missing; if audio_bar is found but audio_close is not, the message names
    // audio_close.
    missingId: {
      id = R.id.audio_bar;
      CommonSoundItemView audioBar = rootView.findViewById(R.id.audio_bar);
      if (audioBar == null) {
        break missingId;
      }

      id = R.id.audio_close;
      ImageView audioClose = rootView.findViewById(R.id.audio_close);
      if (audioClose == null) {
        break missingId;
      }

      id = R.id.audio_empty_layout;
      // Because the local is declared as View, no cast can fail for this lookup; only its absence
      // matters.
      View audioEmptyLayout = rootView.findViewById(R.id.audio_empty_layout);
      if (audioEmptyLayout == null) {
        break missingId;
      }

      id = R.id.close_record;
      ImageView closeRecord = rootView.findViewById(R.id.close_record);
      if (closeRecord == null) {
        break missingId;
      }

      id = R.id.horvoiceview;
      LineWaveVoiceView horvoiceview = rootView.findViewById(R.id.horvoiceview);
      if (horvoiceview == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      // ivRecording and horvoiceview are the app's own view classes, so a view of a different
      // class at these ids would fail the implicit cast from findViewById's generic return.
      RecordAudioView ivRecording = rootView.findViewById(R.id.iv_recording);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.layout_record_audio;
      RelativeLayout layoutRecordAudio = rootView.findViewById(R.id.layout_record_audio);
      if (layoutRecordAudio == null) {
        break missingId;
      }

      id = R.id.pp_layout_cancel;
      LinearLayout ppLayoutCancel = rootView.findViewById(R.id.pp_layout_cancel);
      if (ppLayoutCancel == null) {
        break missingId;
      }

      // The cast has no check and happens before record_tips and reply_name are looked up, so a
      // non-RelativeLayout root throws ClassCastException here even if those views are also
      // missing.
      RelativeLayout recordContent = (RelativeLayout) rootView;

      id = R.id.record_tips;
      TextView recordTips = rootView.findViewById(R.id.record_tips);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = rootView.findViewById(R.id.reply_name);
      if (replyName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast repeats the one above on the same
      // object.
      return new ActivitySoundFeedBinding((RelativeLayout) rootView, audioBar, audioClose,
          audioEmptyLayout, closeRecord, horvoiceview, ivRecording, layoutRecordAudio,
          ppLayoutCancel, recordContent, recordTips, replyName);
    }
    // Only a break reaches this point; the numeric id is converted to its resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
