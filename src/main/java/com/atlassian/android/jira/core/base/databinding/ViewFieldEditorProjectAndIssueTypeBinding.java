/*
 * Binds the project and issue type editor row, a project label and an issue type section with
 * icon, title and drop-down arrow, under a LinearLayout root. inflate delegates to bind, which
 * resolves the five views in a fixed order and raises an error naming the first one absent.
 * Callers reach issueTypeView as its own LinearLayout, separate from the root, so that section can
 * be handled apart from the project label.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldEditorProjectAndIssueTypeBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView issueTypeDropDownArrowIv;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final SecureTextView issueTypeTitle;

  /**
   * A nested LinearLayout found by id under the root; it is distinct from rootView even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout issueTypeView;

  @NonNull
  public final SecureTextView projectView;

  @NonNull
  private final LinearLayout rootView;

  private ViewFieldEditorProjectAndIssueTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView issueTypeDropDownArrowIv, @NonNull ImageView issueTypeIcon,
      @NonNull SecureTextView issueTypeTitle, @NonNull LinearLayout issueTypeView,
      @NonNull SecureTextView projectView) {
    this.rootView = rootView;
    this.issueTypeDropDownArrowIv = issueTypeDropDownArrowIv;
    this.issueTypeIcon = issueTypeIcon;
    this.issueTypeTitle = issueTypeTitle;
    this.issueTypeView = issueTypeView;
    this.projectView = projectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditorProjectAndIssueTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditorProjectAndIssueTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct layout params without attaching; the
    // following addView attaches only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_field_editor_project_and_issue_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditorProjectAndIssueTypeBinding bind(@NonNull View rootView) {
    // After a break, id names the first missing view among issueTypeDropDownArrowIv,
    // issueTypeIcon, issueTypeTitle, issueTypeView and projectView.
    int id;
    missingId: {
      id = R.id.issueTypeDropDownArrowIv;
      AppCompatImageView issueTypeDropDownArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeDropDownArrowIv == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      ImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      id = R.id.issueTypeTitle;
      SecureTextView issueTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeTitle == null) {
        break missingId;
      }

      id = R.id.issueTypeView;
      LinearLayout issueTypeView = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeView == null) {
        break missingId;
      }

      id = R.id.projectView;
      SecureTextView projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ViewFieldEditorProjectAndIssueTypeBinding((LinearLayout) rootView,
          issueTypeDropDownArrowIv, issueTypeIcon, issueTypeTitle, issueTypeView, projectView);
    }
    // Resolves the failing id to a name such as one ending in id/projectView and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
