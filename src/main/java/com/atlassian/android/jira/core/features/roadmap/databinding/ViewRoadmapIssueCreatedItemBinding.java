/*
 * Binds the view_roadmap_issue_created_item layout, a ConstraintLayout holding three
 * ShimmerBoxViews and a Guideline, to typed final fields. inflate() leads to bind(), which
 * resolves the four children in order and throws on the first missing id, so every field of a
 * returned binding is set.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.roadmap.R;
import com.atlassian.mobilekit.module.core.views.ShimmerBoxView;

public final class ViewRoadmapIssueCreatedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerBoxView datesSv;

  /**
   * A Guideline only positions other views, yet it is required here, so removing it from the
   * layout makes bind() throw.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final ShimmerBoxView issueTypeSV;

  @NonNull
  public final ShimmerBoxView summarySv;

  private ViewRoadmapIssueCreatedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerBoxView datesSv, @NonNull Guideline iconGuideline,
      @NonNull ShimmerBoxView issueTypeSV, @NonNull ShimmerBoxView summarySv) {
    this.rootView = rootView;
    this.datesSv = datesSv;
    this.iconGuideline = iconGuideline;
    this.issueTypeSV = issueTypeSV;
    this.summarySv = summarySv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoadmapIssueCreatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoadmapIssueCreatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own ConstraintLayout root comes back;
    // attachToParent true with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.view_roadmap_issue_created_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoadmapIssueCreatedItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported.
    int id;
    // Checks go datesSv, iconGuideline, issueTypeSV, summarySv; e.g. with both issueTypeSV and
    // summarySv absent, only issueTypeSV is reported.
    missingId: {
      id = R.id.datesSv;
      ShimmerBoxView datesSv = ViewBindings.findChildViewById(rootView, id);
      if (datesSv == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.issueTypeSV;
      ShimmerBoxView issueTypeSV = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeSV == null) {
        break missingId;
      }

      id = R.id.summarySv;
      ShimmerBoxView summarySv = ViewBindings.findChildViewById(rootView, id);
      if (summarySv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewRoadmapIssueCreatedItemBinding((ConstraintLayout) rootView, datesSv,
          iconGuideline, issueTypeSV, summarySv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view by its package-qualified resource name, so a dropped or
    // renamed id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
