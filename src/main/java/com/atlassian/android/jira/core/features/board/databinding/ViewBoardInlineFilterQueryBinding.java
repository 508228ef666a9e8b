/*
 * Binds an inline filter query layout: a LinearLayout root holding a clear button and a
 * SecureEditText. Calling inflate loads the layout and passes the root to bind. bind looks up the
 * two children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. The returned object keeps the root for getRoot and exposes
 * both children as public final fields.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class ViewBoardInlineFilterQueryBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so it is reported when both children are absent.
   */
  @NonNull
  public final AppCompatImageButton searchClearView;

  /**
   * Looked up second, and only after searchClearView was found.
   */
  @NonNull
  public final SecureEditText searchEditText;

  private ViewBoardInlineFilterQueryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton searchClearView, @NonNull SecureEditText searchEditText) {
    this.rootView = rootView;
    this.searchClearView = searchClearView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardInlineFilterQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardInlineFilterQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the inflater never attaches, which keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.view_board_inline_filter_query, parent, false);
    // Attaching requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardInlineFilterQueryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the single error path below report whichever search
      // failed.
      id = R.id.searchClearView;
      AppCompatImageButton searchClearView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SecureEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewBoardInlineFilterQueryBinding((LinearLayout) rootView, searchClearView,
          searchEditText);
    }
    // For example, if searchEditText is absent, id holds R.id.searchEditText and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
