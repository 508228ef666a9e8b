/*
 * Binds the backlog header row: title, issue count, sprint goal, collapse indicator, sprint menu,
 * a separator, three estimation badges with their Flow and Group helpers, and a top guideline.
 * inflate places the layout's content into the caller's parent and binds that parent, so getRoot
 * returns the parent. bind resolves the twelve children in field order and fails on the first
 * missing one, so a header binding either has every view or does not exist. Fields are final and
 * public for direct use by the caller.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewBacklogHeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView collapsedStateIndicatorIv;

  /**
   * A Flow is a ConstraintLayout virtual layout that positions the views it references, so
   * estimation arranges views rather than drawing content of its own.
   */
  @NonNull
  public final Flow estimation;

  @NonNull
  public final BadgeView estimationDone;

  /**
   * A Group applies its visibility to the views it references, so hiding estimationGroup hides
   * those views, not children of its own.
   */
  @NonNull
  public final Group estimationGroup;

  @NonNull
  public final BadgeView estimationInProgress;

  @NonNull
  public final BadgeView estimationTodo;

  @NonNull
  public final SecureTextView numberOfIssuesTv;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SecureTextView sprintGoalTv;

  /**
   * A FrameLayout rather than a button, so click handling is set on the frame itself.
   */
  @NonNull
  public final FrameLayout sprintMenuBtn;

  @NonNull
  public final SecureTextView titleTv;

  /**
   * The one guideline in this row, exposed so its position can be changed at runtime.
   */
  @NonNull
  public final Guideline topGuideLine;

  /**
   * Private; only bind calls it, once all twelve children are found.
   */
  private ViewBacklogHeaderItemBinding(@NonNull View rootView,
      @NonNull ImageView collapsedStateIndicatorIv, @NonNull Flow estimation,
      @NonNull BadgeView estimationDone, @NonNull Group estimationGroup,
      @NonNull BadgeView estimationInProgress, @NonNull BadgeView estimationTodo,
      @NonNull SecureTextView numberOfIssuesTv, @NonNull View separator,
      @NonNull SecureTextView sprintGoalTv, @NonNull FrameLayout sprintMenuBtn,
      @NonNull SecureTextView titleTv, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.collapsedStateIndicatorIv = collapsedStateIndicatorIv;
    this.estimation = estimation;
    this.estimationDone = estimationDone;
    this.estimationGroup = estimationGroup;
    this.estimationInProgress = estimationInProgress;
    this.estimationTodo = estimationTodo;
    this.numberOfIssuesTv = numberOfIssuesTv;
    this.separator = separator;
    this.sprintGoalTv = sprintGoalTv;
    this.sprintMenuBtn = sprintMenuBtn;
    this.titleTv = titleTv;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached to it and then searched; null fails here
    // with message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent, which is why bind is given parent and not a new
    // root.
    inflater.inflate(R.layout.view_backlog_header_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // The lookups run in the same order as the fields; each sets id first, so a break reports the
    // first missing one. E.g. if titleTv is absent, eleven lookups run and the message names
    // titleTv, while topGuideLine is never checked.
    missingId: {
      id = R.id.collapsedStateIndicatorIv;
      ImageView collapsedStateIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStateIndicatorIv == null) {
        break missingId;
      }

      id = R.id.estimation;
      Flow estimation = ViewBindings.findChildViewById(rootView, id);
      if (estimation == null) {
        break missingId;
      }

      id = R.id.estimationDone;
      BadgeView estimationDone = ViewBindings.findChildViewById(rootView, id);
      if (estimationDone == null) {
        break missingId;
      }

      id = R.id.estimationGroup;
      Group estimationGroup = ViewBindings.findChildViewById(rootView, id);
      if (estimationGroup == null) {
        break missingId;
      }

      id = R.id.estimationInProgress;
      BadgeView estimationInProgress = ViewBindings.findChildViewById(rootView, id);
      if (estimationInProgress == null) {
        break missingId;
      }

      id = R.id.estimationTodo;
      BadgeView estimationTodo = ViewBindings.findChildViewById(rootView, id);
      if (estimationTodo == null) {
        break missingId;
      }

      id = R.id.numberOfIssuesTv;
      SecureTextView numberOfIssuesTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfIssuesTv == null) {
        break missingId;
      }

      id = R.id.separator;
      // Unlike the other lookups, this inferred type is View, so no narrower type is required of
      // the separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sprintGoalTv;
      SecureTextView sprintGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (sprintGoalTv == null) {
        break missingId;
      }

      id = R.id.sprintMenuBtn;
      FrameLayout sprintMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (sprintMenuBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topGuideLine;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so the parent may be any container type.
      return new ViewBacklogHeaderItemBinding((View) rootView, collapsedStateIndicatorIv, estimation,
          estimationDone, estimationGroup, estimationInProgress, estimationTodo, numberOfIssuesTv,
          separator, sprintGoalTv, sprintMenuBtn, titleTv, topGuideLine);
    }
    // Resolves the failing id to its package:id/name string so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
