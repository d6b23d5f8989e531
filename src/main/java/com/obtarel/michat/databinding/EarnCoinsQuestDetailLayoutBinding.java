/*
 * Binds the earn_coins_quest_detail_layout tree: a FrameLayout root holding a close control, two
 * PhotoView images with a loading bar, a scroll view, a sound checkbox, a JzvdStdTwo player and a
 * WebView. inflate builds the tree and delegates to bind. bind looks up each child by ID in a
 * fixed order and either returns an instance with every field set or throws, naming the first
 * missing ID. The layout field is the root view itself, so layout and getRoot() return the same
 * object.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.JzvdStdTwo;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class EarnCoinsQuestDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final PhotoView imageView0;

  @NonNull
  public final ProgressBar imgLoading;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CheckBox soundVolume;

  @NonNull
  public final JzvdStdTwo videoPlayer;

  @NonNull
  public final WebView webView;

  /**
   * Private: only bind creates instances, after confirming that all nine looked-up views are
   * present.
   */
  private EarnCoinsQuestDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView close, @NonNull FrameLayout imageLayout, @NonNull PhotoView imageView,
      @NonNull PhotoView imageView0, @NonNull ProgressBar imgLoading, @NonNull FrameLayout layout,
      @NonNull ScrollView scrollView, @NonNull CheckBox soundVolume, @NonNull JzvdStdTwo videoPlayer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.imageView0 = imageView0;
    this.imgLoading = imgLoading;
    this.layout = layout;
    this.scrollView = scrollView;
    this.soundVolume = soundVolume;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnCoinsQuestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnCoinsQuestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attach is forced to false, and attachment
    // happens below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.earn_coins_quest_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnCoinsQuestDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was absent.
    // For example, if close through imageView are found but imageView0 is not, id equals
    // R.id.imageView0 when control jumps to the error below.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      PhotoView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView0;
      PhotoView imageView0 = rootView.findViewById(id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ProgressBar imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // No lookup and no id update here, because layout is the root itself cast to FrameLayout. If
      // the root is another type, this throws ClassCastException rather than the missing-ID error
      // below.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sound_volume;
      CheckBox soundVolume = rootView.findViewById(id);
      if (soundVolume == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdTwo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and layout are passed as the same object, so both fields point at the root.
      return new EarnCoinsQuestDetailLayoutBinding((FrameLayout) rootView, close, imageLayout,
          imageView, imageView0, imgLoading, layout, scrollView, soundVolume, videoPlayer, webView);
    }
    // Reached only through a break, so id is the ID of the last lookup, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
