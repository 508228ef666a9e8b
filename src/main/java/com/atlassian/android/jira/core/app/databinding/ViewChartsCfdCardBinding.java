/*
 * Binds the view_charts_cfd_card layout's ten required child views, covering the card, loading
 * indicator, chart stub, title, date filter, issue count and disabled-state texts, to typed final
 * fields. inflate adds the layout's contents directly into the supplied parent and binds with that
 * parent as root, so getRoot hands back the parent. bind checks the children in a fixed order and
 * either builds a binding with every field non-null or throws an NPE naming the first id it could
 * not find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * ViewBinding class that is in charge of updating the layout view_charts_cfd_card
 */
public final class ViewChartsCfdCardBinding implements ViewBinding {
  /**
   * Either the view given to bind or, when created through inflate, the caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final ProgressBar chartProgress;

  /**
   * References the stub only; after the stub is inflated it is removed from the hierarchy, and the
   * new content must be read from the stub's inflate result.
   */
  @NonNull
  public final ViewStub chartStub;

  @NonNull
  public final SecureTextView chartTitle;

  @NonNull
  public final ConstraintLayout chartV;

  @NonNull
  public final LinearLayout dateFilterParent;

  @NonNull
  public final SecureTextView dateFilterText;

  @NonNull
  public final SecureTextView disabledMessage;

  @NonNull
  public final SecureTextView disabledTitle;

  @NonNull
  public final SecureTextView issueCountTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ViewChartsCfdCardBinding(@NonNull View rootView, @NonNull CardView chartCard,
      @NonNull ProgressBar chartProgress, @NonNull ViewStub chartStub,
      @NonNull SecureTextView chartTitle, @NonNull ConstraintLayout chartV,
      @NonNull LinearLayout dateFilterParent, @NonNull SecureTextView dateFilterText,
      @NonNull SecureTextView disabledMessage, @NonNull SecureTextView disabledTitle,
      @NonNull SecureTextView issueCountTv) {
    this.rootView = rootView;
    this.chartCard = chartCard;
    this.chartProgress = chartProgress;
    this.chartStub = chartStub;
    this.chartTitle = chartTitle;
    this.chartV = chartV;
    this.dateFilterParent = dateFilterParent;
    this.dateFilterText = dateFilterText;
    this.disabledMessage = disabledMessage;
    this.disabledTitle = disabledTitle;
    this.issueCountTv = issueCountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsCfdCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent passed from Java fails here with the parameter name instead of somewhere
    // deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent; the result is discarded
    // because bind works on parent.
    inflater.inflate(R.layout.view_charts_cfd_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChartsCfdCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on break id still names the failing view; e.g.
    // with dateFilterParent found but dateFilterText absent, lookups stop at the seventh step,
    // dateFilterText is reported, and the later ids are never looked up.
    missingId: {
      id = R.id.chartCard;
      CardView chartCard = ViewBindings.findChildViewById(rootView, id);
      if (chartCard == null) {
        break missingId;
      }

      id = R.id.chartProgress;
      ProgressBar chartProgress = ViewBindings.findChildViewById(rootView, id);
      if (chartProgress == null) {
        break missingId;
      }

      id = R.id.chartStub;
      ViewStub chartStub = ViewBindings.findChildViewById(rootView, id);
      if (chartStub == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      SecureTextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chartV;
      ConstraintLayout chartV = ViewBindings.findChildViewById(rootView, id);
      if (chartV == null) {
        break missingId;
      }

      id = R.id.dateFilterParent;
      LinearLayout dateFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterParent == null) {
        break missingId;
      }

      id = R.id.dateFilterText;
      SecureTextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterText == null) {
        break missingId;
      }

      id = R.id.disabledMessage;
      SecureTextView disabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (disabledMessage == null) {
        break missingId;
      }

      id = R.id.disabledTitle;
      SecureTextView disabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (disabledTitle == null) {
        break missingId;
      }

      id = R.id.issueCountTv;
      SecureTextView issueCountTv = ViewBindings.findChildViewById(rootView, id);
      if (issueCountTv == null) {
        break missingId;
      }

      return new ViewChartsCfdCardBinding(rootView, chartCard, chartProgress, chartStub, chartTitle,
          chartV, dateFilterParent, dateFilterText, disabledMessage, disabledTitle, issueCountTv);
    }
    // Only reached through break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
