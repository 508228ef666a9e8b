/*
 * Binds the views of the fragment_roadmap_tablet layout, rooted in a ConstraintLayout, to typed
 * final fields. Each inflate overload ends in bind(), which looks up nine required children in a
 * fixed order and either returns a binding with all of them set or throws on the first one
 * missing. Here roadmapContent is itself a SwipeRefreshLayout, and the issue panel comes with a
 * divider View and a ConstraintLayout Group. Code that switches between this and the other roadmap
 * bindings must handle these field types separately.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateViewWithLearnMore;
import com.atlassian.android.jira.core.features.roadmap.R;
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView;

public final class FragmentRoadmapTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout issuePanel;

  @NonNull
  public final View issuePanelDivider;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, and
   * which views those are is set in the layout.
   */
  @NonNull
  public final Group issuePanelItems;

  @NonNull
  public final RoadmapChartView roadmapChart;

  /**
   * Unlike the FrameLayout of the same name in the other roadmap bindings, this one is the refresh
   * container itself.
   */
  @NonNull
  public final SwipeRefreshLayout roadmapContent;

  @NonNull
  public final EmptyStateViewWithLearnMore roadmapEsv;

  @NonNull
  public final SwipeRefreshLayout roadmapEsvContainer;

  @NonNull
  public final ProgressBar roadmapPb;

  @NonNull
  public final RecyclerView roadmapRv;

  private FragmentRoadmapTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout issuePanel, @NonNull View issuePanelDivider,
      @NonNull Group issuePanelItems, @NonNull RoadmapChartView roadmapChart,
      @NonNull SwipeRefreshLayout roadmapContent, @NonNull EmptyStateViewWithLearnMore roadmapEsv,
      @NonNull SwipeRefreshLayout roadmapEsvContainer, @NonNull ProgressBar roadmapPb,
      @NonNull RecyclerView roadmapRv) {
    this.rootView = rootView;
    this.issuePanel = issuePanel;
    this.issuePanelDivider = issuePanelDivider;
    this.issuePanelItems = issuePanelItems;
    this.roadmapChart = roadmapChart;
    this.roadmapContent = roadmapContent;
    this.roadmapEsv = roadmapEsv;
    this.roadmapEsvContainer = roadmapEsvContainer;
    this.roadmapPb = roadmapPb;
    this.roadmapRv = roadmapRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadmapTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadmapTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's ConstraintLayout root, not
    // the parent, which bind() relies on.
    View root = inflater.inflate(R.layout.fragment_roadmap_tablet, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadmapTabletBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported.
    int id;
    // Lookups go in declaration order from issuePanel to roadmapRv; the first null leaves the
    // block, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.issuePanel;
      FrameLayout issuePanel = ViewBindings.findChildViewById(rootView, id);
      if (issuePanel == null) {
        break missingId;
      }

      id = R.id.issuePanelDivider;
      // Declared as a plain View, so any view carrying this id passes, whatever its class.
      View issuePanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (issuePanelDivider == null) {
        break missingId;
      }

      id = R.id.issuePanelItems;
      // The generic lookup result is cast to Group on assignment, so a view with this id of
      // another class throws ClassCastException rather than being reported as missing.
      Group issuePanelItems = ViewBindings.findChildViewById(rootView, id);
      if (issuePanelItems == null) {
        break missingId;
      }

      id = R.id.roadmapChart;
      RoadmapChartView roadmapChart = ViewBindings.findChildViewById(rootView, id);
      if (roadmapChart == null) {
        break missingId;
      }

      id = R.id.roadmapContent;
      SwipeRefreshLayout roadmapContent = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all nine views were found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentRoadmapTabletBinding((ConstraintLayout) rootView, issuePanel,
          issuePanelDivider, issuePanelItems, roadmapChart, roadmapContent, roadmapEsv,
          roadmapEsvContainer, roadmapPb, roadmapRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id by package-qualified resource name; e.g. with
    // issuePanelDivider and roadmapPb both absent, only issuePanelDivider is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
