/*
 * Exposes the views of the view_field_sub_header layout: the issue key and type, the assignee
 * image, the summary as both a text view and an edit text between two barriers, a chip, and a
 * nested actions container. bind looks each one up by id under the ConstraintLayout root in a
 * fixed order. For actionsV it goes one step further and binds that subtree with
 * ViewFieldContainerActionsBinding, storing the nested binding rather than the raw view. Any
 * missing id ends the lookup and is thrown as a NullPointerException carrying its resource name.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.Chip;

public final class ViewFieldSubHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under R.id.actionsV, not that view itself.
   */
  @NonNull
  public final ViewFieldContainerActionsBinding actionsV;

  @NonNull
  public final ImageView assigneeIv;

  @NonNull
  public final LinearLayout issueKeyLayout;

  @NonNull
  public final ImageView issueTypeIv;

  @NonNull
  public final SecureTextView keyTv;

  /**
   * Looked up under R.id.major_incident_status_lv; the field name differs from the id's snake_case
   * form.
   */
  @NonNull
  public final Chip majorIncidentStatusLv;

  @NonNull
  public final Barrier summaryBottomBarrier;

  @NonNull
  public final SecureEditText summaryEt;

  @NonNull
  public final Barrier summaryTopBarrier;

  @NonNull
  public final SecureTextView summaryTv;

  /**
   * Private: instances come only from bind, after every reference has been found non-null.
   */
  private ViewFieldSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldContainerActionsBinding actionsV, @NonNull ImageView assigneeIv,
      @NonNull LinearLayout issueKeyLayout, @NonNull ImageView issueTypeIv,
      @NonNull SecureTextView keyTv, @NonNull Chip majorIncidentStatusLv,
      @NonNull Barrier summaryBottomBarrier, @NonNull SecureEditText summaryEt,
      @NonNull Barrier summaryTopBarrier, @NonNull SecureTextView summaryTv) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.assigneeIv = assigneeIv;
    this.issueKeyLayout = issueKeyLayout;
    this.issueTypeIv = issueTypeIv;
    this.keyTv = keyTv;
    this.majorIncidentStatusLv = majorIncidentStatusLv;
    this.summaryBottomBarrier = summaryBottomBarrier;
    this.summaryEt = summaryEt;
    this.summaryTopBarrier = summaryTopBarrier;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent only shaping layout params, then attaches through addView when
   * asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewFieldSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldSubHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.actionsV;
      View actionsV = ViewBindings.findChildViewById(rootView, id);
      if (actionsV == null) {
        break missingId;
      }
      // The nested subtree is bound before the remaining lookups, so an exception thrown by that
      // bind propagates before assigneeIv or any later id is checked.
      ViewFieldContainerActionsBinding binding_actionsV = ViewFieldContainerActionsBinding.bind(actionsV);

      id = R.id.assigneeIv;
      ImageView assigneeIv = ViewBindings.findChildViewById(rootView, id);
      if (assigneeIv == null) {
        break missingId;
      }

      id = R.id.issueKeyLayout;
      LinearLayout issueKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueKeyLayout == null) {
        break missingId;
      }

      id = R.id.issueTypeIv;
      ImageView issueTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIv == null) {
        break missingId;
      }

      id = R.id.keyTv;
      SecureTextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      // Checked after keyTv and before the barriers, so when several views are missing the report
      // names whichever comes first in this order.
      id = R.id.major_incident_status_lv;
      Chip majorIncidentStatusLv = ViewBindings.findChildViewById(rootView, id);
      if (majorIncidentStatusLv == null) {
        break missingId;
      }

      id = R.id.summaryBottomBarrier;
      Barrier summaryBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (summaryBottomBarrier == null) {
        break missingId;
      }

      // The summary appears twice, as summaryTv and summaryEt, and both must exist in the layout
      // for binding to succeed.
      id = R.id.summaryEt;
      SecureEditText summaryEt = ViewBindings.findChildViewById(rootView, id);
      if (summaryEt == null) {
        break missingId;
      }

      id = R.id.summaryTopBarrier;
      Barrier summaryTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopBarrier == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      SecureTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewFieldSubHeaderBinding((ConstraintLayout) rootView, binding_actionsV,
          assigneeIv, issueKeyLayout, issueTypeIv, keyTv, majorIncidentStatusLv,
          summaryBottomBarrier, summaryEt, summaryTopBarrier, summaryTv);
    }
    // The label is left only through break, so id is the failed lookup: for example R.id.summaryEt
    // when all earlier views resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
