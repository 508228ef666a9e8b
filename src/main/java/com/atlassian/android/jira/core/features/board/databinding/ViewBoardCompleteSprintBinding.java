/*
 * Wraps the view_board_complete_sprint layout, whose views are placed directly inside a parent the
 * caller supplies rather than under a root of their own. inflate adds the layout's views to that
 * parent and then binds against the parent, so getRoot returns the caller's view. bind finds
 * eleven children in a fixed order, from the two complete-issues text views through the scroll
 * view, header pieces and both drop-downs to the submit button. It constructs the binding only if
 * every one is present, and otherwise throws naming the first missing id.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.android.jira.core.features.board.completesprint.board.TextDropDownItemView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewBoardCompleteSprintBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view was passed to bind; when
   * it comes from inflate, that is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView completeIssuesEmojiIconTv;

  @NonNull
  public final SecureTextView completeIssuesTv;

  @NonNull
  public final ProgressBar completeSprintInfoPb;

  @NonNull
  public final NestedScrollView contentSv;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final FrameLayout headerV;

  @NonNull
  public final TextDropDownItemView incompleteIssuesDestinationDdv;

  @NonNull
  public final SecureTextView incompleteIssuesEmojiIconTv;

  @NonNull
  public final SecureTextView incompleteIssuesTv;

  @NonNull
  public final TextDropDownItemView sprintSelectorDropDown;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; bind calls it once all eleven lookups have returned non-null.
   */
  private ViewBoardCompleteSprintBinding(@NonNull View rootView,
      @NonNull SecureTextView completeIssuesEmojiIconTv,
      @NonNull SecureTextView completeIssuesTv, @NonNull ProgressBar completeSprintInfoPb,
      @NonNull NestedScrollView contentSv, @NonNull View headerSeparator,
      @NonNull FrameLayout headerV, @NonNull TextDropDownItemView incompleteIssuesDestinationDdv,
      @NonNull SecureTextView incompleteIssuesEmojiIconTv,
      @NonNull SecureTextView incompleteIssuesTv, @NonNull TextDropDownItemView sprintSelectorDropDown,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.completeIssuesEmojiIconTv = completeIssuesEmojiIconTv;
    this.completeIssuesTv = completeIssuesTv;
    this.completeSprintInfoPb = completeSprintInfoPb;
    this.contentSv = contentSv;
    this.headerSeparator = headerSeparator;
    this.headerV = headerV;
    this.incompleteIssuesDestinationDdv = incompleteIssuesDestinationDdv;
    this.incompleteIssuesEmojiIconTv = incompleteIssuesEmojiIconTv;
    this.incompleteIssuesTv = incompleteIssuesTv;
    this.sprintSelectorDropDown = sprintSelectorDropDown;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload and no attach flag: a parent is required because the views
   * are always added to it.
   */
  @NonNull
  public static ViewBoardCompleteSprintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before inflating, so a null parent
    // fails here and not inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach argument, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_board_complete_sprint, parent);
    // Binds against parent rather than the inflate result, so the lookups run over the whole
    // parent, including the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static ViewBoardCompleteSprintBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out with id set to that view and skips the rest. Example: if
    // completeSprintInfoPb is absent, the two text views before it were found, nothing after it is
    // searched, and the message names completeSprintInfoPb.
    missingId: {
      id = R.id.completeIssuesEmojiIconTv;
      SecureTextView completeIssuesEmojiIconTv = ViewBindings.findChildViewById(rootView, id);
      if (completeIssuesEmojiIconTv == null) {
        break missingId;
      }

      id = R.id.completeIssuesTv;
      SecureTextView completeIssuesTv = ViewBindings.findChildViewById(rootView, id);
      if (completeIssuesTv == null) {
        break missingId;
      }

      id = R.id.completeSprintInfoPb;
      ProgressBar completeSprintInfoPb = ViewBindings.findChildViewById(rootView, id);
      if (completeSprintInfoPb == null) {
        break missingId;
      }

      id = R.id.contentSv;
      NestedScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.headerV;
      FrameLayout headerV = ViewBindings.findChildViewById(rootView, id);
      if (headerV == null) {
        break missingId;
      }

      id = R.id.incompleteIssuesDestinationDdv;
      TextDropDownItemView incompleteIssuesDestinationDdv = ViewBindings.findChildViewById(rootView, id);
      if (incompleteIssuesDestinationDdv == null) {
        break missingId;
      }

      id = R.id.incompleteIssuesEmojiIconTv;
      SecureTextView incompleteIssuesEmojiIconTv = ViewBindings.findChildViewById(rootView, id);
      if (incompleteIssuesEmojiIconTv == null) {
        break missingId;
      }

      id = R.id.incompleteIssuesTv;
      SecureTextView incompleteIssuesTv = ViewBindings.findChildViewById(rootView, id);
      if (incompleteIssuesTv == null) {
        break missingId;
      }

      id = R.id.sprintSelectorDropDown;
      TextDropDownItemView sprintSelectorDropDown = ViewBindings.findChildViewById(rootView, id);
      if (sprintSelectorDropDown == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View, so a view of any type may be
      // bound.
      return new ViewBoardCompleteSprintBinding(rootView, completeIssuesEmojiIconTv,
          completeIssuesTv, completeSprintInfoPb, contentSv, headerSeparator, headerV,
          incompleteIssuesDestinationDdv, incompleteIssuesEmojiIconTv, incompleteIssuesTv,
          sprintSelectorDropDown, submitBtn);
    }
    // Runs only after a break; getResourceName gives the "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
