/*
 * Binds the projects screen layout: a toolbar with nested search components, a loading spinner, a
 * nested horizontal progress bar, a swipe-refresh container, the project list, and an empty-state
 * view with a create button. inflate attaches the layout to the given parent and passes the parent
 * to bind, which looks up eight children in a fixed order. Two of them, progress_bar_view and
 * toolbar_search_components, are handed to their own binding classes, so their inner views are
 * reached through the nested binding fields. The resulting object only holds references and
 * creates no views itself.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.Button;

import java.util.Objects;

public final class ViewProjectsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Looked up by the id progress_bar_view. The snake_case resource name maps to this camelCase
   * field.
   */
  @NonNull
  public final ViewHorizontalProgressbarBinding progressBarView;

  @NonNull
  public final Button projectsEmptyStateCreateBtn;

  @NonNull
  public final EmptyStateView projectsEmptyStateV;

  @NonNull
  public final RecyclerView projectsRv;

  @NonNull
  public final SwipeRefreshLayout projectsViewSrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewToolbarSearchComponentsBinding toolbarSearchComponents;

  private ViewProjectsBinding(@NonNull View rootView, @NonNull ProgressBar loadingPb,
      @NonNull ViewHorizontalProgressbarBinding progressBarView,
      @NonNull Button projectsEmptyStateCreateBtn, @NonNull EmptyStateView projectsEmptyStateV,
      @NonNull RecyclerView projectsRv, @NonNull SwipeRefreshLayout projectsViewSrl,
      @NonNull Toolbar toolbar,
      @NonNull ViewToolbarSearchComponentsBinding toolbarSearchComponents) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.progressBarView = progressBarView;
    this.projectsEmptyStateCreateBtn = projectsEmptyStateCreateBtn;
    this.projectsEmptyStateV = projectsEmptyStateV;
    this.projectsRv = projectsRv;
    this.projectsViewSrl = projectsViewSrl;
    this.toolbar = toolbar;
    this.toolbarSearchComponents = toolbarSearchComponents;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which is why bind receives parent as
    // its root.
    inflater.inflate(R.layout.view_projects, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProjectsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The nested bind searches inside progressBarView and throws its own exception if one of its
      // children is missing. Failures there never reach the handler at the end of this method.
      ViewHorizontalProgressbarBinding binding_progressBarView = ViewHorizontalProgressbarBinding.bind(progressBarView);

      id = R.id.projectsEmptyStateCreateBtn;
      Button projectsEmptyStateCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (projectsEmptyStateCreateBtn == null) {
        break missingId;
      }

      id = R.id.projectsEmptyStateV;
      EmptyStateView projectsEmptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (projectsEmptyStateV == null) {
        break missingId;
      }

      // The RecyclerView is only found here, not configured; its adapter and layout manager are
      // left to the caller.
      id = R.id.projectsRv;
      RecyclerView projectsRv = ViewBindings.findChildViewById(rootView, id);
      if (projectsRv == null) {
        break missingId;
      }

      id = R.id.projectsViewSrl;
      SwipeRefreshLayout projectsViewSrl = ViewBindings.findChildViewById(rootView, id);
      if (projectsViewSrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_components;
      View toolbarSearchComponents = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchComponents == null) {
        break missingId;
      }
      // Bound last, so a missing search child is reported only after all seven earlier lookups
      // succeeded.
      ViewToolbarSearchComponentsBinding binding_toolbarSearchComponents = ViewToolbarSearchComponentsBinding.bind(toolbarSearchComponents);

      return new ViewProjectsBinding(rootView, loadingPb, binding_progressBarView,
          projectsEmptyStateCreateBtn, projectsEmptyStateV, projectsRv, projectsViewSrl, toolbar,
          binding_toolbarSearchComponents);
    }
    // id here is whichever lookup broke out first. For example, if projectsRv is missing, id is
    // R.id.projectsRv and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
