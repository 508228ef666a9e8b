/*
 * Holds direct references to the views of the backlog issue edit row so callers can reach them
 * without repeated lookups. inflate adds the layout's views straight into the given parent and
 * then passes that parent to bind. bind looks up seven children by ID in a fixed order and gives
 * them to the private constructor. A binding is created only when every child is found; otherwise
 * bind throws, naming the first ID it could not find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.BackAwareEditText;

import java.util.Objects;

public final class ViewBacklogIssueEditItemBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the parent itself, not a new child
   * of it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuild;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ProgressBar initializing;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final BackAwareEditText summary;

  @NonNull
  public final Guideline topGuide;

  private ViewBacklogIssueEditItemBinding(@NonNull View rootView, @NonNull Guideline bottomGuild,
      @NonNull Guideline endGuide, @NonNull ProgressBar initializing,
      @NonNull ImageView issueTypeIcon, @NonNull Guideline startGuide,
      @NonNull BackAwareEditText summary, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuild = bottomGuild;
    this.endGuide = endGuide;
    this.initializing = initializing;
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
  public static ViewBacklogIssueEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the parent is both the inflation target and the binding root, so a
    // null parent fails here with the message "parent" before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_backlog_issue_edit_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogIssueEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so breaking out leaves id
    // naming exactly the view that was absent. Only the return at the end of the block skips the
    // throw below.
    missingId: {
      id = R.id.bottomGuild;
      // Searches rootView's descendants. The generic result is cast to Guideline on assignment, so
      // a view with this ID but a different type fails with ClassCastException rather than
      // returning null.
      Guideline bottomGuild = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuild == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.initializing;
      ProgressBar initializing = ViewBindings.findChildViewById(rootView, id);
      if (initializing == null) {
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

      id = R.id.summary;
      BackAwareEditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new ViewBacklogIssueEditItemBinding(rootView, bottomGuild, endGuide, initializing,
          issueTypeIcon, startGuide, summary, topGuide);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // for example, a failed summary lookup reports an entry ending in id/summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
