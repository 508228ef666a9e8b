/*
 * Binds the column header of the issue table: a FrameLayout root with one SecureTextView child
 * under columnHeaderTextView. inflate builds the header and always finishes in bind, which
 * searches for the text view and returns a holder holding both references, or throws with the
 * resource name of the id it could not find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewIssueTableColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecureTextView columnHeaderTextView;

  private ViewIssueTableColumnHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextView columnHeaderTextView) {
    this.rootView = rootView;
    this.columnHeaderTextView = columnHeaderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTableColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTableColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header's own FrameLayout comes back instead of parent; parent
    // still supplies layout parameters, and addView below runs only when attachToParent is true,
    // requiring a non-null parent.
    View root = inflater.inflate(R.layout.view_issue_table_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTableColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block, skipping the return, with id still equal to
    // R.id.columnHeaderTextView for the message.
    missingId: {
      id = R.id.columnHeaderTextView;
      SecureTextView columnHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderTextView == null) {
        break missingId;
      }

      // The root is cast only after the header text view is found; a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ViewIssueTableColumnHeaderBinding((FrameLayout) rootView, columnHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
