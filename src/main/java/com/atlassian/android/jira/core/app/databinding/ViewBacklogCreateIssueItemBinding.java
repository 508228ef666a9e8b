/*
 * Holds the views of a backlog row for creating an issue: four guidelines, an issue type icon, a
 * media image and a text view. inflate puts the layout's content into the caller's parent and
 * binds that parent, so the binding's root is the parent. bind looks up the seven children in
 * field order and throws on the first one absent. Every one of them must exist for a binding to be
 * built.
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

public final class ViewBacklogCreateIssueItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are ConstraintLayout helpers used for positioning; holding them lets callers move
   * the row's edges at runtime.
   */
  @NonNull
  public final Guideline bottomGuild;

  @NonNull
  public final ImageView createIssueFromMedia;

  @NonNull
  public final SecureTextView createIssueTv;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  /**
   * Private, so a binding exists only after all seven children have been found.
   */
  private ViewBacklogCreateIssueItemBinding(@NonNull View rootView, @NonNull Guideline bottomGuild,
      @NonNull ImageView createIssueFromMedia, @NonNull SecureTextView createIssueTv,
      @NonNull Guideline endGuide, @NonNull ImageView issueTypeIcon, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuild = bottomGuild;
    this.createIssueFromMedia = createIssueFromMedia;
    this.createIssueTv = createIssueTv;
    this.endGuide = endGuide;
    this.issueTypeIcon = issueTypeIcon;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogCreateIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with message "parent" because the layout cannot be attached to, or searched from,
    // a null parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so bind can then find the children
    // under parent.
    inflater.inflate(R.layout.view_backlog_create_issue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogCreateIssueItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // id is set before each search, so breaking out reports the first absent view; e.g. if the
    // first four lookups succeed and issueTypeIcon is missing, the message names issueTypeIcon and
    // startGuide and topGuide are never checked.
    missingId: {
      id = R.id.bottomGuild;
      Guideline bottomGuild = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuild == null) {
        break missingId;
      }

      id = R.id.createIssueFromMedia;
      ImageView createIssueFromMedia = ViewBindings.findChildViewById(rootView, id);
      if (createIssueFromMedia == null) {
        break missingId;
      }

      // The layout id create_issue_tv differs from the field name createIssueTv, so a renamed id
      // must be changed here and not in the field.
      id = R.id.create_issue_tv;
      SecureTextView createIssueTv = ViewBindings.findChildViewById(rootView, id);
      if (createIssueTv == null) {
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

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is passed as a plain View, so the container's type does not matter as long as all
      // children are found.
      return new ViewBacklogCreateIssueItemBinding((View) rootView, bottomGuild,
          createIssueFromMedia, createIssueTv, endGuide, issueTypeIcon, startGuide, topGuide);
    }
    // Converts the int id of the failed lookup into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
