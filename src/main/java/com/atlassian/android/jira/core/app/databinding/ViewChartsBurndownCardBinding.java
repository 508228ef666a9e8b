/*
 * Binds the sixteen required child views of the view_charts_burndown_card layout to public final
 * fields. They include a CardView, a ConstraintLayout, a ViewStub, a progress bar, filter text
 * views with their LinearLayout parents, a tooltip RelativeLayout and a plain View. inflate adds
 * the layout's views into the caller's parent and binds against it, so the parent becomes the
 * root. bind checks each ID in field order and builds an instance only when all sixteen are found.
 * Otherwise it throws an exception naming the first absent ID, so no caller sees a partly filled
 * binding.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewChartsBurndownCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout burndownTooltipParent;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final ProgressBar chartProgress;

  /**
   * After inflate() is called on a ViewStub, it removes itself from the hierarchy and puts its
   * layout in its place, and a second inflate() call throws. This reference is therefore usable
   * for a single inflation. Because bind requires a view with R.id.chartStub, a later bind on the
   * same root can fail once the stub is gone.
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
  public final SecureTextView estimationCounterText;

  @NonNull
  public final SecureTextView estimationFilter;

  @NonNull
  public final LinearLayout estimationFilterParent;

  @NonNull
  public final SecureTextView eventTypeText;

  /**
   * The only field typed as a bare View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View hintLine;

  @NonNull
  public final SecureTextView issueKeyText;

  @NonNull
  public final SecureTextView sprintFilter;

  @NonNull
  public final LinearLayout sprintFilterParent;

  /**
   * Called only from bind, with arguments in the same order as the fields. Neighbouring parameters
   * of the same type, such as the SecureTextViews, must not be swapped, or the wrong views would
   * be wired to the wrong fields.
   */
  private ViewChartsBurndownCardBinding(@NonNull View rootView,
      @NonNull RelativeLayout burndownTooltipParent, @NonNull CardView chartCard,
      @NonNull ProgressBar chartProgress, @NonNull ViewStub chartStub,
      @NonNull SecureTextView chartTitle, @NonNull ConstraintLayout chartV,
      @NonNull SecureTextView disabledMessage, @NonNull SecureTextView disabledTitle,
      @NonNull SecureTextView estimationCounterText, @NonNull SecureTextView estimationFilter,
      @NonNull LinearLayout estimationFilterParent, @NonNull SecureTextView eventTypeText,
      @NonNull View hintLine, @NonNull SecureTextView issueKeyText,
      @NonNull SecureTextView sprintFilter, @NonNull LinearLayout sprintFilterParent) {
    this.rootView = rootView;
    this.burndownTooltipParent = burndownTooltipParent;
    this.chartCard = chartCard;
    this.chartProgress = chartProgress;
    this.chartStub = chartStub;
    this.chartTitle = chartTitle;
    this.chartV = chartV;
    this.disabledMessage = disabledMessage;
    this.disabledTitle = disabledTitle;
    this.estimationCounterText = estimationCounterText;
    this.estimationFilter = estimationFilter;
    this.estimationFilterParent = estimationFilterParent;
    this.eventTypeText = eventTypeText;
    this.hintLine = hintLine;
    this.issueKeyText = issueKeyText;
    this.sprintFilter = sprintFilter;
    this.sprintFilterParent = sprintFilterParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null, since the layout's views are attached to it and it becomes the
   * root passed to bind.
   */
  @NonNull
  public static ViewChartsBurndownCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_charts_burndown_card, parent);
    return ViewChartsBurndownCardBinding.bind(parent);
  }

  /**
   * Each result is cast to its declared type on assignment, so a view with the right ID but
   * another class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ViewChartsBurndownCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // For example, if estimationFilter is found but estimationFilterParent is not, the block is
    // left with id set to R.id.estimationFilterParent. The remaining five views are never looked
    // up, and that ID is the one reported.
    missingId: {
      id = R.id.burndownTooltipParent;
      RelativeLayout burndownTooltipParent = ViewBindings.findChildViewById(rootView, id);
      if (burndownTooltipParent == null) {
        break missingId;
      }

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

      id = R.id.estimationCounterText;
      SecureTextView estimationCounterText = ViewBindings.findChildViewById(rootView, id);
      if (estimationCounterText == null) {
        break missingId;
      }

      id = R.id.estimationFilter;
      SecureTextView estimationFilter = ViewBindings.findChildViewById(rootView, id);
      if (estimationFilter == null) {
        break missingId;
      }

      id = R.id.estimationFilterParent;
      LinearLayout estimationFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (estimationFilterParent == null) {
        break missingId;
      }

      id = R.id.eventTypeText;
      SecureTextView eventTypeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeText == null) {
        break missingId;
      }

      id = R.id.hintLine;
      View hintLine = ViewBindings.findChildViewById(rootView, id);
      if (hintLine == null) {
        break missingId;
      }

      id = R.id.issueKeyText;
      SecureTextView issueKeyText = ViewBindings.findChildViewById(rootView, id);
      if (issueKeyText == null) {
        break missingId;
      }

      id = R.id.sprintFilter;
      SecureTextView sprintFilter = ViewBindings.findChildViewById(rootView, id);
      if (sprintFilter == null) {
        break missingId;
      }

      id = R.id.sprintFilterParent;
      LinearLayout sprintFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (sprintFilterParent == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views; returning skips the
      // exception code below.
      return new ViewChartsBurndownCardBinding(rootView, burndownTooltipParent, chartCard,
          chartProgress, chartStub, chartTitle, chartV, disabledMessage, disabledTitle,
          estimationCounterText, estimationFilter, estimationFilterParent, eventTypeText, hintLine,
          issueKeyText, sprintFilter, sprintFilterParent);
    }
    // getResourceName turns the last ID tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
