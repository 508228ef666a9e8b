/*
 * Binds the dashboard_view layout, a ConstraintLayout root holding an app bar, toolbar, list,
 * empty-state view and a learn-more text view. Both inflate overloads end in bind, which resolves
 * each of the five views by ID in field order. bind throws a NullPointerException naming the first
 * view that is missing. The private constructor only stores references, so every public field is
 * non-null once a binding exists.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class DashboardViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the concrete layout class without a cast at the
   * call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout dashboardAbl;

  @NonNull
  public final EmptyStateView dashboardEsv;

  @NonNull
  public final RecyclerView dashboardRv;

  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final SecureTextView learnMoreLink;

  private DashboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout dashboardAbl, @NonNull EmptyStateView dashboardEsv,
      @NonNull RecyclerView dashboardRv, @NonNull Toolbar dashboardToolbar,
      @NonNull SecureTextView learnMoreLink) {
    this.rootView = rootView;
    this.dashboardAbl = dashboardAbl;
    this.dashboardEsv = dashboardEsv;
    this.dashboardRv = dashboardRv;
    this.dashboardToolbar = dashboardToolbar;
    this.learnMoreLink = learnMoreLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params here, and attaching,
    // if asked for, follows through addView.
    View root = inflater.inflate(R.layout.dashboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardViewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    // If the layout lacks dashboardRv, id is R.id.dashboardRv when the block exits, and the later
    // toolbar and link lookups never run.
    missingId: {
      id = R.id.dashboardAbl;
      AppBarLayout dashboardAbl = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAbl == null) {
        break missingId;
      }

      id = R.id.dashboardEsv;
      EmptyStateView dashboardEsv = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEsv == null) {
        break missingId;
      }

      id = R.id.dashboardRv;
      RecyclerView dashboardRv = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRv == null) {
        break missingId;
      }

      id = R.id.dashboardToolbar;
      Toolbar dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      id = R.id.learnMoreLink;
      SecureTextView learnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLink == null) {
        break missingId;
      }

      // All five views were found; the root is cast to ConstraintLayout, so a layout with another
      // root type throws ClassCastException.
      return new DashboardViewBinding((ConstraintLayout) rootView, dashboardAbl, dashboardEsv,
          dashboardRv, dashboardToolbar, learnMoreLink);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
