/*
 * Gives typed access to the views of the fragment_dev_info layout, rooted at a ConstraintLayout:
 * an authorization-required container with its empty state and authorize_tv view, plus a tab
 * layout, divider, swipe refresh, toolbar and view pager. Either inflate method inflates the
 * layout and passes the root to bind, which finds the eight children by ID in turn and builds the
 * instance only when all are found. The instance then only holds those views, and getRoot returns
 * the root given to bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDevInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authorizationRequiredContainer;

  @NonNull
  public final EmptyStateView authorizationRequiredEmptyState;

  /**
   * Bound from the ID authorize_tv; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final SecureTextView authorizeTv;

  @NonNull
  public final View projectViewsDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDevInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorizationRequiredContainer,
      @NonNull EmptyStateView authorizationRequiredEmptyState, @NonNull SecureTextView authorizeTv,
      @NonNull View projectViewsDivider, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.authorizationRequiredContainer = authorizationRequiredContainer;
    this.authorizationRequiredEmptyState = authorizationRequiredEmptyState;
    this.authorizeTv = authorizeTv;
    this.projectViewsDivider = projectViewsDivider;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the parent only shapes the layout
   * parameters. The view is added afterwards only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentDevInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and id is set before each one, so a break always leaves the ID of
    // the first absent view. With authorizeTv and viewPager both missing, only authorize_tv is
    // reported.
    missingId: {
      id = R.id.authorizationRequiredContainer;
      LinearLayout authorizationRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRequiredContainer == null) {
        break missingId;
      }

      id = R.id.authorizationRequiredEmptyState;
      EmptyStateView authorizationRequiredEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRequiredEmptyState == null) {
        break missingId;
      }

      id = R.id.authorize_tv;
      SecureTextView authorizeTv = ViewBindings.findChildViewById(rootView, id);
      if (authorizeTv == null) {
        break missingId;
      }

      id = R.id.projectViewsDivider;
      View projectViewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectViewsDivider == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast happens here, after
      // the checks, so a missing child is reported before a wrong root type.
      return new FragmentDevInfoBinding((ConstraintLayout) rootView,
          authorizationRequiredContainer, authorizationRequiredEmptyState, authorizeTv,
          projectViewsDivider, swipeRefresh, tabLayout, toolbar, viewPager);
    }
    // getResourceName turns the integer ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
