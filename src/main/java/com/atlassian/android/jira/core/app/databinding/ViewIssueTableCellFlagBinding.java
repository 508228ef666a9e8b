/*
 * Binds the flag cell of the issue table: a FrameLayout root with a single AppCompatImageView
 * child found under cellImageView. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind, which either returns a holder with both references or throws naming the
 * missing id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class ViewIssueTableCellFlagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cellImageView;

  private ViewIssueTableCellFlagBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cellImageView) {
    this.rootView = rootView;
    this.cellImageView = cellImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTableCellFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTableCellFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cell's own FrameLayout; parent only
    // supplies layout parameters unless attachToParent asks for addView, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_issue_table_cell_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTableCellFlagBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break leads straight to the error path with id equal to
    // R.id.cellImageView.
    missingId: {
      id = R.id.cellImageView;
      AppCompatImageView cellImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellImageView == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ViewIssueTableCellFlagBinding((FrameLayout) rootView, cellImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
