/*
 * Binds the service search screen: an app bar, a results list, an empty state view, a toolbar and
 * an embedded toolbar content layout, all under a CoordinatorLayout root. inflate creates the tree
 * and passes the root to bind. For the embedded part, bind finds its view by id and delegates to
 * CreateMajorIncidentServiceToolbarContentBinding.bind, so the nested binding's children are
 * resolved too. screenRoot is not looked up; it is the root itself.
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

public final class FragmentCreateMajorIncidentServiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final EmptyStateView issueSearchEmptyState;

  /**
   * screenRoot is the same object as rootView, exposed under its own name as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout screenRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding rather than a view. Its root is the view with id toolbarContent, and its
   * children are reached through this object.
   */
  @NonNull
  public final CreateMajorIncidentServiceToolbarContentBinding toolbarContent;

  private FragmentCreateMajorIncidentServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView content,
      @NonNull EmptyStateView issueSearchEmptyState, @NonNull CoordinatorLayout screenRoot,
      @NonNull Toolbar toolbar,
      @NonNull CreateMajorIncidentServiceToolbarContentBinding toolbarContent) {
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
  public static FragmentCreateMajorIncidentServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMajorIncidentServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout parameters. When attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_major_incident_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMajorIncidentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the missing one. This covers only
    // lookups in this method; failures inside the nested bind are reported by that method.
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

      // There is no id lookup here, because the root plays this role. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, and id still holds the previous
      // value.
      CoordinatorLayout screenRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      // The view is kept as a plain View because only the nested binding needs its concrete type.
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // If the embedded layout lacks one of its four views, that bind throws its own
      // NullPointerException. The exception escapes this method without passing through the label
      // below, so the message names the inner id, such as serviceQuery.
      CreateMajorIncidentServiceToolbarContentBinding binding_toolbarContent = CreateMajorIncidentServiceToolbarContentBinding.bind(toolbarContent);

      return new FragmentCreateMajorIncidentServiceBinding((CoordinatorLayout) rootView, appBar,
          content, issueSearchEmptyState, screenRoot, toolbar, binding_toolbarContent);
    }
    // For example, if toolbar is absent after appBar, content and issueSearchEmptyState are found,
    // the message ends with "<package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
