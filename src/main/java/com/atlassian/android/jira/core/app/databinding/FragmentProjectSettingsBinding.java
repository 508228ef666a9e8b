/*
 * Binds the views of the fragment_project_settings layout to typed fields so callers avoid
 * repeated findViewById calls. Callers create an instance through either inflate overload, which
 * inflates the layout and passes the root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up the empty state view, the progress bar and the RecyclerView by id in
 * that order, and throws a NullPointerException naming the first id it cannot find. Once built,
 * the fields never change.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentProjectSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateView failedFetchEmptyState;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final RecyclerView projectSettingsRv;

  /**
   * Same object as rootView, exposed publicly under the layout's id for the root; it is not looked
   * up as a child.
   */
  @NonNull
  public final LinearLayout rootV;

  private FragmentProjectSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView failedFetchEmptyState, @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView projectSettingsRv, @NonNull LinearLayout rootV) {
    this.rootView = rootView;
    this.failedFetchEmptyState = failedFetchEmptyState;
    this.loadingPb = loadingPb;
    this.projectSettingsRv = projectSettingsRv;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params from the parent
    // without being added to it; attaching happens separately below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.failedFetchEmptyState;
      EmptyStateView failedFetchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (failedFetchEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.projectSettingsRv;
      RecyclerView projectSettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (projectSettingsRv == null) {
        break missingId;
      }

      // This is a cast of the root itself, so a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the missing-view error.
      LinearLayout rootV = (LinearLayout) rootView;

      return new FragmentProjectSettingsBinding((LinearLayout) rootView, failedFetchEmptyState,
          loadingPb, projectSettingsRv, rootV);
    }
    // id still holds the lookup that failed; for a missing progress bar it is R.id.loadingPb, and
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
