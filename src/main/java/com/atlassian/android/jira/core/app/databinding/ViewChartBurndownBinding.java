/*
 * Keeps typed references to the eleven required child views of the view_chart_burndown layout: a
 * line chart, a progress bar, a Group, label images, text views and the refresh controls. bind is
 * the only way to get an instance. It looks up every child by ID, stops at the first one that is
 * absent and names it in an exception, and otherwise passes all the children to the private
 * constructor. inflate adds the layout's views straight into the caller's parent and then binds
 * against that parent, so the parent becomes the root. Each instance holds only the references it
 * was built with and shares no state.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.github.mikephil.charting.charts.LineChart;

import java.util.Objects;

public final class ViewChartBurndownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart burndownChart;

  @NonNull
  public final ProgressBar chartProgressBar;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references when its own
   * visibility is set, so one call can show or hide several views together.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final ImageView idealRateLabel;

  @NonNull
  public final SecureTextView idealRateTitle;

  @NonNull
  public final SecureTextView lastUpdatedText;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final ImageView remainingWorkLabel;

  @NonNull
  public final SecureTextView remainingWorkTitle;

  @NonNull
  public final SecureTextView remainingWorkValue;

  /**
   * Reached only from bind, after every lookup returned a non-null view, which is why each field
   * can be marked NonNull.
   */
  private ViewChartBurndownBinding(@NonNull View rootView, @NonNull LineChart burndownChart,
      @NonNull ProgressBar chartProgressBar, @NonNull Group dataGroup,
      @NonNull ImageView idealRateLabel, @NonNull SecureTextView idealRateTitle,
      @NonNull SecureTextView lastUpdatedText, @NonNull ImageView refreshButton,
      @NonNull LinearLayout refreshLayout, @NonNull ImageView remainingWorkLabel,
      @NonNull SecureTextView remainingWorkTitle, @NonNull SecureTextView remainingWorkValue) {
    this.rootView = rootView;
    this.burndownChart = burndownChart;
    this.chartProgressBar = chartProgressBar;
    this.dataGroup = dataGroup;
    this.idealRateLabel = idealRateLabel;
    this.idealRateTitle = idealRateTitle;
    this.lastUpdatedText = lastUpdatedText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.remainingWorkLabel = remainingWorkLabel;
    this.remainingWorkTitle = remainingWorkTitle;
    this.remainingWorkValue = remainingWorkValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null, because the inflated views are attached to it and it is then used
   * as the root. As a result, getRoot on the returned binding gives back the same parent that was
   * passed in. The null check runs before inflation, so a null parent fails with the message
   * "parent" before anything is added.
   */
  @NonNull
  public static ViewChartBurndownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_chart_burndown, parent);
    return ViewChartBurndownBinding.bind(parent);
  }

  @NonNull
  public static ViewChartBurndownBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is declared outside the labelled block so it still holds the last ID tried after a break.
    // For example, if burndownChart is found but chartProgressBar is not, id equals
    // R.id.chartProgressBar when the block is left, and that ID is the one reported below.
    missingId: {
      id = R.id.burndownChart;
      LineChart burndownChart = ViewBindings.findChildViewById(rootView, id);
      if (burndownChart == null) {
        break missingId;
      }

      id = R.id.chartProgressBar;
      ProgressBar chartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.dataGroup;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.idealRateLabel;
      ImageView idealRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (idealRateLabel == null) {
        break missingId;
      }

      id = R.id.idealRateTitle;
      SecureTextView idealRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (idealRateTitle == null) {
        break missingId;
      }

      id = R.id.lastUpdatedText;
      SecureTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remainingWorkLabel;
      ImageView remainingWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingWorkLabel == null) {
        break missingId;
      }

      id = R.id.remainingWorkTitle;
      SecureTextView remainingWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainingWorkTitle == null) {
        break missingId;
      }

      id = R.id.remainingWorkValue;
      SecureTextView remainingWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingWorkValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; returning here skips the exception code
      // after the block.
      return new ViewChartBurndownBinding(rootView, burndownChart, chartProgressBar, dataGroup,
          idealRateLabel, idealRateTitle, lastUpdatedText, refreshButton, refreshLayout,
          remainingWorkLabel, remainingWorkTitle, remainingWorkValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
