/*
 * Inflates the fragment_notifications_v3 layout and exposes its toolbar, app bar, subtitle,
 * progress bar, refresh layout, list and three EmptyStateView instances as final fields. The
 * inflate overloads both end in bind, which resolves nine children by ID in a fixed order and
 * casts the root to CoordinatorLayout. Only after every lookup succeeds does bind call the private
 * constructor. The root appears both as the private rootView returned by getRoot and as the public
 * rootV field, so the two are always identical. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, and no binding is created.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentNotificationsV3Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final EmptyStateView emptyStateViewWithActiveFilters;

  @NonNull
  public final EmptyStateView errorStateView;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final SwipeRefreshLayout notificationsSrl;

  @NonNull
  public final MaterialToolbar notificationsToolbar;

  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final SecureTextView subtitle;

  @NonNull
  public final AppBarLayout titleAbl;

  private FragmentNotificationsV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyStateView emptyStateView,
      @NonNull EmptyStateView emptyStateViewWithActiveFilters,
      @NonNull EmptyStateView errorStateView,
      @NonNull LinearProgressIndicator horizontalProgressBar,
      @NonNull RecyclerView notificationsRv, @NonNull SwipeRefreshLayout notificationsSrl,
      @NonNull MaterialToolbar notificationsToolbar, @NonNull CoordinatorLayout rootV,
      @NonNull SecureTextView subtitle, @NonNull AppBarLayout titleAbl) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.emptyStateViewWithActiveFilters = emptyStateViewWithActiveFilters;
    this.errorStateView = errorStateView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.notificationsRv = notificationsRv;
    this.notificationsSrl = notificationsSrl;
    this.notificationsToolbar = notificationsToolbar;
    this.rootV = rootV;
    this.subtitle = subtitle;
    this.titleAbl = titleAbl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attachToRoot false keeps the
    // returned view the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_notifications_v3, parent, false);
    // A null parent together with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on any break it holds the ID whose view was null,
    // and the code after the block reports that one.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. If
      // emptyStateView and titleAbl are both absent, only emptyStateView is named.
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.emptyStateViewWithActiveFilters;
      EmptyStateView emptyStateViewWithActiveFilters = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewWithActiveFilters == null) {
        break missingId;
      }

      id = R.id.errorStateView;
      EmptyStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      // The search reaches views nested at any depth below the root's children, not only direct
      // children.
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationsRv;
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.notificationsSrl;
      SwipeRefreshLayout notificationsSrl = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSrl == null) {
        break missingId;
      }

      id = R.id.notificationsToolbar;
      MaterialToolbar notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbar == null) {
        break missingId;
      }

      // rootV is the root itself, obtained by a cast with no lookup, so id is left as
      // notificationsToolbar's ID. A non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.subtitle;
      SecureTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The resource ID is title_abl while the field is titleAbl, so renaming one side does not
      // rename the other.
      id = R.id.title_abl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so rootView and rootV end up as the
      // same object.
      return new FragmentNotificationsV3Binding((CoordinatorLayout) rootView, emptyStateView,
          emptyStateViewWithActiveFilters, errorStateView, horizontalProgressBar, notificationsRv,
          notificationsSrl, notificationsToolbar, rootV, subtitle, titleAbl);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing notificationsRv yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
