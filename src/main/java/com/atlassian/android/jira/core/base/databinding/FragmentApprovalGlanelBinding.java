/*
 * Binds the approvals screen layout: two text labels, a list, a list title, a loading indicator
 * and a toolbar, all under a ConstraintLayout root. inflate creates the tree and hands the root to
 * bind, which finds the six views in order and builds the binding through the private constructor.
 * Callers read the public final fields directly, and getRoot() returns the view to show.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentApprovalGlanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView addApproverSummaryTv;

  @NonNull
  public final SecureTextView addApproverTv;

  @NonNull
  public final RecyclerView approverRv;

  @NonNull
  public final SecureTextView approversListTitleTv;

  @NonNull
  public final ProgressBar approversLoadPb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. The fields are final and set once, so they keep
   * referring to the same views for the binding's life.
   */
  private FragmentApprovalGlanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView addApproverSummaryTv, @NonNull SecureTextView addApproverTv,
      @NonNull RecyclerView approverRv, @NonNull SecureTextView approversListTitleTv,
      @NonNull ProgressBar approversLoadPb, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addApproverSummaryTv = addApproverSummaryTv;
    this.addApproverTv = addApproverTv;
    this.approverRv = approverRv;
    this.approversListTitleTv = approversListTitleTv;
    this.approversLoadPb = approversLoadPb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalGlanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters in the root's layout file are not resolved. The caller
    // must attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalGlanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach. Attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_approval_glanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalGlanelBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView. Each id is stored before its search,
    // so a break reports exactly the view that failed. Views are checked in the order the
    // constructor takes them.
    missingId: {
      id = R.id.add_approver_summary_tv;
      SecureTextView addApproverSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (addApproverSummaryTv == null) {
        break missingId;
      }

      id = R.id.add_approver_tv;
      SecureTextView addApproverTv = ViewBindings.findChildViewById(rootView, id);
      if (addApproverTv == null) {
        break missingId;
      }

      id = R.id.approver_rv;
      RecyclerView approverRv = ViewBindings.findChildViewById(rootView, id);
      if (approverRv == null) {
        break missingId;
      }

      id = R.id.approvers_list_title_tv;
      SecureTextView approversListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (approversListTitleTv == null) {
        break missingId;
      }

      id = R.id.approvers_load_pb;
      ProgressBar approversLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (approversLoadPb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentApprovalGlanelBinding((ConstraintLayout) rootView, addApproverSummaryTv,
          addApproverTv, approverRv, approversListTitleTv, approversLoadPb, toolbar);
    }
    // For example, if approverRv is missing, the two text views before it are found, id is
    // R.id.approver_rv, and the message is "Missing required view with ID:
    // <package>:id/approver_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
