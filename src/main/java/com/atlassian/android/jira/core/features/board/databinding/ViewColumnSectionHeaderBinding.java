/*
 * Binds the view_column_section_header layout, a ConstraintLayout root, to ten required children:
 * four Guidelines, two plain Views, two ImageViews and two SecureTextViews. The inflate overloads
 * create the layout and hand its root to bind. bind looks each child up by id and aborts on the
 * first absent one with a NullPointerException that names it. Only when all ten are found does it
 * cast the root and call the private constructor, so every field of an instance is set and final.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewColumnSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that only supply positions for other children; they
   * render nothing but are still required by bind.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Typed only as View, like titleTouchTarget, so just the base View API, such as click listeners,
   * is available without a cast.
   */
  @NonNull
  public final View collapseTouchTarget;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView sectionCollapsedStateIv;

  @NonNull
  public final ImageView sectionHeaderIv;

  @NonNull
  public final SecureTextView sectionHeaderNameTv;

  @NonNull
  public final SecureTextView sectionIssueCountTv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View titleTouchTarget;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Reached only from bind, after all ten arguments have been checked against null.
   */
  private ViewColumnSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull View collapseTouchTarget,
      @NonNull Guideline endGuideline, @NonNull ImageView sectionCollapsedStateIv,
      @NonNull ImageView sectionHeaderIv, @NonNull SecureTextView sectionHeaderNameTv,
      @NonNull SecureTextView sectionIssueCountTv, @NonNull Guideline startGuideline,
      @NonNull View titleTouchTarget, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.collapseTouchTarget = collapseTouchTarget;
    this.endGuideline = endGuideline;
    this.sectionCollapsedStateIv = sectionCollapsedStateIv;
    this.sectionHeaderIv = sectionHeaderIv;
    this.sectionHeaderNameTv = sectionHeaderNameTv;
    this.sectionIssueCountTv = sectionIssueCountTv;
    this.startGuideline = startGuideline;
    this.titleTouchTarget = titleTouchTarget;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_column_section_header, parent, false);
    // A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view; for
    // example, a layout lacking titleTouchTarget passes eight lookups, reports titleTouchTarget,
    // and topGuideline is never checked.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.collapseTouchTarget;
      View collapseTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (collapseTouchTarget == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.sectionCollapsedStateIv;
      ImageView sectionCollapsedStateIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionCollapsedStateIv == null) {
        break missingId;
      }

      id = R.id.sectionHeaderIv;
      ImageView sectionHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderIv == null) {
        break missingId;
      }

      id = R.id.sectionHeaderNameTv;
      SecureTextView sectionHeaderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderNameTv == null) {
        break missingId;
      }

      id = R.id.sectionIssueCountTv;
      SecureTextView sectionIssueCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIssueCountTv == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.titleTouchTarget;
      View titleTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (titleTouchTarget == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new ViewColumnSectionHeaderBinding((ConstraintLayout) rootView, bottomGuideline,
          collapseTouchTarget, endGuideline, sectionCollapsedStateIv, sectionHeaderIv,
          sectionHeaderNameTv, sectionIssueCountTv, startGuideline, titleTouchTarget, topGuideline);
    }
    // getResourceName throws Resources.NotFoundException for an id absent from the resources,
    // replacing the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
