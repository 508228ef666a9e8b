/*
 * Binds an issue editor layout with a ConstraintLayout root. It looks up assignee, flag and issue
 * type images, a Barrier, a FlexboxLayout for labels, a LozengeView and a BackAwareEditText
 * summary. bind searches for each child by id in a fixed order and breaks out at the first missing
 * one, so the exception names that id. editorItem is not searched for but is the root itself, so
 * it and getRoot give the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.view.BackAwareEditText;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBoardIssueEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assignee;

  /**
   * A constraint helper found by id like any other child, so the layout must declare it or binding
   * fails.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout editorItem;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView issueTypeIcon;

  /**
   * A FlexboxLayout container, required like the other children.
   */
  @NonNull
  public final FlexboxLayout labelContainer;

  @NonNull
  public final LozengeView parentLv;

  @NonNull
  public final BackAwareEditText summary;

  private ViewBoardIssueEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assignee, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout editorItem, @NonNull ImageView flag,
      @NonNull ImageView issueTypeIcon, @NonNull FlexboxLayout labelContainer,
      @NonNull LozengeView parentLv, @NonNull BackAwareEditText summary) {
    this.rootView = rootView;
    this.assignee = assignee;
    this.bottomBarrier = bottomBarrier;
    this.editorItem = editorItem;
    this.flag = flag;
    this.issueTypeIcon = issueTypeIcon;
    this.labelContainer = labelContainer;
    this.parentLv = parentLv;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardIssueEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardIssueEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the inflater returns the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.view_board_issue_editor, parent, false);
    // A true attachToParent with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardIssueEditorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always carries the id that was just looked
      // for.
      id = R.id.assignee;
      ImageView assignee = ViewBindings.findChildViewById(rootView, id);
      if (assignee == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // No lookup and no id change are needed here, because the root cannot be missing from
      // itself; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout editorItem = (ConstraintLayout) rootView;

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      ImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      FlexboxLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.parentLv;
      LozengeView parentLv = ViewBindings.findChildViewById(rootView, id);
      if (parentLv == null) {
        break missingId;
      }

      // Checked last, so a missing summary is reported only when all earlier children are present.
      id = R.id.summary;
      BackAwareEditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view.
      return new ViewBoardIssueEditorBinding((ConstraintLayout) rootView, assignee, bottomBarrier,
          editorItem, flag, issueTypeIcon, labelContainer, parentLv, summary);
    }
    // For example, if labelContainer is absent, id still holds R.id.labelContainer and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
