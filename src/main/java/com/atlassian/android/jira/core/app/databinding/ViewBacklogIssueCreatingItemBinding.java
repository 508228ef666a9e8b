/*
 * Holds the views of a backlog row shown while an issue is being created: four guidelines, an
 * issue type icon and a summary text. inflate attaches the layout's content to the caller's parent
 * and binds that parent, so the binding's root is the parent. bind resolves the six children in
 * field order and throws on the first absent one, so a binding always has all six.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewBacklogIssueCreatingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines here and below are ConstraintLayout positioning helpers; keeping references lets
   * callers shift the row's edges.
   */
  @NonNull
  public final Guideline bottomGuild;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final SecureTextView summary;

  @NonNull
  public final Guideline topGuide;

  /**
   * Private; instances come only from bind after every lookup succeeds.
   */
  private ViewBacklogIssueCreatingItemBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuild, @NonNull Guideline endGuide,
      @NonNull ImageView issueTypeIcon, @NonNull Guideline startGuide,
      @NonNull SecureTextView summary, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuild = bottomGuild;
    this.endGuide = endGuide;
    this.issueTypeIcon = issueTypeIcon;
    this.startGuide = startGuide;
    this.summary = summary;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogIssueCreatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with message "parent" before inflating, since it is both the attach
    // target and the search root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the content to parent, so the
    // children are found under parent next.
    inflater.inflate(R.layout.view_backlog_issue_creating_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogIssueCreatingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // id is reassigned before each search so the error reports the first missing view; e.g. if
    // bottomGuild and endGuide exist but issueTypeIcon does not, the message names issueTypeIcon
    // and the remaining three are not checked.
    missingId: {
      id = R.id.bottomGuild;
      Guideline bottomGuild = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuild == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      ImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // summary is the row's only text view; a layout that renames its id breaks this lookup.
      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // No cast on the root, so any container type is accepted once all six children are present.
      return new ViewBacklogIssueCreatingItemBinding((View) rootView, bottomGuild, endGuide,
          issueTypeIcon, startGuide, summary, topGuide);
    }
    // Turns the failing int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
