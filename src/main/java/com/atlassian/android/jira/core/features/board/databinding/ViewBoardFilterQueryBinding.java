/*
 * Gives typed access to the views of a filter query layout whose LinearLayout root holds a clear
 * button and a SecureEditText. The inflate overloads load the layout and pass its root to bind.
 * bind looks up each required child by id and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Callers then
 * use the public final fields for the children and getRoot for the layout itself.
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

public final class ViewBoardFilterQueryBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot hands back this same instance rather than a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton searchClearView;

  @NonNull
  public final SecureEditText searchEditText;

  private ViewBoardFilterQueryBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ViewBoardFilterQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardFilterQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_board_filter_query, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardFilterQueryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Children are checked in the order written, so when several are absent the first of them is
      // the one reported.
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

      // The cast throws ClassCastException if the bound root is anything other than a
      // LinearLayout.
      return new ViewBoardFilterQueryBinding((LinearLayout) rootView, searchClearView,
          searchEditText);
    }
    // id still holds the failed lookup's value here, and getResourceName turns that int into a
    // readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
