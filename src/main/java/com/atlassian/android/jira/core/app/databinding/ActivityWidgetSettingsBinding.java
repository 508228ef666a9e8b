/*
 * Binds the activity_widget_settings layout, a LinearLayout root with an app bar, toolbar, title
 * text, progress bar, list and empty-state view. inflate creates the tree and passes it to bind,
 * which resolves all six views by ID in field order. bind throws a NullPointerException naming the
 * first view that is missing. Instances are built only through bind, so every public field is
 * non-null once a binding exists.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The empty state, progress bar and list are separate views; this binding exposes all three and
   * leaves to the caller which one is visible.
   */
  @NonNull
  public final EmptyStateView filtersListEmptyState;

  @NonNull
  public final ProgressBar filtersListProgress;

  @NonNull
  public final RecyclerView filtersListRecyclerView;

  @NonNull
  public final Toolbar filtersToolbar;

  @NonNull
  public final AppBarLayout titleAbl;

  /**
   * Held under the field name titleTv but looked up by the resource ID title_tv.
   */
  @NonNull
  public final SecureTextView titleTv;

  private ActivityWidgetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView filtersListEmptyState, @NonNull ProgressBar filtersListProgress,
      @NonNull RecyclerView filtersListRecyclerView, @NonNull Toolbar filtersToolbar,
      @NonNull AppBarLayout titleAbl, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.filtersListEmptyState = filtersListEmptyState;
    this.filtersListProgress = filtersListProgress;
    this.filtersListRecyclerView = filtersListRecyclerView;
    this.filtersToolbar = filtersToolbar;
    this.titleAbl = titleAbl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that this method, not the inflater, decides
    // whether to call addView.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    // Lookups stop at the first failure: with both filtersToolbar and titleAbl absent, id holds
    // R.id.filtersToolbar when the block exits, so only that name is reported.
    missingId: {
      id = R.id.filtersListEmptyState;
      EmptyStateView filtersListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (filtersListEmptyState == null) {
        break missingId;
      }

      id = R.id.filtersListProgress;
      ProgressBar filtersListProgress = ViewBindings.findChildViewById(rootView, id);
      if (filtersListProgress == null) {
        break missingId;
      }

      id = R.id.filtersListRecyclerView;
      RecyclerView filtersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.filtersToolbar;
      Toolbar filtersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbar == null) {
        break missingId;
      }

      id = R.id.titleAbl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      // A missing title view is reported as title_tv, the resource name, not as titleTv.
      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityWidgetSettingsBinding((LinearLayout) rootView, filtersListEmptyState,
          filtersListProgress, filtersListRecyclerView, filtersToolbar, titleAbl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
