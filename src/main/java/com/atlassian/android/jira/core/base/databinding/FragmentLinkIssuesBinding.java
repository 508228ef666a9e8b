/*
 * Binds the link-issues screen layout and gives callers typed fields for its app bar, list,
 * toolbar and nested toolbar content, so they need no repeated id lookups. Both inflate overloads
 * build the view tree from fragment_link_issues and pass its root to bind. bind finds each child
 * once and hands them all to the private constructor. A caller that already has an inflated tree
 * can call bind directly. Every field is final, so a binding points at the same views for its
 * whole life.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLinkIssuesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView content;

  /**
   * This is the same object as the root, because bind takes it by casting rootView rather than by
   * looking up an id.
   */
  @NonNull
  public final CoordinatorLayout screenRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This holds a nested binding, not a view: bind finds the child with id toolbarContent and wraps
   * it through LinkIssuesToolbarContentBinding.bind.
   */
  @NonNull
  public final LinkIssuesToolbarContentBinding toolbarContent;

  private FragmentLinkIssuesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView content,
      @NonNull CoordinatorLayout screenRoot, @NonNull Toolbar toolbar,
      @NonNull LinkIssuesToolbarContentBinding toolbarContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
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
  public static FragmentLinkIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left to
    // addView below, so passing true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_link_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkIssuesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById takes its target type from the assignment. A view with this id but a
      // different class throws ClassCastException here instead of reaching the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is done here. A root that is not a CoordinatorLayout throws ClassCastException,
      // not the missing-view error.
      CoordinatorLayout screenRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      LinkIssuesToolbarContentBinding binding_toolbarContent = LinkIssuesToolbarContentBinding.bind(toolbarContent);

      return new FragmentLinkIssuesBinding((CoordinatorLayout) rootView, appBar, content,
          screenRoot, toolbar, binding_toolbarContent);
    }
    // id holds the last id tried, so the message names the first absent view in check order. For
    // example, if appBar is present and content is absent, it reports content's resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
