/*
 * Binds the view_onboarding_message layout, a ConstraintLayout holding a Button and a
 * SecureTextView. inflate passes the root to bind. bind finds action and then message by id, and
 * treats the root itself as onboardingMessage. A missing child stops the lookups and is named in a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewOnboardingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final SecureTextView message;

  /**
   * Same object as rootView, exposed under its own name rather than found by id.
   */
  @NonNull
  public final ConstraintLayout onboardingMessage;

  private ViewOnboardingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull SecureTextView message, @NonNull ConstraintLayout onboardingMessage) {
    this.rootView = rootView;
    this.action = action;
    this.message = message;
    this.onboardingMessage = onboardingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params here without attaching; addView attaches afterwards and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.view_onboarding_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action;
      // Looked up first, so if both children are missing the error names action.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.message;
      SecureTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated; a root of the wrong type throws ClassCastException
      // here, not the missing-view exception.
      ConstraintLayout onboardingMessage = (ConstraintLayout) rootView;

      return new ViewOnboardingMessageBinding((ConstraintLayout) rootView, action, message,
          onboardingMessage);
    }
    // Only the two lookups above can reach this point, so the name is always action or message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
