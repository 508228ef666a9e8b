/*
 * Binds the icon cell of the issue table: a FrameLayout root with one AppCompatImageView child
 * under cellImageView. inflate creates the cell, attaches it to a parent only on request, and
 * delegates to bind, which returns a holder when the image view is found and otherwise throws with
 * the id's resource name.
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

public final class ViewIssueTableCellIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cellImageView;

  private ViewIssueTableCellIconBinding(@NonNull FrameLayout rootView,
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
  public static ViewIssueTableCellIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTableCellIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the cell root instead of parent;
    // addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_issue_table_cell_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTableCellIconBinding bind(@NonNull View rootView) {
    int id;
    // The block has a single exit by break, taken only when cellImageView is absent, which leaves
    // id set for the message below.
    missingId: {
      id = R.id.cellImageView;
      AppCompatImageView cellImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellImageView == null) {
        break missingId;
      }

      // Casting the root comes after the child check, so a missing child is reported first and a
      // root that is not a FrameLayout then throws ClassCastException.
      return new ViewIssueTableCellIconBinding((FrameLayout) rootView, cellImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
