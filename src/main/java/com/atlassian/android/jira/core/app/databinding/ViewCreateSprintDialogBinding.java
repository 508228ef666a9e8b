/*
 * Binds the view_create_sprint_dialog layout, rooted at a LinearLayout, to fields for two date
 * drop-downs and two text inputs, each input paired with its TextInputLayout. The inflate
 * overloads build the layout, optionally attach it to a parent, and hand the new root to bind.
 * bind finds the six children in order and either returns a binding with all of them set or throws
 * an NPE naming the first absent id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.TextDropDownItemView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding class that is in charge of updating the layout view_create_sprint_dialog
 */
public final class ViewCreateSprintDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind performs the cast once all children have
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextDropDownItemView endDateDropDownView;

  @NonNull
  public final SecureTextInputEditText sprintGoalEt;

  /**
   * Wrapper around sprintGoalEt; the edit text and its layout are separate fields, and both are
   * required.
   */
  @NonNull
  public final TextInputLayout sprintGoalTil;

  @NonNull
  public final SecureTextInputEditText sprintNameContentEt;

  @NonNull
  public final TextInputLayout sprintNameTil;

  @NonNull
  public final TextDropDownItemView startDateDropDownView;

  private ViewCreateSprintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextDropDownItemView endDateDropDownView,
      @NonNull SecureTextInputEditText sprintGoalEt, @NonNull TextInputLayout sprintGoalTil,
      @NonNull SecureTextInputEditText sprintNameContentEt, @NonNull TextInputLayout sprintNameTil,
      @NonNull TextDropDownItemView startDateDropDownView) {
    this.rootView = rootView;
    this.endDateDropDownView = endDateDropDownView;
    this.sprintGoalEt = sprintGoalEt;
    this.sprintGoalTil = sprintGoalTil;
    this.sprintNameContentEt = sprintNameContentEt;
    this.sprintNameTil = sprintNameTil;
    this.startDateDropDownView = startDateDropDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateSprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateSprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent, when present, only supplies layout params, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.view_create_sprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateSprintDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break carries the id that failed; e.g. if
    // endDateDropDownView and sprintGoalEt exist but sprintGoalTil does not, the third lookup
    // breaks and the message names sprintGoalTil.
    missingId: {
      id = R.id.endDateDropDownView;
      TextDropDownItemView endDateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (endDateDropDownView == null) {
        break missingId;
      }

      id = R.id.sprintGoalEt;
      SecureTextInputEditText sprintGoalEt = ViewBindings.findChildViewById(rootView, id);
      if (sprintGoalEt == null) {
        break missingId;
      }

      id = R.id.sprintGoalTil;
      TextInputLayout sprintGoalTil = ViewBindings.findChildViewById(rootView, id);
      if (sprintGoalTil == null) {
        break missingId;
      }

      id = R.id.sprintNameContentEt;
      SecureTextInputEditText sprintNameContentEt = ViewBindings.findChildViewById(rootView, id);
      if (sprintNameContentEt == null) {
        break missingId;
      }

      id = R.id.sprintNameTil;
      TextInputLayout sprintNameTil = ViewBindings.findChildViewById(rootView, id);
      if (sprintNameTil == null) {
        break missingId;
      }

      id = R.id.startDateDropDownView;
      TextDropDownItemView startDateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (startDateDropDownView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view NPE.
      return new ViewCreateSprintDialogBinding((LinearLayout) rootView, endDateDropDownView,
          sprintGoalEt, sprintGoalTil, sprintNameContentEt, sprintNameTil, startDateDropDownView);
    }
    // Only reached via break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
