/*
 * Inflates the view_issue_type_onboarding_item layout and exposes five child views under a
 * ConstraintLayout root. These are an action view, two AppCompatImageViews and two
 * SecureTextViews. Both inflate overloads create the root detached, optionally add it to parent,
 * and pass it to bind. bind resolves action, actionIcon, description, icon and name in that order,
 * and the private constructor runs only when all five exist. The first missing ID is reported
 * through a NullPointerException, and no binding is returned.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewIssueTypeOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View action;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final SecureTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SecureTextView name;

  private ViewIssueTypeOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View action, @NonNull AppCompatImageView actionIcon,
      @NonNull SecureTextView description, @NonNull AppCompatImageView icon,
      @NonNull SecureTextView name) {
    this.rootView = rootView;
    this.action = action;
    this.actionIcon = actionIcon;
    this.description = description;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTypeOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTypeOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind receives the
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.view_issue_type_onboarding_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTypeOnboardingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when one returns null, id still names it for the
    // message after the block.
    missingId: {
      id = R.id.action;
      // action is typed as plain View, so any widget with this ID passes the check.
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.description;
      SecureTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      SecureTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrongly typed root throws ClassCastException
      // only after all five children are found.
      return new ViewIssueTypeOnboardingItemBinding((ConstraintLayout) rootView, action, actionIcon,
          description, icon, name);
    }
    // For example, a layout lacking description and name fails on description first, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
