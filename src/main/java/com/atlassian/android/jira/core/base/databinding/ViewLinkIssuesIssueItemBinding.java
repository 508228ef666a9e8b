/*
 * Binds the view_link_issues_issue_item layout, a ConstraintLayout holding a guideline, a delete
 * icon, an issue-type icon and two text views for key and summary. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id in a fixed order and creates the binding
 * only when all five are found. The first child that is missing stops the lookups and is named in
 * a NullPointerException.
 */
package com.atlassian.android.jira.core.base.databinding;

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

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewLinkIssuesIssueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views; it is exposed so callers can read or move the content
   * start like any other child.
   */
  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final ImageView deleteAction;

  @NonNull
  public final SecureTextView issueKey;

  @NonNull
  public final SecureTextView issueSummary;

  @NonNull
  public final ImageView issueTypeIcon;

  private ViewLinkIssuesIssueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentStart, @NonNull ImageView deleteAction,
      @NonNull SecureTextView issueKey, @NonNull SecureTextView issueSummary,
      @NonNull ImageView issueTypeIcon) {
    this.rootView = rootView;
    this.contentStart = contentStart;
    this.deleteAction = deleteAction;
    this.issueKey = issueKey;
    this.issueSummary = issueSummary;
    this.issueTypeIcon = issueTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkIssuesIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkIssuesIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_link_issues_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkIssuesIssueItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // break leaves this labeled block, skipping the return, and id still holds the lookup that
    // failed.
    missingId: {
      id = R.id.contentStart;
      // findChildViewById returns null when no view under the root carries the id, and that
      // triggers the break.
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      ImageView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.issueKey;
      SecureTextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.issueSummary;
      SecureTextView issueSummary = ViewBindings.findChildViewById(rootView, id);
      if (issueSummary == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      ImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewLinkIssuesIssueItemBinding((ConstraintLayout) rootView, contentStart,
          deleteAction, issueKey, issueSummary, issueTypeIcon);
    }
    // getResourceName yields the package:type/entry form, so a missing deleteAction gives "Missing
    // required view with ID: <package>:id/deleteAction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
