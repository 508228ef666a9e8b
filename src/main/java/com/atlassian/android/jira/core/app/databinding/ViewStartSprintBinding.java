/*
 * Binds the start sprint form, exposing its scroll container, header, name and goal inputs, three
 * drop-downs and the submit button as typed fields. The layout is inflated into a caller's parent,
 * which becomes the binding's root, and bind then searches that parent for all eleven views in
 * field order. Construction succeeds only when every view is present. The first missing one stops
 * the search and is reported by resource name, so removing or renaming any of these ids makes bind
 * throw.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.TextDropDownItemView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewStartSprintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView contentSv;

  @NonNull
  public final TextDropDownItemView durationDropDownView;

  @NonNull
  public final TextDropDownItemView endDateDropDownView;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final FrameLayout headerV;

  /**
   * The input layout and the goal edit text are two separate lookups, so each id must be present
   * on its own; the same holds for the name pair.
   */
  @NonNull
  public final TextInputLayout sprintGoalTil;

  @NonNull
  public final SecureTextInputEditText sprintGoalTv;

  @NonNull
  public final SecureTextInputEditText sprintNameContentEt;

  @NonNull
  public final TextInputLayout sprintNameTil;

  @NonNull
  public final TextDropDownItemView startDateDropDownView;

  @NonNull
  public final Button submitBtn;

  /**
   * Takes the root plus the eleven views in alphabetical id order, matching the sequence bind
   * looks them up in. Callers reach it only through bind.
   */
  private ViewStartSprintBinding(@NonNull View rootView, @NonNull NestedScrollView contentSv,
      @NonNull TextDropDownItemView durationDropDownView,
      @NonNull TextDropDownItemView endDateDropDownView, @NonNull View headerSeparator,
      @NonNull FrameLayout headerV, @NonNull TextInputLayout sprintGoalTil,
      @NonNull SecureTextInputEditText sprintGoalTv,
      @NonNull SecureTextInputEditText sprintNameContentEt, @NonNull TextInputLayout sprintNameTil,
      @NonNull TextDropDownItemView startDateDropDownView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.contentSv = contentSv;
    this.durationDropDownView = durationDropDownView;
    this.endDateDropDownView = endDateDropDownView;
    this.headerSeparator = headerSeparator;
    this.headerV = headerV;
    this.sprintGoalTil = sprintGoalTil;
    this.sprintGoalTv = sprintGoalTv;
    this.sprintNameContentEt = sprintNameContentEt;
    this.sprintNameTil = sprintNameTil;
    this.startDateDropDownView = startDateDropDownView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartSprintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not checked at run time. Without it, a null parent would
    // inflate a detached form that is then lost, and bind would fail on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The form's views are attached to parent, and the parent rather than the inflated result is
    // bound, so getRoot later returns the caller's container.
    inflater.inflate(R.layout.view_start_sprint, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStartSprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are ordered alphabetically by id, not by screen position; this order decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.contentSv;
      NestedScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.durationDropDownView;
      TextDropDownItemView durationDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (durationDropDownView == null) {
        break missingId;
      }

      id = R.id.endDateDropDownView;
      TextDropDownItemView endDateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (endDateDropDownView == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.headerV;
      FrameLayout headerV = ViewBindings.findChildViewById(rootView, id);
      if (headerV == null) {
        break missingId;
      }

      id = R.id.sprintGoalTil;
      TextInputLayout sprintGoalTil = ViewBindings.findChildViewById(rootView, id);
      if (sprintGoalTil == null) {
        break missingId;
      }

      id = R.id.sprintGoalTv;
      SecureTextInputEditText sprintGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (sprintGoalTv == null) {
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

      // Example: a layout lacking both startDateDropDownView and submitBtn fails here first. Only
      // startDateDropDownView is named, and submitBtn is never checked.
      id = R.id.startDateDropDownView;
      TextDropDownItemView startDateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (startDateDropDownView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Every reference is non-null at this point, as each lookup above either succeeded or broke
      // out of the block.
      return new ViewStartSprintBinding(rootView, contentSv, durationDropDownView,
          endDateDropDownView, headerSeparator, headerV, sprintGoalTil, sprintGoalTv,
          sprintNameContentEt, sprintNameTil, startDateDropDownView, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
