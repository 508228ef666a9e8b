/*
 * Gives typed access to the twenty-two required child views of the view_column_issue_item layout,
 * whose root is a ConstraintLayout. Control always ends in bind: the inflate overloads create the
 * layout and pass its root there. bind looks up every child by id in a fixed order, wraps the
 * daysInColumnContainer child in a ViewDaysInColumnBinding, and only then calls the private
 * constructor. A single missing id aborts the whole lookup with a NullPointerException, so an
 * instance either has all twenty-two fields set or does not exist.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.TagView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewColumnIssueItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires; it is the same
   * object as the cast argument passed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assigneeIv;

  /**
   * Typed only as View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View cardColorAccent;

  @NonNull
  public final ImageView checkmarkIv;

  @NonNull
  public final SecureTextView childIssuesTv;

  /**
   * Guidelines and barriers are ConstraintLayout helpers that position other children and draw
   * nothing; they are bound like any other view, so a layout that drops one makes bind fail.
   */
  @NonNull
  public final Guideline colorViewInset;

  @NonNull
  public final Guideline contentInsetEnd;

  @NonNull
  public final Barrier contentInsetStart;

  @NonNull
  public final ImageView coverImage;

  /**
   * Nested binding rather than a View: the container's own children are reached through this
   * object.
   */
  @NonNull
  public final ViewDaysInColumnBinding daysInColumnContainer;

  @NonNull
  public final ImageView devStatusIv;

  @NonNull
  public final LozengeView dueDateLv;

  @NonNull
  public final TagView epicTv;

  @NonNull
  public final BadgeView estimateTv;

  @NonNull
  public final SecureTextView extraFieldsTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final ImageView issueTypeIv;

  @NonNull
  public final SecureTextView keyTv;

  /**
   * FlexboxLayout is a ViewGroup that wraps its children onto new lines as space runs out, so
   * children added here are arranged by it rather than by the parent ConstraintLayout.
   */
  @NonNull
  public final FlexboxLayout labelContainer;

  @NonNull
  public final Barrier midBarrier;

  @NonNull
  public final LozengeView parentLv;

  @NonNull
  public final ImageView priorityIv;

  @NonNull
  public final SecureTextView summaryTv;

  private ViewColumnIssueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assigneeIv, @NonNull View cardColorAccent, @NonNull ImageView checkmarkIv,
      @NonNull SecureTextView childIssuesTv, @NonNull Guideline colorViewInset,
      @NonNull Guideline contentInsetEnd, @NonNull Barrier contentInsetStart,
      @NonNull ImageView coverImage, @NonNull ViewDaysInColumnBinding daysInColumnContainer,
      @NonNull ImageView devStatusIv, @NonNull LozengeView dueDateLv, @NonNull TagView epicTv,
      @NonNull BadgeView estimateTv, @NonNull SecureTextView extraFieldsTv,
      @NonNull ImageView flagIv, @NonNull ImageView issueTypeIv, @NonNull SecureTextView keyTv,
      @NonNull FlexboxLayout labelContainer, @NonNull Barrier midBarrier,
      @NonNull LozengeView parentLv, @NonNull ImageView priorityIv,
      @NonNull SecureTextView summaryTv) {
    this.rootView = rootView;
    this.assigneeIv = assigneeIv;
    this.cardColorAccent = cardColorAccent;
    this.checkmarkIv = checkmarkIv;
    this.childIssuesTv = childIssuesTv;
    this.colorViewInset = colorViewInset;
    this.contentInsetEnd = contentInsetEnd;
    this.contentInsetStart = contentInsetStart;
    this.coverImage = coverImage;
    this.daysInColumnContainer = daysInColumnContainer;
    this.devStatusIv = devStatusIv;
    this.dueDateLv = dueDateLv;
    this.epicTv = epicTv;
    this.estimateTv = estimateTv;
    this.extraFieldsTv = extraFieldsTv;
    this.flagIv = flagIv;
    this.issueTypeIv = issueTypeIv;
    this.keyTv = keyTv;
    this.labelContainer = labelContainer;
    this.midBarrier = midBarrier;
    this.parentLv = parentLv;
    this.priorityIv = priorityIv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of parent; parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_column_issue_item, parent, false);
    // With a null parent, true here ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnIssueItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single error exit: every failed lookup breaks here with id
    // already set to the view it was looking for.
    missingId: {
      id = R.id.assigneeIv;
      ImageView assigneeIv = ViewBindings.findChildViewById(rootView, id);
      if (assigneeIv == null) {
        break missingId;
      }

      id = R.id.cardColorAccent;
      View cardColorAccent = ViewBindings.findChildViewById(rootView, id);
      if (cardColorAccent == null) {
        break missingId;
      }

      id = R.id.checkmarkIv;
      ImageView checkmarkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIv == null) {
        break missingId;
      }

      id = R.id.childIssuesTv;
      SecureTextView childIssuesTv = ViewBindings.findChildViewById(rootView, id);
      if (childIssuesTv == null) {
        break missingId;
      }

      id = R.id.colorViewInset;
      Guideline colorViewInset = ViewBindings.findChildViewById(rootView, id);
      if (colorViewInset == null) {
        break missingId;
      }

      id = R.id.contentInsetEnd;
      Guideline contentInsetEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentInsetEnd == null) {
        break missingId;
      }

      id = R.id.contentInsetStart;
      Barrier contentInsetStart = ViewBindings.findChildViewById(rootView, id);
      if (contentInsetStart == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Found as a plain View first, so a missing container is reported under this id by the
      // shared error path before anything else is done with it.
      id = R.id.daysInColumnContainer;
      View daysInColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysInColumnContainer == null) {
        break missingId;
      }
      // The constructor receives this wrapping binding, not the raw container view.
      ViewDaysInColumnBinding binding_daysInColumnContainer = ViewDaysInColumnBinding.bind(daysInColumnContainer);

      id = R.id.devStatusIv;
      ImageView devStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusIv == null) {
        break missingId;
      }

      id = R.id.dueDateLv;
      LozengeView dueDateLv = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLv == null) {
        break missingId;
      }

      id = R.id.epicTv;
      TagView epicTv = ViewBindings.findChildViewById(rootView, id);
      if (epicTv == null) {
        break missingId;
      }

      id = R.id.estimateTv;
      BadgeView estimateTv = ViewBindings.findChildViewById(rootView, id);
      if (estimateTv == null) {
        break missingId;
      }

      id = R.id.extraFieldsTv;
      SecureTextView extraFieldsTv = ViewBindings.findChildViewById(rootView, id);
      if (extraFieldsTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.issueTypeIv;
      ImageView issueTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIv == null) {
        break missingId;
      }

      id = R.id.keyTv;
      SecureTextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      FlexboxLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.midBarrier;
      Barrier midBarrier = ViewBindings.findChildViewById(rootView, id);
      if (midBarrier == null) {
        break missingId;
      }

      id = R.id.parentLv;
      LozengeView parentLv = ViewBindings.findChildViewById(rootView, id);
      if (parentLv == null) {
        break missingId;
      }

      id = R.id.priorityIv;
      ImageView priorityIv = ViewBindings.findChildViewById(rootView, id);
      if (priorityIv == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      SecureTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // All lookups passed; the cast to ConstraintLayout throws ClassCastException if the layout
      // root is a different type.
      return new ViewColumnIssueItemBinding((ConstraintLayout) rootView, assigneeIv,
          cardColorAccent, checkmarkIv, childIssuesTv, colorViewInset, contentInsetEnd,
          contentInsetStart, coverImage, binding_daysInColumnContainer, devStatusIv, dueDateLv,
          epicTv, estimateTv, extraFieldsTv, flagIv, issueTypeIv, keyTv, labelContainer, midBarrier,
          parentLv, priorityIv, summaryTv);
    }
    // Example: if flagIv is absent, the fourteen lookups before it succeed, id equals R.id.flagIv,
    // no later view is looked up, and the message ends with a name such as <package>:id/flagIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
