/*
 * Holds typed, non-null references to the views of the activity_intimacy_rank layout: three rows
 * of avatars, scores and labels, a refreshable list with its footer, a two-button radio group,
 * header controls, guidelines and image views. Both inflate overloads inflate that layout and pass
 * its root to bind, which can also be called on a root inflated elsewhere. bind looks up each id
 * in the same order as the fields and builds the instance only when all of them are present; the
 * first absent one ends the search and is reported by resource name in a NullPointerException.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.component.IntimacyCircleImageView;
import com.tencent.qcloud.tim.uikit.component.gatherimage.ScaleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout.
 */
public final class ActivityIntimacyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final TextView barTitle;

  /**
   * ClassicsFooter comes from the SmartRefreshLayout library, the same one as the
   * smartRefreshLayout field.
   */
  @NonNull
  public final ClassicsFooter classicsFooter;

  /**
   * The first, second and thirdly groups share one shape, two IntimacyCircleImageView avatars plus
   * a score and a text TextView, and bind requires all twelve of these views.
   */
  @NonNull
  public final IntimacyCircleImageView firstAvatar1;

  @NonNull
  public final IntimacyCircleImageView firstAvatar2;

  @NonNull
  public final TextView firstScore;

  @NonNull
  public final TextView firstText;

  /**
   * The eight Guideline fields are still required by bind, so removing any guideline id from the
   * layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final Guideline guideline02;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final Guideline guideline06;

  @NonNull
  public final Guideline guideline07;

  @NonNull
  public final Guideline guideline08;

  @NonNull
  public final ImageView imageView4;

  /**
   * layout is not found by id but is the root cast to ConstraintLayout, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * line01 is typed as a plain View, so bind only checks that some view has this id, not its
   * class.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaleImageView scaleImageView;

  @NonNull
  public final ScaleImageView scaleImageView2;

  @NonNull
  public final ScaleImageView scaleImageView3;

  @NonNull
  public final IntimacyCircleImageView secondAvatar1;

  @NonNull
  public final IntimacyCircleImageView secondAvatar2;

  @NonNull
  public final TextView secondScore;

  @NonNull
  public final TextView secondText;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library, paired with classicsFooter.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IntimacyCircleImageView thirdlyAvatar1;

  @NonNull
  public final IntimacyCircleImageView thirdlyAvatar2;

  @NonNull
  public final TextView thirdlyScore;

  @NonNull
  public final TextView thirdlyText;

  /**
   * typeA and typeB are required individually; bind does not check whether they sit inside
   * radioGroup.
   */
  @NonNull
  public final RadioButton typeA;

  @NonNull
  public final RadioButton typeB;

  /**
   * The constructor only stores arguments; it is private, and its parameter order must match the
   * call at the end of bind, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ActivityIntimacyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBack, @NonNull TextView barTitle,
      @NonNull ClassicsFooter classicsFooter, @NonNull IntimacyCircleImageView firstAvatar1,
      @NonNull IntimacyCircleImageView firstAvatar2, @NonNull TextView firstScore,
      @NonNull TextView firstText, @NonNull Guideline guideline01, @NonNull Guideline guideline02,
      @NonNull Guideline guideline03, @NonNull Guideline guideline04,
      @NonNull Guideline guideline05, @NonNull Guideline guideline06,
      @NonNull Guideline guideline07, @NonNull Guideline guideline08, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layout, @NonNull View line01, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull ScaleImageView scaleImageView,
      @NonNull ScaleImageView scaleImageView2, @NonNull ScaleImageView scaleImageView3,
      @NonNull IntimacyCircleImageView secondAvatar1, @NonNull IntimacyCircleImageView secondAvatar2,
      @NonNull TextView secondScore, @NonNull TextView secondText,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IntimacyCircleImageView thirdlyAvatar1,
      @NonNull IntimacyCircleImageView thirdlyAvatar2, @NonNull TextView thirdlyScore,
      @NonNull TextView thirdlyText, @NonNull RadioButton typeA, @NonNull RadioButton typeB) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.barTitle = barTitle;
    this.classicsFooter = classicsFooter;
    this.firstAvatar1 = firstAvatar1;
    this.firstAvatar2 = firstAvatar2;
    this.firstScore = firstScore;
    this.firstText = firstText;
    this.guideline01 = guideline01;
    this.guideline02 = guideline02;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.guideline06 = guideline06;
    this.guideline07 = guideline07;
    this.guideline08 = guideline08;
    this.imageView4 = imageView4;
    this.layout = layout;
    this.line01 = line01;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.scaleImageView = scaleImageView;
    this.scaleImageView2 = scaleImageView2;
    this.scaleImageView3 = scaleImageView3;
    this.secondAvatar1 = secondAvatar1;
    this.secondAvatar2 = secondAvatar2;
    this.secondScore = secondScore;
    this.secondText = secondText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.thirdlyAvatar1 = thirdlyAvatar1;
    this.thirdlyAvatar2 = thirdlyAvatar2;
    this.thirdlyScore = thirdlyScore;
    this.thirdlyText = thirdlyText;
    this.typeA = typeA;
    this.typeB = typeB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the layout field.
    return rootView;
  }

  @NonNull
  public static ActivityIntimacyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntimacyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout's root rather than parent, which
    // bind needs; attaching is done by addView afterwards, and a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_intimacy_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntimacyRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to the single throw below; reaching the
    // return means all required views were found.
    missingId: {
      // Each step assigns id before searching, so on a break id names the view that failed;
      // lookups run top to bottom, so with both first_score and type_b absent the message names
      // first_score.
      id = R.id.bar_back;
      ImageView barBack = rootView.findViewById(id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.classicsFooter;
      ClassicsFooter classicsFooter = rootView.findViewById(id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.first_avatar1;
      IntimacyCircleImageView firstAvatar1 = rootView.findViewById(id);
      if (firstAvatar1 == null) {
        break missingId;
      }

      id = R.id.first_avatar2;
      IntimacyCircleImageView firstAvatar2 = rootView.findViewById(id);
      if (firstAvatar2 == null) {
        break missingId;
      }

      id = R.id.first_score;
      TextView firstScore = rootView.findViewById(id);
      if (firstScore == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.guideline01;
      Guideline guideline01 = rootView.findViewById(id);
      if (guideline01 == null) {
        break missingId;
      }

      id = R.id.guideline02;
      Guideline guideline02 = rootView.findViewById(id);
      if (guideline02 == null) {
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

      id = R.id.guideline06;
      Guideline guideline06 = rootView.findViewById(id);
      if (guideline06 == null) {
        break missingId;
      }

      id = R.id.guideline07;
      Guideline guideline07 = rootView.findViewById(id);
      if (guideline07 == null) {
        break missingId;
      }

      id = R.id.guideline08;
      Guideline guideline08 = rootView.findViewById(id);
      if (guideline08 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // No lookup and no null check here: a root that is not a ConstraintLayout fails with
      // ClassCastException before line01 is searched, and that exception is not the missing-view
      // one.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.line01;
      View line01 = rootView.findViewById(id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ScaleImageView and IntimacyCircleImageView lookups cast to those classes, so a view of
      // another class under these ids throws ClassCastException instead of the
      // NullPointerException below.
      id = R.id.scaleImageView;
      ScaleImageView scaleImageView = rootView.findViewById(id);
      if (scaleImageView == null) {
        break missingId;
      }

      id = R.id.scaleImageView2;
      ScaleImageView scaleImageView2 = rootView.findViewById(id);
      if (scaleImageView2 == null) {
        break missingId;
      }

      id = R.id.scaleImageView3;
      ScaleImageView scaleImageView3 = rootView.findViewById(id);
      if (scaleImageView3 == null) {
        break missingId;
      }

      id = R.id.second_avatar1;
      IntimacyCircleImageView secondAvatar1 = rootView.findViewById(id);
      if (secondAvatar1 == null) {
        break missingId;
      }

      id = R.id.second_avatar2;
      IntimacyCircleImageView secondAvatar2 = rootView.findViewById(id);
      if (secondAvatar2 == null) {
        break missingId;
      }

      id = R.id.second_score;
      TextView secondScore = rootView.findViewById(id);
      if (secondScore == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thirdly_avatar1;
      IntimacyCircleImageView thirdlyAvatar1 = rootView.findViewById(id);
      if (thirdlyAvatar1 == null) {
        break missingId;
      }

      id = R.id.thirdly_avatar2;
      IntimacyCircleImageView thirdlyAvatar2 = rootView.findViewById(id);
      if (thirdlyAvatar2 == null) {
        break missingId;
      }

      id = R.id.thirdly_score;
      TextView thirdlyScore = rootView.findViewById(id);
      if (thirdlyScore == null) {
        break missingId;
      }

      id = R.id.thirdly_text;
      TextView thirdlyText = rootView.findViewById(id);
      if (thirdlyText == null) {
        break missingId;
      }

      id = R.id.type_a;
      RadioButton typeA = rootView.findViewById(id);
      if (typeA == null) {
        break missingId;
      }

      id = R.id.type_b;
      RadioButton typeB = rootView.findViewById(id);
      if (typeB == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first argument and layout are both
      // the root, so the same view is stored twice.
      return new ActivityIntimacyRankBinding((ConstraintLayout) rootView, barBack, barTitle,
          classicsFooter, firstAvatar1, firstAvatar2, firstScore, firstText, guideline01,
          guideline02, guideline03, guideline04, guideline05, guideline06, guideline07, guideline08,
          imageView4, layout, line01, radioGroup, recyclerView, scaleImageView, scaleImageView2,
          scaleImageView3, secondAvatar1, secondAvatar2, secondScore, secondText, smartRefreshLayout,
          thirdlyAvatar1, thirdlyAvatar2, thirdlyScore, thirdlyText, typeA, typeB);
    }
    // getResourceName turns the int id into its package:type/entry name, so when type_b was the
    // first missing view the message ends in id/type_b.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
