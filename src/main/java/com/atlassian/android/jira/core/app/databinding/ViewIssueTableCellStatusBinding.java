/*
 * Binds the status cell of the issue table: a FrameLayout root with one LozengeView child under
 * cellLozengeView. The LozengeView here is the one from the app's common presentation package, not
 * the atlaskit LozengeView bound in ViewIssueItemBinding. inflate creates the cell and always
 * finishes in bind, which returns a holder or throws naming the missing id.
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
import com.atlassian.android.jira.core.common.internal.presentation.view.LozengeView;

public final class ViewIssueTableCellStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LozengeView cellLozengeView;

  private ViewIssueTableCellStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LozengeView cellLozengeView) {
    this.rootView = rootView;
    this.cellLozengeView = cellLozengeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTableCellStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTableCellStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cell's FrameLayout; when attachToParent is
    // true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.view_issue_table_cell_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTableCellStatusBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup guards the holder; if it fails, break skips the return with id still holding
    // R.id.cellLozengeView.
    missingId: {
      id = R.id.cellLozengeView;
      LozengeView cellLozengeView = ViewBindings.findChildViewById(rootView, id);
      if (cellLozengeView == null) {
        break missingId;
      }

      // The root is cast only once the lozenge has been found; a root of another type then throws
      // ClassCastException.
      return new ViewIssueTableCellStatusBinding((FrameLayout) rootView, cellLozengeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
