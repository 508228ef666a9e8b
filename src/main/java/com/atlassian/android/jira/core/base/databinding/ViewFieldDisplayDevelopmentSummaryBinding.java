/*
 * Binds the view_field_display_development_summary layout, giving direct fields for sixteen views
 * under a ConstraintLayout root. They are eight SecureTextViews, one ImageView, two Material Chips
 * and five ConstraintLayout Groups. inflate creates the layout and passes the root to bind, which
 * looks the sixteen ids up one by one in a fixed order. It builds the holder only when every one
 * is found. Fields never change after construction, so one instance can be held for the life of
 * its root view.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.Chip;

public final class ViewFieldDisplayDevelopmentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView branchCountTv;

  @NonNull
  public final SecureTextView buildCountTv;

  @NonNull
  public final ImageView buildStatusIv;

  /**
   * A ConstraintLayout Group is never drawn itself; setting its visibility or elevation applies to
   * every view it references in the layout. Toggling one Group field therefore hides or shows all
   * its member views together.
   */
  @NonNull
  public final Group buildsViews;

  @NonNull
  public final SecureTextView commitCountTv;

  @NonNull
  public final SecureTextView commitLastUpdatedTv;

  @NonNull
  public final Group commitsViews;

  @NonNull
  public final SecureTextView deploymentEnvironmentsTv;

  @NonNull
  public final SecureTextView deploymentsHeaderTv;

  @NonNull
  public final Group deploymentsViews;

  @NonNull
  public final SecureTextView pullRequestCountTv;

  /**
   * Chip comes from Material Components and extends TextView, so its text can be set as on the
   * SecureTextView fields.
   */
  @NonNull
  public final Chip pullRequestStatusLozenge;

  @NonNull
  public final Group pullRequestsViews;

  @NonNull
  public final SecureTextView reviewCountTv;

  @NonNull
  public final Chip reviewStatusLozenge;

  @NonNull
  public final Group reviewsViews;

  private ViewFieldDisplayDevelopmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView branchCountTv, @NonNull SecureTextView buildCountTv,
      @NonNull ImageView buildStatusIv, @NonNull Group buildsViews,
      @NonNull SecureTextView commitCountTv, @NonNull SecureTextView commitLastUpdatedTv,
      @NonNull Group commitsViews, @NonNull SecureTextView deploymentEnvironmentsTv,
      @NonNull SecureTextView deploymentsHeaderTv, @NonNull Group deploymentsViews,
      @NonNull SecureTextView pullRequestCountTv, @NonNull Chip pullRequestStatusLozenge,
      @NonNull Group pullRequestsViews, @NonNull SecureTextView reviewCountTv,
      @NonNull Chip reviewStatusLozenge, @NonNull Group reviewsViews) {
    this.rootView = rootView;
    this.branchCountTv = branchCountTv;
    this.buildCountTv = buildCountTv;
    this.buildStatusIv = buildStatusIv;
    this.buildsViews = buildsViews;
    this.commitCountTv = commitCountTv;
    this.commitLastUpdatedTv = commitLastUpdatedTv;
    this.commitsViews = commitsViews;
    this.deploymentEnvironmentsTv = deploymentEnvironmentsTv;
    this.deploymentsHeaderTv = deploymentsHeaderTv;
    this.deploymentsViews = deploymentsViews;
    this.pullRequestCountTv = pullRequestCountTv;
    this.pullRequestStatusLozenge = pullRequestStatusLozenge;
    this.pullRequestsViews = pullRequestsViews;
    this.reviewCountTv = reviewCountTv;
    this.reviewStatusLozenge = reviewStatusLozenge;
    this.reviewsViews = reviewsViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayDevelopmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayDevelopmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind then casts
    // to ConstraintLayout; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.view_field_display_development_summary, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayDevelopmentSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is reassigned before each, so a null result breaks with
    // id on that view's id. If only reviewCountTv is missing, thirteen lookups succeed and the
    // fourteenth breaks with id equal to R.id.reviewCountTv. The two later ids are never searched.
    missingId: {
      id = R.id.branchCountTv;
      SecureTextView branchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (branchCountTv == null) {
        break missingId;
      }

      id = R.id.buildCountTv;
      SecureTextView buildCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buildCountTv == null) {
        break missingId;
      }

      id = R.id.buildStatusIv;
      ImageView buildStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusIv == null) {
        break missingId;
      }

      id = R.id.buildsViews;
      // A Group is looked up like any other view, so a Group id absent from the layout fails bind
      // just as a missing text view would.
      Group buildsViews = ViewBindings.findChildViewById(rootView, id);
      if (buildsViews == null) {
        break missingId;
      }

      id = R.id.commitCountTv;
      SecureTextView commitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commitCountTv == null) {
        break missingId;
      }

      id = R.id.commitLastUpdatedTv;
      SecureTextView commitLastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (commitLastUpdatedTv == null) {
        break missingId;
      }

      id = R.id.commitsViews;
      Group commitsViews = ViewBindings.findChildViewById(rootView, id);
      if (commitsViews == null) {
        break missingId;
      }

      id = R.id.deploymentEnvironmentsTv;
      SecureTextView deploymentEnvironmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (deploymentEnvironmentsTv == null) {
        break missingId;
      }

      id = R.id.deploymentsHeaderTv;
      SecureTextView deploymentsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (deploymentsHeaderTv == null) {
        break missingId;
      }

      id = R.id.deploymentsViews;
      Group deploymentsViews = ViewBindings.findChildViewById(rootView, id);
      if (deploymentsViews == null) {
        break missingId;
      }

      id = R.id.pullRequestCountTv;
      SecureTextView pullRequestCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pullRequestCountTv == null) {
        break missingId;
      }

      id = R.id.pullRequestStatusLozenge;
      Chip pullRequestStatusLozenge = ViewBindings.findChildViewById(rootView, id);
      if (pullRequestStatusLozenge == null) {
        break missingId;
      }

      id = R.id.pullRequestsViews;
      Group pullRequestsViews = ViewBindings.findChildViewById(rootView, id);
      if (pullRequestsViews == null) {
        break missingId;
      }

      id = R.id.reviewCountTv;
      SecureTextView reviewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTv == null) {
        break missingId;
      }

      id = R.id.reviewStatusLozenge;
      Chip reviewStatusLozenge = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatusLozenge == null) {
        break missingId;
      }

      id = R.id.reviewsViews;
      Group reviewsViews = ViewBindings.findChildViewById(rootView, id);
      if (reviewsViews == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewFieldDisplayDevelopmentSummaryBinding((ConstraintLayout) rootView,
          branchCountTv, buildCountTv, buildStatusIv, buildsViews, commitCountTv,
          commitLastUpdatedTv, commitsViews, deploymentEnvironmentsTv, deploymentsHeaderTv,
          deploymentsViews, pullRequestCountTv, pullRequestStatusLozenge, pullRequestsViews,
          reviewCountTv, reviewStatusLozenge, reviewsViews);
    }
    // Only the first missing id is reported; any later ones that are also absent surface only once
    // that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
