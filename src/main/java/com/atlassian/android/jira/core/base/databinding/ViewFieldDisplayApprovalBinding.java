/*
 * Gives typed access to the ten child views of the approval field display layout, whose root is a
 * LinearLayout. The children are buttons, progress bars, texts and layout helpers. inflate builds
 * the tree detached, optionally adds it to parent, and binds the new root. bind resolves the ten
 * children in a fixed order and constructs the binding only when every one is found, so all fields
 * can be used without null checks.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * All fields are assigned once in the private constructor. Only bind calls it, after every lookup
 * has succeeded.
 */
public final class ViewFieldDisplayApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveBtn;

  @NonNull
  public final ProgressBar approveBtnSpinner;

  @NonNull
  public final Barrier approveOrDeclineBarrier;

  @NonNull
  public final CardView approveOrDeclinePlate;

  @NonNull
  public final SecureTextView approversLabel;

  @NonNull
  public final Button declineBtn;

  @NonNull
  public final ProgressBar declineBtnSpinner;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final SecureTextView requireYourApprovalText;

  @NonNull
  public final Space space;

  private ViewFieldDisplayApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull Button approveBtn, @NonNull ProgressBar approveBtnSpinner,
      @NonNull Barrier approveOrDeclineBarrier, @NonNull CardView approveOrDeclinePlate,
      @NonNull SecureTextView approversLabel, @NonNull Button declineBtn,
      @NonNull ProgressBar declineBtnSpinner, @NonNull ProgressBar loadingPb,
      @NonNull SecureTextView requireYourApprovalText, @NonNull Space space) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.approveBtnSpinner = approveBtnSpinner;
    this.approveOrDeclineBarrier = approveOrDeclineBarrier;
    this.approveOrDeclinePlate = approveOrDeclinePlate;
    this.approversLabel = approversLabel;
    this.declineBtn = declineBtn;
    this.declineBtnSpinner = declineBtnSpinner;
    this.loadingPb = loadingPb;
    this.requireYourApprovalText = requireYourApprovalText;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, while attaching waits for the explicit addView. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_field_display_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayApprovalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters and stop at the first absent
    // view. For example, if approveBtn and approveBtnSpinner are found but approveOrDeclineBarrier
    // is not, id still holds R.id.approveOrDeclineBarrier and the remaining seven ids are never
    // searched.
    missingId: {
      id = R.id.approveBtn;
      // The result type comes from the assignment, so a view with this id that is not a Button
      // throws ClassCastException here instead of being reported missing.
      Button approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.approveBtnSpinner;
      ProgressBar approveBtnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (approveBtnSpinner == null) {
        break missingId;
      }

      id = R.id.approveOrDeclineBarrier;
      Barrier approveOrDeclineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (approveOrDeclineBarrier == null) {
        break missingId;
      }

      id = R.id.approveOrDeclinePlate;
      CardView approveOrDeclinePlate = ViewBindings.findChildViewById(rootView, id);
      if (approveOrDeclinePlate == null) {
        break missingId;
      }

      id = R.id.approversLabel;
      SecureTextView approversLabel = ViewBindings.findChildViewById(rootView, id);
      if (approversLabel == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.declineBtnSpinner;
      ProgressBar declineBtnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (declineBtnSpinner == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.requireYourApprovalText;
      SecureTextView requireYourApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (requireYourApprovalText == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only way to reach the constructor call.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all ten children were found.
      return new ViewFieldDisplayApprovalBinding((LinearLayout) rootView, approveBtn,
          approveBtnSpinner, approveOrDeclineBarrier, approveOrDeclinePlate, approversLabel,
          declineBtn, declineBtnSpinner, loadingPb, requireYourApprovalText, space);
    }
    // The message uses the resource name of whichever id was stored last, which is the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
