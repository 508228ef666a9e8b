/*
 * Binds the text cell of the issue table: a FrameLayout root with one SecureTextView child under
 * cellTextView. inflate creates the cell, optionally adds it to a parent, and passes the root to
 * bind, which either returns a holder with the root and text view or throws naming the missing id.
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

public final class ViewIssueTableCellTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecureTextView cellTextView;

  private ViewIssueTableCellTextBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextView cellTextView) {
    this.rootView = rootView;
    this.cellTextView = cellTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTableCellTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTableCellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the cell root rather than parent; attaching is done
    // by hand below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.view_issue_table_cell_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTableCellTextBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so the block breaks to the error path just when cellTextView is
    // not found, leaving id set to its id.
    missingId: {
      id = R.id.cellTextView;
      SecureTextView cellTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellTextView == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a root of the wrong type throws
      // ClassCastException only after the child was found.
      return new ViewIssueTableCellTextBinding((FrameLayout) rootView, cellTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
