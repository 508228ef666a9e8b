/*
 * Binds a loading-item layout rooted at a FrameLayout that contains one required ProgressBar.
 * inflate() builds the tree unattached, adds it to the parent only when attachToParent is true,
 * and then calls bind(). bind() finds the progress bar by ID and throws a NullPointerException
 * naming homeRecentIssuesLoading when it is absent. Otherwise it casts the root to FrameLayout and
 * stores both views.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class ViewHomePageLoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar homeRecentIssuesLoading;

  private ViewHomePageLoadingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar homeRecentIssuesLoading) {
    this.rootView = rootView;
    this.homeRecentIssuesLoading = homeRecentIssuesLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePageLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePageLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only contributes layout parameters; adding happens
    // below.
    View root = inflater.inflate(R.layout.view_home_page_loading_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePageLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return and reaches the error path with id still set to the progress
    // bar's ID.
    missingId: {
      id = R.id.homeRecentIssuesLoading;
      ProgressBar homeRecentIssuesLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeRecentIssuesLoading == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of the wrong type with the child
      // present throws ClassCastException.
      return new ViewHomePageLoadingItemBinding((FrameLayout) rootView, homeRecentIssuesLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
