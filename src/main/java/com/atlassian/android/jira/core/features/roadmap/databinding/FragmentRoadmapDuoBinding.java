/*
 * Binds the views of the fragment_roadmap_duo layout, whose root is a DualScreenFrameLayout, to
 * typed final fields. Both inflate overloads go through bind(), which resolves nine required
 * children by id and either returns a complete binding or throws, so no field is ever null.
 * Compared with FragmentRoadmapBinding, refreshing is split over two SwipeRefreshLayouts, one for
 * the content and one for the empty state. Here roadmapEsvContainer is a plain FrameLayout, so
 * code shared between layouts must not assume the same type for same-named fields.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateViewWithLearnMore;
import com.atlassian.android.jira.core.features.roadmap.R;
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView;

public final class FragmentRoadmapDuoBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  @NonNull
  public final FrameLayout issuePanel;

  @NonNull
  public final RoadmapChartView roadmapChart;

  @NonNull
  public final FrameLayout roadmapContent;

  /**
   * Wraps the content side for pull-to-refresh; FragmentRoadmapBinding has no field of this name.
   */
  @NonNull
  public final SwipeRefreshLayout roadmapContentRefreshLayout;

  @NonNull
  public final EmptyStateViewWithLearnMore roadmapEsv;

  /**
   * A FrameLayout here, unlike the SwipeRefreshLayout of the same name in FragmentRoadmapBinding;
   * pull-to-refresh for the empty state belongs to roadmapEsvRefreshLayout.
   */
  @NonNull
  public final FrameLayout roadmapEsvContainer;

  @NonNull
  public final SwipeRefreshLayout roadmapEsvRefreshLayout;

  @NonNull
  public final ProgressBar roadmapPb;

  @NonNull
  public final RecyclerView roadmapRv;

  private FragmentRoadmapDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull FrameLayout issuePanel, @NonNull RoadmapChartView roadmapChart,
      @NonNull FrameLayout roadmapContent,
      @NonNull SwipeRefreshLayout roadmapContentRefreshLayout,
      @NonNull EmptyStateViewWithLearnMore roadmapEsv, @NonNull FrameLayout roadmapEsvContainer,
      @NonNull SwipeRefreshLayout roadmapEsvRefreshLayout, @NonNull ProgressBar roadmapPb,
      @NonNull RecyclerView roadmapRv) {
    this.rootView = rootView;
    this.issuePanel = issuePanel;
    this.roadmapChart = roadmapChart;
    this.roadmapContent = roadmapContent;
    this.roadmapContentRefreshLayout = roadmapContentRefreshLayout;
    this.roadmapEsv = roadmapEsv;
    this.roadmapEsvContainer = roadmapEsvContainer;
    this.roadmapEsvRefreshLayout = roadmapEsvRefreshLayout;
    this.roadmapPb = roadmapPb;
    this.roadmapRv = roadmapRv;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadmapDuoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadmapDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent; bind()
    // casts that root to DualScreenFrameLayout.
    View root = inflater.inflate(R.layout.fragment_roadmap_duo, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadmapDuoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported.
    int id;
    // Checks run in declaration order, issuePanel first and roadmapRv last; the first null jumps
    // past the return to the throw, so later views are not looked up.
    missingId: {
      id = R.id.issuePanel;
      FrameLayout issuePanel = ViewBindings.findChildViewById(rootView, id);
      if (issuePanel == null) {
        break missingId;
      }

      id = R.id.roadmapChart;
      RoadmapChartView roadmapChart = ViewBindings.findChildViewById(rootView, id);
      if (roadmapChart == null) {
        break missingId;
      }

      id = R.id.roadmapContent;
      FrameLayout roadmapContent = ViewBindings.findChildViewById(rootView, id);
      if (roadmapContent == null) {
        break missingId;
      }

      id = R.id.roadmapContentRefreshLayout;
      SwipeRefreshLayout roadmapContentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadmapContentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.roadmapEsv;
      EmptyStateViewWithLearnMore roadmapEsv = ViewBindings.findChildViewById(rootView, id);
      if (roadmapEsv == null) {
        break missingId;
      }

      id = R.id.roadmapEsvContainer;
      FrameLayout roadmapEsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (roadmapEsvContainer == null) {
        break missingId;
      }

      id = R.id.roadmapEsvRefreshLayout;
      SwipeRefreshLayout roadmapEsvRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadmapEsvRefreshLayout == null) {
        break missingId;
      }

      id = R.id.roadmapPb;
      ProgressBar roadmapPb = ViewBindings.findChildViewById(rootView, id);
      if (roadmapPb == null) {
        break missingId;
      }

      id = R.id.roadmapRv;
      RecyclerView roadmapRv = ViewBindings.findChildViewById(rootView, id);
      if (roadmapRv == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view; a layout whose root is not a
      // DualScreenFrameLayout makes this cast throw ClassCastException.
      return new FragmentRoadmapDuoBinding((DualScreenFrameLayout) rootView, issuePanel,
          roadmapChart, roadmapContent, roadmapContentRefreshLayout, roadmapEsv,
          roadmapEsvContainer, roadmapEsvRefreshLayout, roadmapPb, roadmapRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name; e.g. if roadmapEsvRefreshLayout were removed
    // from the layout, the message ends with that id's package-qualified name and binding fails at
    // once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
