/*
 * Binds the fragment_board_features layout: a LinearLayout root holding an empty-state view, a
 * progress bar and a RecyclerView, which bind finds by id in that order. The rootV field is the
 * root itself, cast rather than looked up, so it and getRoot return one object. bind throws and
 * names the first child id it cannot find; the root never causes that error.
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

public final class FragmentBoardFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; when it is absent, loadingPb and projectFeaturesRv are not searched.
   */
  @NonNull
  public final EmptyStateView failedFetchEmptyState;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final RecyclerView projectFeaturesRv;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootV;

  private FragmentBoardFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView failedFetchEmptyState, @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView projectFeaturesRv, @NonNull LinearLayout rootV) {
    this.rootView = rootView;
    this.failedFetchEmptyState = failedFetchEmptyState;
    this.loadingPb = loadingPb;
    this.projectFeaturesRv = projectFeaturesRv;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_board_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.failedFetchEmptyState;
      // The assignment casts the found view to EmptyStateView, so a view of another class under
      // this id raises ClassCastException rather than the missing-view error.
      EmptyStateView failedFetchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (failedFetchEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.projectFeaturesRv;
      RecyclerView projectFeaturesRv = ViewBindings.findChildViewById(rootView, id);
      if (projectFeaturesRv == null) {
        break missingId;
      }

      // Cast instead of searched for, since findChildViewById does not match the root view itself.
      LinearLayout rootV = (LinearLayout) rootView;

      // Passes rootView twice, as the root and as rootV.
      return new FragmentBoardFeaturesBinding((LinearLayout) rootView, failedFetchEmptyState,
          loadingPb, projectFeaturesRv, rootV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
