/*
 * Gives typed access to the six views of the home list layout, which is added straight into a
 * caller-supplied parent instead of producing a root of its own. inflate adds the layout's
 * contents to parent and then calls bind on parent itself. As a result, getRoot returns that
 * parent, and the lookups search every child parent already holds. bind finds each view by id and
 * throws as soon as one is missing, so a returned instance has all fields set.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

import java.util.Objects;

public final class FragmentHomeListBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind; kept as a plain View because bind
   * casts nothing.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyStateView homeEmptyStateV;

  @NonNull
  public final EmptyStateView homeErrorStateV;

  @NonNull
  public final RecyclerView homeListRv;

  @NonNull
  public final SwipeRefreshLayout homeListSrl;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final ProgressBar loadingPb;

  private FragmentHomeListBinding(@NonNull View rootView,
      @NonNull EmptyStateView homeEmptyStateV, @NonNull EmptyStateView homeErrorStateV,
      @NonNull RecyclerView homeListRv, @NonNull SwipeRefreshLayout homeListSrl,
      @NonNull Toolbar homeToolbar, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.homeEmptyStateV = homeEmptyStateV;
    this.homeErrorStateV = homeErrorStateV;
    this.homeListRv = homeListRv;
    this.homeListSrl = homeListSrl;
    this.homeToolbar = homeToolbar;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless variant: the layout is always inflated into parent.
   */
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so no addView step
    // follows.
    inflater.inflate(R.layout.fragment_home_list, parent);
    // Binds parent rather than the return value of inflate, so the lookups run over parent's whole
    // subtree.
    return bind(parent);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still names the failing view; for example,
    // with homeListRv absent the message names homeListRv, and the last three views are never
    // searched.
    missingId: {
      id = R.id.homeEmptyStateV;
      EmptyStateView homeEmptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyStateV == null) {
        break missingId;
      }

      id = R.id.homeErrorStateV;
      EmptyStateView homeErrorStateV = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorStateV == null) {
        break missingId;
      }

      id = R.id.homeListRv;
      RecyclerView homeListRv = ViewBindings.findChildViewById(rootView, id);
      if (homeListRv == null) {
        break missingId;
      }

      id = R.id.homeListSrl;
      SwipeRefreshLayout homeListSrl = ViewBindings.findChildViewById(rootView, id);
      if (homeListSrl == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      return new FragmentHomeListBinding(rootView, homeEmptyStateV, homeErrorStateV, homeListRv,
          homeListSrl, homeToolbar, loadingPb);
    }
    // The id is converted to its resource name only on failure, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
