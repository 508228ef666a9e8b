/*
 * Binds a layout whose FrameLayout root holds a single SecureTextView named filterText. Both
 * inflate overloads end in bind. bind finds filterText by id and wraps it with the cast root, or
 * throws a NullPointerException carrying the resource name of the missing id.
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

public final class ViewBoardFilterToggleBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null once construction succeeds, since bind refuses to build the binding without
   * it.
   */
  @NonNull
  public final SecureTextView filterText;

  private ViewBoardFilterToggleBinding(@NonNull FrameLayout rootView,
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
  public static ViewBoardFilterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller positions and adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardFilterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the inflater returns the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.view_board_filter_toggle, parent, false);
    // Attaching happens by hand and needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardFilterToggleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before the lookup so that the error path below can name it.
      id = R.id.filterText;
      SecureTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new ViewBoardFilterToggleBinding((FrameLayout) rootView, filterText);
    }
    // Converts the numeric id to its entry name so the message reads as a layout id rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
