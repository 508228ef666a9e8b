/*
 * Binds a toolbar content layout with a ConstraintLayout root holding a clear button, a
 * SimpleBackAwareEditText, title and subtitle SecureTextViews and a plain View. inflate loads the
 * layout and passes its root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first one missing. searchComponentsLl is not searched for; it is
 * the root itself, so it and getRoot refer to the same ConstraintLayout.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.view.SimpleBackAwareEditText;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewBoardToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton searchClearView;

  /**
   * The same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout searchComponentsLl;

  @NonNull
  public final SimpleBackAwareEditText searchEditText;

  @NonNull
  public final SecureTextView subtitleTextView;

  /**
   * Typed as plain View, so any view class carrying R.id.titleClickableArea satisfies the lookup.
   */
  @NonNull
  public final View titleClickableArea;

  @NonNull
  public final SecureTextView titleTextView;

  private ViewBoardToolbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton searchClearView,
      @NonNull ConstraintLayout searchComponentsLl,
      @NonNull SimpleBackAwareEditText searchEditText, @NonNull SecureTextView subtitleTextView,
      @NonNull View titleClickableArea, @NonNull SecureTextView titleTextView) {
    this.rootView = rootView;
    this.searchClearView = searchClearView;
    this.searchComponentsLl = searchComponentsLl;
    this.searchEditText = searchEditText;
    this.subtitleTextView = subtitleTextView;
    this.titleClickableArea = titleClickableArea;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params because the inflater never
    // attaches here.
    View root = inflater.inflate(R.layout.view_board_toolbar_content, parent, false);
    // The view is added after inflation, which needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardToolbarContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The search for searchClearView comes first, so its absence is reported before any other
      // child is checked.
      id = R.id.searchClearView;
      AppCompatImageButton searchClearView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearView == null) {
        break missingId;
      }

      // Taking the root directly needs no id, and this step can never break out; the cast throws
      // ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout searchComponentsLl = (ConstraintLayout) rootView;

      id = R.id.searchEditText;
      SimpleBackAwareEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      SecureTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // This lookup passes for any view type, since the variable is declared as View.
      id = R.id.titleClickableArea;
      View titleClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (titleClickableArea == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      SecureTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and searchComponentsLl are passed the same object.
      return new ViewBoardToolbarContentBinding((ConstraintLayout) rootView, searchClearView,
          searchComponentsLl, searchEditText, subtitleTextView, titleClickableArea, titleTextView);
    }
    // For example, a missing titleTextView leaves id at R.id.titleTextView, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
