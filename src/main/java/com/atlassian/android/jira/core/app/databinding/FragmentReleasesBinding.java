/*
 * Gives typed access to the views of the fragment_releases layout, whose FrameLayout root holds a
 * content container, a progress bar, a swipe refresh layout, a list and two EmptyStateView
 * instances. inflate inflates the layout and calls bind, and bind checks six ids one after another
 * before it builds the binding. All six fields are non-null once construction succeeds, because
 * the first absent id causes a NullPointerException naming it and no binding is returned.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentReleasesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * This field and releasesErrorStateV share the type EmptyStateView and are told apart only by
   * their ids, so swapping the ids in the layout would swap what each field points to.
   */
  @NonNull
  public final EmptyStateView releasesEmptyStateV;

  @NonNull
  public final EmptyStateView releasesErrorStateV;

  @NonNull
  public final RecyclerView releasesRv;

  @NonNull
  public final SwipeRefreshLayout releasesSrl;

  private FragmentReleasesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ProgressBar loadingPb,
      @NonNull EmptyStateView releasesEmptyStateV, @NonNull EmptyStateView releasesErrorStateV,
      @NonNull RecyclerView releasesRv, @NonNull SwipeRefreshLayout releasesSrl) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.loadingPb = loadingPb;
    this.releasesEmptyStateV = releasesEmptyStateV;
    this.releasesErrorStateV = releasesErrorStateV;
    this.releasesRv = releasesRv;
    this.releasesSrl = releasesSrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so that flag must be paired with a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_releases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared; if both EmptyStateView ids were absent,
    // only the id of releasesEmptyStateV would be reported, because the first failure breaks out.
    missingId: {
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.releasesEmptyStateV;
      EmptyStateView releasesEmptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (releasesEmptyStateV == null) {
        break missingId;
      }

      id = R.id.releasesErrorStateV;
      EmptyStateView releasesErrorStateV = ViewBindings.findChildViewById(rootView, id);
      if (releasesErrorStateV == null) {
        break missingId;
      }

      id = R.id.releasesRv;
      RecyclerView releasesRv = ViewBindings.findChildViewById(rootView, id);
      if (releasesRv == null) {
        break missingId;
      }

      id = R.id.releasesSrl;
      SwipeRefreshLayout releasesSrl = ViewBindings.findChildViewById(rootView, id);
      if (releasesSrl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a different root type fails with
      // ClassCastException even after all lookups succeed.
      return new FragmentReleasesBinding((FrameLayout) rootView, contentContainer, loadingPb,
          releasesEmptyStateV, releasesErrorStateV, releasesRv, releasesSrl);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
