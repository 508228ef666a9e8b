/*
 * Binds the six required child views of the view_chart_cfd layout to public final fields: a line
 * chart, a progress bar, a FlexboxLayout, the last-updated text and the refresh controls. inflate
 * puts the layout's views into the caller's parent and binds against that parent. bind checks each
 * ID in field order, stops at the first that is absent, and names it in the exception. Instances
 * come only from bind, because the constructor is private.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewChartCfdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart cfdChart;

  @NonNull
  public final ProgressBar chartProgressBar;

  /**
   * A FlexboxLayout wraps its children onto further lines when a row runs out of width.
   */
  @NonNull
  public final FlexboxLayout labelParent;

  @NonNull
  public final SecureTextView lastUpdatedText;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout refreshLayout;

  private ViewChartCfdBinding(@NonNull View rootView, @NonNull LineChart cfdChart,
      @NonNull ProgressBar chartProgressBar, @NonNull FlexboxLayout labelParent,
      @NonNull SecureTextView lastUpdatedText, @NonNull ImageView refreshButton,
      @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.cfdChart = cfdChart;
    this.chartProgressBar = chartProgressBar;
    this.labelParent = labelParent;
    this.lastUpdatedText = lastUpdatedText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent, because the views are attached to it and it then serves as the
   * binding's root.
   */
  @NonNull
  public static ViewChartCfdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_chart_cfd, parent);
    return ViewChartCfdBinding.bind(parent);
  }

  @NonNull
  public static ViewChartCfdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // For example, if cfdChart and chartProgressBar exist but labelParent does not, the third
    // check breaks with id set to R.id.labelParent, and the exception reports that name.
    missingId: {
      id = R.id.cfdChart;
      LineChart cfdChart = ViewBindings.findChildViewById(rootView, id);
      if (cfdChart == null) {
        break missingId;
      }

      id = R.id.chartProgressBar;
      ProgressBar chartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.labelParent;
      FlexboxLayout labelParent = ViewBindings.findChildViewById(rootView, id);
      if (labelParent == null) {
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

      // All six lookups succeeded at this point; returning leaves the block before the failure
      // code runs.
      return new ViewChartCfdBinding(rootView, cfdChart, chartProgressBar, labelParent,
          lastUpdatedText, refreshButton, refreshLayout);
    }
    // The resource name is looked up only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
