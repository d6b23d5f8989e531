/*
 * Wraps an inflated settings layout so its views can be reached as typed final fields instead of
 * repeated lookups. Instances come only from bind, either called directly or through inflate,
 * which builds the view tree first and then hands it to bind. bind looks up each required child by
 * id in a fixed order and either returns a fully populated binding or throws, naming the first
 * absent view. The root must be a ConstraintLayout, and the title_bar child is wrapped in its own
 * IncludeTitleBarBinding, so any change to the layout's ids or view types must be matched by the
 * lookups here.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Holds the same object that bind received; getRoot returns it, and the layout field points to
   * it as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout blackList;

  @NonNull
  public final TextView cache;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final RelativeLayout clearChatlog;

  @NonNull
  public final RelativeLayout etysbhzy;

  @NonNull
  public final TextView exit;

  @NonNull
  public final RelativeLayout grxxbhzc;

  @NonNull
  public final RelativeLayout grxxgxqd;

  @NonNull
  public final RelativeLayout hide;

  /**
   * Not looked up by id: bind assigns the root itself here, so layout and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout messageVolume;

  @NonNull
  public final RelativeLayout realNameAuth;

  @NonNull
  public final MaterialCheckBox select;

  @NonNull
  public final ImageView selectPassword;

  @NonNull
  public final RelativeLayout sjgrxxqd;

  @NonNull
  public final TextView textPassword;

  /**
   * Nested binding built from the title_bar child, giving typed access to the views inside that
   * included bar.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RelativeLayout yhxwgf;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout about,
      @NonNull RelativeLayout blackList, @NonNull TextView cache,
      @NonNull RelativeLayout clearCache, @NonNull RelativeLayout clearChatlog,
      @NonNull RelativeLayout etysbhzy, @NonNull TextView exit,
      @NonNull RelativeLayout grxxbhzc, @NonNull RelativeLayout grxxgxqd,
      @NonNull RelativeLayout hide, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutPassword, @NonNull RelativeLayout logout,
      @NonNull RelativeLayout messageVolume, @NonNull RelativeLayout realNameAuth,
      @NonNull MaterialCheckBox select, @NonNull ImageView selectPassword,
      @NonNull RelativeLayout sjgrxxqd, @NonNull TextView textPassword,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull RelativeLayout yhxwgf) {
    this.rootView = rootView;
    this.about = about;
    this.blackList = blackList;
    this.cache = cache;
    this.clearCache = clearCache;
    this.clearChatlog = clearChatlog;
    this.etysbhzy = etysbhzy;
    this.exit = exit;
    this.grxxbhzc = grxxbhzc;
    this.grxxgxqd = grxxgxqd;
    this.hide = hide;
    this.layout = layout;
    this.layoutPassword = layoutPassword;
    this.logout = logout;
    this.messageVolume = messageVolume;
    this.realNameAuth = realNameAuth;
    this.select = select;
    this.selectPassword = selectPassword;
    this.sjgrxxqd = sjgrxxqd;
    this.textPassword = textPassword;
    this.titleBar = titleBar;
    this.yhxwgf = yhxwgf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the attach is left to the next step; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result leaves id holding exactly that view's
    // id; for example, if about and black_list are found but cache is not, id is the cache id when
    // control reaches the throw.
    missingId: {
      id = R.id.about;
      // findViewById searches the root and all of its descendants, so these views may be nested at
      // any depth.
      RelativeLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      id = R.id.black_list;
      RelativeLayout blackList = rootView.findViewById(R.id.black_list);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = rootView.findViewById(R.id.cache);
      if (cache == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      RelativeLayout clearCache = rootView.findViewById(R.id.clear_cache);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_chatlog;
      RelativeLayout clearChatlog = rootView.findViewById(R.id.clear_chatlog);
      if (clearChatlog == null) {
        break missingId;
      }

      id = R.id.etysbhzy;
      RelativeLayout etysbhzy = rootView.findViewById(R.id.etysbhzy);
      if (etysbhzy == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      id = R.id.grxxbhzc;
      RelativeLayout grxxbhzc = rootView.findViewById(R.id.grxxbhzc);
      if (grxxbhzc == null) {
        break missingId;
      }

      id = R.id.grxxgxqd;
      RelativeLayout grxxgxqd = rootView.findViewById(R.id.grxxgxqd);
      if (grxxgxqd == null) {
        break missingId;
      }

      id = R.id.hide;
      RelativeLayout hide = rootView.findViewById(R.id.hide);
      if (hide == null) {
        break missingId;
      }

      // The cast has no null or type check and runs before layout_password is looked up, so a root
      // that is not a ConstraintLayout fails here with ClassCastException, even if later views are
      // also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_password;
      ConstraintLayout layoutPassword = rootView.findViewById(R.id.layout_password);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message_volume;
      RelativeLayout messageVolume = rootView.findViewById(R.id.message_volume);
      if (messageVolume == null) {
        break missingId;
      }

      id = R.id.real_name_auth;
      RelativeLayout realNameAuth = rootView.findViewById(R.id.real_name_auth);
      if (realNameAuth == null) {
        break missingId;
      }

      id = R.id.select;
      MaterialCheckBox select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_password;
      ImageView selectPassword = rootView.findViewById(R.id.select_password);
      if (selectPassword == null) {
        break missingId;
      }

      id = R.id.sjgrxxqd;
      RelativeLayout sjgrxxqd = rootView.findViewById(R.id.sjgrxxqd);
      if (sjgrxxqd == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextView textPassword = rootView.findViewById(R.id.text_password);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The presence check above runs before wrapping, so a missing include is reported as
      // title_bar by name.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.yhxwgf;
      RelativeLayout yhxwgf = rootView.findViewById(R.id.yhxwgf);
      if (yhxwgf == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, about, blackList, cache,
          clearCache, clearChatlog, etysbhzy, exit, grxxbhzc, grxxgxqd, hide, layout,
          layoutPassword, logout, messageVolume, realNameAuth, select, selectPassword, sjgrxxqd,
          textPassword, binding_titleBar, yhxwgf);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message. The local variable can share the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
