/*
 * Binds one roadmap issue row: it gets hold of the dates and summary text, the drag handle and
 * issue type icons, the fields container, two guidelines, the progress tracker and the status
 * lozenge. The static bind method looks up each of these nine views under a root view, stops at
 * the first one that is absent and throws, and otherwise passes all of them to the private
 * constructor. inflate first adds the layout's views into the given parent and then binds that
 * parent, so the parent is what getRoot returns.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.view.ProgressTrackerView;
import com.atlassian.android.jira.core.features.roadmap.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewRoadmapIssueItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView datesTv;

  @NonNull
  public final ImageView dragHandleIv;

  @NonNull
  public final LinearLayout fieldsLl;

  @NonNull
  public final Guideline handlerGuideline;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final ImageView issueTypeIv;

  @NonNull
  public final ProgressTrackerView progressTrackerV;

  @NonNull
  public final LozengeView statusLv;

  @NonNull
  public final SecureTextView summaryTv;

  private ViewRoadmapIssueItemBinding(@NonNull View rootView, @NonNull SecureTextView datesTv,
      @NonNull ImageView dragHandleIv, @NonNull LinearLayout fieldsLl,
      @NonNull Guideline handlerGuideline, @NonNull Guideline iconGuideline,
      @NonNull ImageView issueTypeIv, @NonNull ProgressTrackerView progressTrackerV,
      @NonNull LozengeView statusLv, @NonNull SecureTextView summaryTv) {
    this.rootView = rootView;
    this.datesTv = datesTv;
    this.dragHandleIv = dragHandleIv;
    this.fieldsLl = fieldsLl;
    this.handlerGuideline = handlerGuideline;
    this.iconGuideline = iconGuideline;
    this.issueTypeIv = issueTypeIv;
    this.progressTrackerV = progressTrackerV;
    this.statusLv = statusLv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoadmapIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the layout to the parent, so the
    // lookups in bind must search the parent, which is why the parent, not the inflated result, is
    // bound.
    inflater.inflate(R.layout.view_roadmap_issue_item, parent);
    return ViewRoadmapIssueItemBinding.bind(parent);
  }

  @NonNull
  public static ViewRoadmapIssueItemBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so once the labeled block is left early it
    // names the view that was not found.
    int id;
    // Each lookup jumps to the end of this block on a null result; the lookups run in field order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.datesTv;
      SecureTextView datesTv = ViewBindings.findChildViewById(rootView, id);
      if (datesTv == null) {
        break missingId;
      }

      id = R.id.dragHandleIv;
      ImageView dragHandleIv = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleIv == null) {
        break missingId;
      }

      id = R.id.fieldsLl;
      LinearLayout fieldsLl = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLl == null) {
        break missingId;
      }

      id = R.id.handlerGuideline;
      Guideline handlerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (handlerGuideline == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.issueTypeIv;
      ImageView issueTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIv == null) {
        break missingId;
      }

      id = R.id.progressTrackerV;
      ProgressTrackerView progressTrackerV = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerV == null) {
        break missingId;
      }

      id = R.id.statusLv;
      LozengeView statusLv = ViewBindings.findChildViewById(rootView, id);
      if (statusLv == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      SecureTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every public field is non-null.
      return new ViewRoadmapIssueItemBinding(rootView, datesTv, dragHandleIv, fieldsLl,
          handlerGuideline, iconGuideline, issueTypeIv, progressTrackerV, statusLv, summaryTv);
    }
    // For example, if datesTv is found but dragHandleIv is not, id is still R.id.dragHandleIv
    // here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
