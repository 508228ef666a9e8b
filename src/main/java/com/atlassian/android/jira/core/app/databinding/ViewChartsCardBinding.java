/*
 * Binds the view_charts_card layout's nine required child views to typed final fields so callers
 * reach them without repeated id lookups. inflate adds the layout's contents straight into the
 * given parent and then binds with that parent as the root, so getRoot returns the parent itself
 * rather than a newly inflated view. bind looks the children up one by one and either returns a
 * binding with every field set or throws, so a constructed instance never holds a null field.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * ViewBinding class that is in charge of updating the layout view_charts_card
 */
public final class ViewChartsCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding comes from inflate, this is the caller's
   * parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final ProgressBar chartProgress;

  /**
   * Points at the ViewStub itself; once the stub is inflated it leaves the hierarchy, so the
   * inflated content has to be taken from the stub's inflate result rather than from this field.
   */
  @NonNull
  public final ViewStub chartStub;

  @NonNull
  public final SecureTextView chartTitle;

  @NonNull
  public final ConstraintLayout chartV;

  @NonNull
  public final SecureTextView disabledMessage;

  @NonNull
  public final SecureTextView disabledTitle;

  @NonNull
  public final View hintLine;

  @NonNull
  public final SecureTextView velocityChartDetailsText;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private ViewChartsCardBinding(@NonNull View rootView, @NonNull CardView chartCard,
      @NonNull ProgressBar chartProgress, @NonNull ViewStub chartStub,
      @NonNull SecureTextView chartTitle, @NonNull ConstraintLayout chartV,
      @NonNull SecureTextView disabledMessage, @NonNull SecureTextView disabledTitle,
      @NonNull View hintLine, @NonNull SecureTextView velocityChartDetailsText) {
    this.rootView = rootView;
    this.chartCard = chartCard;
    this.chartProgress = chartProgress;
    this.chartStub = chartStub;
    this.chartTitle = chartTitle;
    this.chartV = chartV;
    this.disabledMessage = disabledMessage;
    this.disabledTitle = disabledTitle;
    this.hintLine = hintLine;
    this.velocityChartDetailsText = velocityChartDetailsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Java callers can pass null despite the annotation; this check makes them fail with an NPE
    // naming the parameter before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the return value is ignored because binding is done against parent.
    inflater.inflate(R.layout.view_charts_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChartsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so any break leaves id equal to the first id not
    // found, in the order listed; e.g. if chartCard and chartProgress are present but chartStub is
    // missing, the third lookup breaks and the exception names chartStub.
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

      id = R.id.hintLine;
      View hintLine = ViewBindings.findChildViewById(rootView, id);
      if (hintLine == null) {
        break missingId;
      }

      id = R.id.velocityChartDetailsText;
      SecureTextView velocityChartDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (velocityChartDetailsText == null) {
        break missingId;
      }

      return new ViewChartsCardBinding(rootView, chartCard, chartProgress, chartStub, chartTitle,
          chartV, disabledMessage, disabledTitle, hintLine, velocityChartDetailsText);
    }
    // Runs only after a break and turns the numeric id into its resource name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
