/*
 * Binds a layout whose FrameLayout root contains one SecureTextView, filterText. inflate loads the
 * layout and calls bind on its root. bind searches the root's descendants for filterText and
 * throws a NullPointerException naming that id if it is absent, so a returned binding always holds
 * a non-null view.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewBoardFilterSelectBinding implements ViewBinding {
  /**
   * The FrameLayout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a view distinct from the root.
   */
  @NonNull
  public final SecureTextView filterText;

  private ViewBoardFilterSelectBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives layout params from a parent nor attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.view_board_filter_select, parent, false);
    // Adding the view after inflation means a true flag with a null parent fails with
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardFilterSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // With only one required child, any failure here reports R.id.filterText.
      id = R.id.filterText;
      SecureTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ViewBoardFilterSelectBinding((FrameLayout) rootView, filterText);
    }
    // Reached only through the break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
