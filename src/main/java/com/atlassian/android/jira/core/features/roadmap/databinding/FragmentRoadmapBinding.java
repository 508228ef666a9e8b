/*
 * Binds the views of the fragment_roadmap layout to typed fields, so callers reach the issue
 * panel, chart, list, progress bar and empty state without id lookups. Either inflate overload
 * leads to bind(), which finds each required child by id and fails fast if any is absent, so a
 * returned binding always has every field set. The fields are final and filled once in the private
 * constructor. getRoot() hands back the FrameLayout that the layout's root was cast to.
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

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateViewWithLearnMore;
import com.atlassian.android.jira.core.features.roadmap.R;
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView;

public final class FragmentRoadmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout issuePanel;

  /**
   * In this layout both issuesSrl and roadmapEsvContainer are SwipeRefreshLayouts, while
   * roadmapContent is a plain FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout issuesSrl;

  @NonNull
  public final RoadmapChartView roadmapChart;

  @NonNull
  public final FrameLayout roadmapContent;

  @NonNull
  public final EmptyStateViewWithLearnMore roadmapEsv;

  @NonNull
  public final SwipeRefreshLayout roadmapEsvContainer;

  @NonNull
  public final ProgressBar roadmapPb;

  @NonNull
  public final RecyclerView roadmapRv;

  private FragmentRoadmapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout issuePanel,
      @NonNull SwipeRefreshLayout issuesSrl, @NonNull RoadmapChartView roadmapChart,
      @NonNull FrameLayout roadmapContent, @NonNull EmptyStateViewWithLearnMore roadmapEsv,
      @NonNull SwipeRefreshLayout roadmapEsvContainer, @NonNull ProgressBar roadmapPb,
      @NonNull RecyclerView roadmapRv) {
    this.rootView = rootView;
    this.issuePanel = issuePanel;
    this.issuesSrl = issuesSrl;
    this.roadmapChart = roadmapChart;
    this.roadmapContent = roadmapContent;
    this.roadmapEsv = roadmapEsv;
    this.roadmapEsvContainer = roadmapEsvContainer;
    this.roadmapPb = roadmapPb;
    this.roadmapRv = roadmapRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, which bind() needs; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_roadmap, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadmapBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and any null breaks out of this block to the throw below, so
    // only the first missing view is named, even if several are absent.
    missingId: {
      id = R.id.issuePanel;
      FrameLayout issuePanel = ViewBindings.findChildViewById(rootView, id);
      if (issuePanel == null) {
        break missingId;
      }

      id = R.id.issuesSrl;
      SwipeRefreshLayout issuesSrl = ViewBindings.findChildViewById(rootView, id);
      if (issuesSrl == null) {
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

      id = R.id.roadmapEsv;
      EmptyStateViewWithLearnMore roadmapEsv = ViewBindings.findChildViewById(rootView, id);
      if (roadmapEsv == null) {
        break missingId;
      }

      id = R.id.roadmapEsvContainer;
      SwipeRefreshLayout roadmapEsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (roadmapEsvContainer == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentRoadmapBinding((FrameLayout) rootView, issuePanel, issuesSrl,
          roadmapChart, roadmapContent, roadmapEsv, roadmapEsvContainer, roadmapPb, roadmapRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name, e.g. that of issuesSrl when only
    // that view is absent, so a layout edit that drops or renames an id shows up at bind time
    // instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
