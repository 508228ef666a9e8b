/*
 * Binds the eighteen required child views of the view_chart_velocity layout to public final
 * fields. These are a bar chart, a progress bar, average titles and values, label images, three
 * Barrier helpers, empty and error texts, a Group and the refresh controls. inflate puts the
 * layout's views into the caller's parent and binds against it, so the parent becomes the root.
 * bind looks each view up in field order and builds the instance only when all eighteen are
 * present. Otherwise it throws naming the first absent ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.github.mikephil.charting.charts.BarChart;

import java.util.Objects;

public final class ViewChartVelocityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ProgressBar chartProgressBar;

  @NonNull
  public final SecureTextView commitmentAverageTitle;

  @NonNull
  public final SecureTextView commitmentAverageValue;

  /**
   * A ConstraintLayout Barrier is a positioning helper rather than a visible widget. It sits at
   * the edge of the views it references, so views constrained to it move when those views change
   * size. Its lookup is still required: a layout without it fails bind.
   */
  @NonNull
  public final Barrier committedBarrier;

  @NonNull
  public final ImageView committedLabel;

  @NonNull
  public final SecureTextView completedAverageTitle;

  @NonNull
  public final SecureTextView completedAverageValue;

  @NonNull
  public final Barrier completedBarrier;

  @NonNull
  public final ImageView completedLabel;

  @NonNull
  public final SecureTextView lastUpdatedText;

  @NonNull
  public final Barrier progressBarrier;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final SecureTextView storyPointsTv;

  @NonNull
  public final SecureTextView velocityChartEmpty;

  @NonNull
  public final SecureTextView velocityChartError;

  /**
   * Setting this Group's visibility applies the same visibility to every view it references.
   */
  @NonNull
  public final Group velocityChartGroup;

  @NonNull
  public final ImageView velocityRefreshButton;

  /**
   * Takes nineteen arguments in the same order as the fields. Several neighbouring parameters
   * share a type (SecureTextView, ImageView, Barrier), so swapping two of them would still compile
   * but would wire the wrong views to the wrong fields. Keep this order matched to the call at the
   * end of bind.
   */
  private ViewChartVelocityBinding(@NonNull View rootView, @NonNull BarChart chart,
      @NonNull ProgressBar chartProgressBar, @NonNull SecureTextView commitmentAverageTitle,
      @NonNull SecureTextView commitmentAverageValue, @NonNull Barrier committedBarrier,
      @NonNull ImageView committedLabel, @NonNull SecureTextView completedAverageTitle,
      @NonNull SecureTextView completedAverageValue, @NonNull Barrier completedBarrier,
      @NonNull ImageView completedLabel, @NonNull SecureTextView lastUpdatedText,
      @NonNull Barrier progressBarrier, @NonNull LinearLayout refreshLayout,
      @NonNull SecureTextView storyPointsTv, @NonNull SecureTextView velocityChartEmpty,
      @NonNull SecureTextView velocityChartError, @NonNull Group velocityChartGroup,
      @NonNull ImageView velocityRefreshButton) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartProgressBar = chartProgressBar;
    this.commitmentAverageTitle = commitmentAverageTitle;
    this.commitmentAverageValue = commitmentAverageValue;
    this.committedBarrier = committedBarrier;
    this.committedLabel = committedLabel;
    this.completedAverageTitle = completedAverageTitle;
    this.completedAverageValue = completedAverageValue;
    this.completedBarrier = completedBarrier;
    this.completedLabel = completedLabel;
    this.lastUpdatedText = lastUpdatedText;
    this.progressBarrier = progressBarrier;
    this.refreshLayout = refreshLayout;
    this.storyPointsTv = storyPointsTv;
    this.velocityChartEmpty = velocityChartEmpty;
    this.velocityChartError = velocityChartError;
    this.velocityChartGroup = velocityChartGroup;
    this.velocityRefreshButton = velocityRefreshButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null; the layout's views are attached to it and it is then used as the
   * root for every lookup.
   */
  @NonNull
  public static ViewChartVelocityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_chart_velocity, parent);
    return ViewChartVelocityBinding.bind(parent);
  }

  /**
   * Each lookup's result is cast to the declared type when it is assigned. A view that has the
   * right ID but a different class therefore fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public static ViewChartVelocityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // For example, if the first ten views are present but lastUpdatedText is not, id holds
    // R.id.lastUpdatedText when the block is left, so the eleventh check is the one reported.
    // Later views are not looked up at all.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartProgressBar;
      ProgressBar chartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.commitmentAverageTitle;
      SecureTextView commitmentAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (commitmentAverageTitle == null) {
        break missingId;
      }

      id = R.id.commitmentAverageValue;
      SecureTextView commitmentAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (commitmentAverageValue == null) {
        break missingId;
      }

      id = R.id.committedBarrier;
      Barrier committedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (committedBarrier == null) {
        break missingId;
      }

      id = R.id.committedLabel;
      ImageView committedLabel = ViewBindings.findChildViewById(rootView, id);
      if (committedLabel == null) {
        break missingId;
      }

      id = R.id.completedAverageTitle;
      SecureTextView completedAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedAverageTitle == null) {
        break missingId;
      }

      id = R.id.completedAverageValue;
      SecureTextView completedAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (completedAverageValue == null) {
        break missingId;
      }

      id = R.id.completedBarrier;
      Barrier completedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (completedBarrier == null) {
        break missingId;
      }

      id = R.id.completedLabel;
      ImageView completedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completedLabel == null) {
        break missingId;
      }

      id = R.id.lastUpdatedText;
      SecureTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.progressBarrier;
      Barrier progressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (progressBarrier == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.storyPointsTv;
      SecureTextView storyPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (storyPointsTv == null) {
        break missingId;
      }

      id = R.id.velocityChartEmpty;
      SecureTextView velocityChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (velocityChartEmpty == null) {
        break missingId;
      }

      id = R.id.velocityChartError;
      SecureTextView velocityChartError = ViewBindings.findChildViewById(rootView, id);
      if (velocityChartError == null) {
        break missingId;
      }

      id = R.id.velocityChartGroup;
      Group velocityChartGroup = ViewBindings.findChildViewById(rootView, id);
      if (velocityChartGroup == null) {
        break missingId;
      }

      id = R.id.velocityRefreshButton;
      ImageView velocityRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (velocityRefreshButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the argument order mirrors the
      // constructor's parameter list exactly.
      return new ViewChartVelocityBinding(rootView, chart, chartProgressBar, commitmentAverageTitle,
          commitmentAverageValue, committedBarrier, committedLabel, completedAverageTitle,
          completedAverageValue, completedBarrier, completedLabel, lastUpdatedText, progressBarrier,
          refreshLayout, storyPointsTv, velocityChartEmpty, velocityChartError, velocityChartGroup,
          velocityRefreshButton);
    }
    // getResourceName gives the full package:type/entry name of the last ID tried, which is the
    // first one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
