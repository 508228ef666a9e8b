/*
 * Wraps the completed-approval layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload inflates the layout and then calls bind, or bind
 * can be called on a root that is already inflated. bind looks up each required child by id and
 * throws, naming the first id it cannot find. The root view fills both rootView and rootV.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldDisplayCompletedApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeContainerV;

  @NonNull
  public final ImageView commentIconIv;

  @NonNull
  public final SecureTextView dateTv;

  @NonNull
  public final ConstraintLayout rootV;

  @NonNull
  public final LozengeView statusLozengeView;

  @NonNull
  public final SecureTextView statusTv;

  /**
   * Private, so every instance is built by bind, which has already checked that none of the views
   * is missing.
   */
  private ViewFieldDisplayCompletedApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeContainerV, @NonNull ImageView commentIconIv,
      @NonNull SecureTextView dateTv, @NonNull ConstraintLayout rootV,
      @NonNull LozengeView statusLozengeView, @NonNull SecureTextView statusTv) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
    this.commentIconIv = commentIconIv;
    this.dateTv = dateTv;
    this.rootV = rootV;
    this.statusLozengeView = statusLozengeView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayCompletedApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayCompletedApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding it. The addView call below then attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.view_field_display_completed_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayCompletedApprovalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break the code below names exactly
    // the view that was absent. Lookups run in order, so only the first missing id is reported,
    // even if several are absent.
    missingId: {
      id = R.id.activeContainerV;
      LinearLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      id = R.id.comment_icon_iv;
      ImageView commentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIconIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      SecureTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // rootV is the root itself, not a child, so it has no id to check. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootV = (ConstraintLayout) rootView;

      id = R.id.status_lozenge_view;
      LozengeView statusLozengeView = ViewBindings.findChildViewById(rootView, id);
      if (statusLozengeView == null) {
        break missingId;
      }

      id = R.id.status_tv;
      SecureTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ViewFieldDisplayCompletedApprovalBinding((ConstraintLayout) rootView,
          activeContainerV, commentIconIv, dateTv, rootV, statusLozengeView, statusTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, for example a name ending in id/status_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
