/*
 * Binds one row layout of an approver list: a ConstraintLayout root with two ImageViews and two
 * SecureTextViews. inflate builds the row and passes it to bind, which finds the four children by
 * ID in a fixed order and stores them in public final fields for the caller to fill in. The first
 * child not found makes bind throw a NullPointerException naming its ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemApproverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView approverDecisionIv;

  @NonNull
  public final SecureTextView approverDecisionTv;

  @NonNull
  public final SecureTextView approverNameTv;

  @NonNull
  public final ImageView approverRemoveIv;

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private ItemApproverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView approverDecisionIv, @NonNull SecureTextView approverDecisionTv,
      @NonNull SecureTextView approverNameTv, @NonNull ImageView approverRemoveIv) {
    this.rootView = rootView;
    this.approverDecisionIv = approverDecisionIv;
    this.approverDecisionTv = approverDecisionTv;
    this.approverNameTv = approverNameTv;
    this.approverRemoveIv = approverRemoveIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the row layout params generated by parent
    // without adding it. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_approver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproverListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The exception message uses the resource name, so a failure here reports
      // approver_decision_iv, not the field name approverDecisionIv.
      id = R.id.approver_decision_iv;
      ImageView approverDecisionIv = ViewBindings.findChildViewById(rootView, id);
      if (approverDecisionIv == null) {
        break missingId;
      }

      id = R.id.approver_decision_tv;
      SecureTextView approverDecisionTv = ViewBindings.findChildViewById(rootView, id);
      if (approverDecisionTv == null) {
        break missingId;
      }

      id = R.id.approver_name_tv;
      SecureTextView approverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (approverNameTv == null) {
        break missingId;
      }

      id = R.id.approver_remove_iv;
      ImageView approverRemoveIv = ViewBindings.findChildViewById(rootView, id);
      if (approverRemoveIv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; it runs only when all four children were
      // found.
      return new ItemApproverListBinding((ConstraintLayout) rootView, approverDecisionIv,
          approverDecisionTv, approverNameTv, approverRemoveIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
