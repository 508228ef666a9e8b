/*
 * Binds the link-major-incidents screen. inflate builds the layout and hands its root to bind,
 * which finds the app bar, the RecyclerView, the empty-state view and the toolbar by ID, reuses
 * the root itself as screenRoot, and turns the toolbarContent view into a nested
 * LinkIncidentsToolbarContentBinding. Through that nested binding, callers get typed access to the
 * query field, image button and progress bar inside the toolbar. A failed lookup at either level
 * ends binding with a NullPointerException naming the ID that could not be found.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLinkMajorIncidentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final EmptyStateView issueSearchEmptyState;

  /**
   * The same object that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final CoordinatorLayout screenRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding over the included toolbar content; its own fields hold the views found within
   * that subtree.
   */
  @NonNull
  public final LinkIncidentsToolbarContentBinding toolbarContent;

  private FragmentLinkMajorIncidentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView content,
      @NonNull EmptyStateView issueSearchEmptyState, @NonNull CoordinatorLayout screenRoot,
      @NonNull Toolbar toolbar, @NonNull LinkIncidentsToolbarContentBinding toolbarContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.issueSearchEmptyState = issueSearchEmptyState;
    this.screenRoot = screenRoot;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMajorIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMajorIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_major_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMajorIncidentsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.issueSearchEmptyState;
      EmptyStateView issueSearchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchEmptyState == null) {
        break missingId;
      }

      // No lookup is done here. screenRoot is the root itself, cast here and again in the
      // constructor call, so the two fields always refer to the same view.
      CoordinatorLayout screenRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      // Found as a plain View because only its children matter here; it becomes the root of the
      // nested binding.
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException when a child
      // is absent, so that error names the inner ID, for example incidentQuery, and never reaches
      // the outer missingId path. It also casts toolbarContent to ConstraintLayout.
      LinkIncidentsToolbarContentBinding binding_toolbarContent = LinkIncidentsToolbarContentBinding.bind(toolbarContent);

      return new FragmentLinkMajorIncidentsBinding((CoordinatorLayout) rootView, appBar, content,
          issueSearchEmptyState, screenRoot, toolbar, binding_toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
