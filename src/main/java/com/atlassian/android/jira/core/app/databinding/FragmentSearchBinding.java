/*
 * Holds typed references to the views of the fragment_search layout so callers reach them without
 * their own lookups. Either inflate overload creates the layout and passes its root to bind, which
 * finds each required child by id in a fixed order. It wraps the progress bar and toolbar children
 * in their own binding objects and only then calls the private constructor. A caller that already
 * has an inflated view can call bind directly. Every reference is final and set once, so one
 * instance stays tied to one view tree.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateView issueSearchEmptyState;

  @NonNull
  public final Button issueSearchEmptyStateBtn;

  @NonNull
  public final ConstraintLayout issueSearchEmptyStateContainer;

  @NonNull
  public final LinearLayout issueSearchRootV;

  @NonNull
  public final RecyclerView issueSearchRv;

  /**
   * A nested binding rather than a view: built by ViewHorizontalProgressbarBinding.bind over the
   * child with id progress_bar_view, so its own children are reached through it.
   */
  @NonNull
  public final ViewHorizontalProgressbarBinding progressBarView;

  @NonNull
  public final ViewToolbarSearchBinding toolbarView;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already been found and checked for null.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView issueSearchEmptyState, @NonNull Button issueSearchEmptyStateBtn,
      @NonNull ConstraintLayout issueSearchEmptyStateContainer,
      @NonNull LinearLayout issueSearchRootV, @NonNull RecyclerView issueSearchRv,
      @NonNull ViewHorizontalProgressbarBinding progressBarView,
      @NonNull ViewToolbarSearchBinding toolbarView) {
    this.rootView = rootView;
    this.issueSearchEmptyState = issueSearchEmptyState;
    this.issueSearchEmptyStateBtn = issueSearchEmptyStateBtn;
    this.issueSearchEmptyStateContainer = issueSearchEmptyStateContainer;
    this.issueSearchRootV = issueSearchRootV;
    this.issueSearchRv = issueSearchRv;
    this.progressBarView = progressBarView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only through addView below; a non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.issueSearchEmptyState;
      // findChildViewById returns its result cast to the assigned type, so a view with this id of
      // another class throws ClassCastException here rather than a missing-view error.
      EmptyStateView issueSearchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchEmptyState == null) {
        break missingId;
      }

      id = R.id.issueSearchEmptyState_btn;
      Button issueSearchEmptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchEmptyStateBtn == null) {
        break missingId;
      }

      id = R.id.issueSearchEmptyStateContainer;
      ConstraintLayout issueSearchEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchEmptyStateContainer == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no id lookup; the cast throws ClassCastException
      // if bind gets a root that is not a LinearLayout.
      LinearLayout issueSearchRootV = (LinearLayout) rootView;

      id = R.id.issueSearchRv;
      RecyclerView issueSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchRv == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The nested bind checks the progress bar's own required children and can throw the same
      // missing-view error for them before this method returns.
      ViewHorizontalProgressbarBinding binding_progressBarView = ViewHorizontalProgressbarBinding.bind(progressBarView);

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarSearchBinding binding_toolbarView = ViewToolbarSearchBinding.bind(toolbarView);

      return new FragmentSearchBinding((LinearLayout) rootView, issueSearchEmptyState,
          issueSearchEmptyStateBtn, issueSearchEmptyStateContainer, issueSearchRootV, issueSearchRv,
          binding_progressBarView, binding_toolbarView);
    }
    // Turns the numeric id of the first lookup that failed into its full resource name in
    // package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
