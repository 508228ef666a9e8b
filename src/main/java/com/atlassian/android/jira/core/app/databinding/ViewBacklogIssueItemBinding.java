/*
 * Gives typed access to the twelve child views of a backlog issue row, covering the drag handle,
 * issue type, key, summary, epic, status, estimation, priority and assignee. inflate places the
 * layout's views directly into the supplied parent and binds that parent as the root. bind
 * resolves every child in field order and builds the binding only if all of them are present. When
 * a lookup fails, it throws a NullPointerException naming the first ID that was not found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.TagView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewBacklogIssueItemBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, through inflate, the caller's parent group; it is returned
   * unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView assigneeIv;

  /**
   * The drag handle container and its image are looked up separately, so both IDs must exist in
   * the layout even if only one is used.
   */
  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final ImageView dragHandleImage;

  @NonNull
  public final TagView epic;

  @NonNull
  public final FrameLayout epicContainer;

  @NonNull
  public final SecureTextView estimation;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final SecureTextView key;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final LozengeView status;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final SecureTextView summary;

  private ViewBacklogIssueItemBinding(@NonNull View rootView, @NonNull ImageView assigneeIv,
      @NonNull FrameLayout dragHandle, @NonNull ImageView dragHandleImage, @NonNull TagView epic,
      @NonNull FrameLayout epicContainer, @NonNull SecureTextView estimation,
      @NonNull ImageView issueType, @NonNull SecureTextView key, @NonNull ImageView priority,
      @NonNull LozengeView status, @NonNull FrameLayout statusContainer,
      @NonNull SecureTextView summary) {
    this.rootView = rootView;
    this.assigneeIv = assigneeIv;
    this.dragHandle = dragHandle;
    this.dragHandleImage = dragHandleImage;
    this.epic = epic;
    this.epicContainer = epicContainer;
    this.estimation = estimation;
    this.issueType = issueType;
    this.key = key;
    this.priority = priority;
    this.status = status;
    this.statusContainer = statusContainer;
    this.summary = summary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the two-argument inflate both attaches into parent and binds parent as the
    // root; without it, a null would reach bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated views to the non-null parent,
    // which is why bind receives parent rather than the return value.
    inflater.inflate(R.layout.view_backlog_issue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogIssueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. If both key and summary were
    // absent, id would hold key's ID when the block breaks, so only key would be reported.
    missingId: {
      id = R.id.assigneeIv;
      ImageView assigneeIv = ViewBindings.findChildViewById(rootView, id);
      if (assigneeIv == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.dragHandleImage;
      ImageView dragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleImage == null) {
        break missingId;
      }

      id = R.id.epic;
      // The result is cast to the library's TagView on assignment, so a view with this ID of
      // another class throws ClassCastException instead of breaking out.
      TagView epic = ViewBindings.findChildViewById(rootView, id);
      if (epic == null) {
        break missingId;
      }

      id = R.id.epicContainer;
      FrameLayout epicContainer = ViewBindings.findChildViewById(rootView, id);
      if (epicContainer == null) {
        break missingId;
      }

      id = R.id.estimation;
      SecureTextView estimation = ViewBindings.findChildViewById(rootView, id);
      if (estimation == null) {
        break missingId;
      }

      id = R.id.issueType;
      ImageView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.key;
      SecureTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.priority;
      ImageView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new ViewBacklogIssueItemBinding(rootView, assigneeIv, dragHandle, dragHandleImage,
          epic, epicContainer, estimation, issueType, key, priority, status, statusContainer,
          summary);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
