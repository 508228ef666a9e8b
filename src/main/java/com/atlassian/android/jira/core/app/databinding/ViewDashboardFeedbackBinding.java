/*
 * Binds the view_dashboard_feedback layout's three text views to typed fields. inflate puts the
 * layout's contents straight into the given parent and binds against that parent, so getRoot
 * returns the parent. bind returns a binding only when all three children are found and otherwise
 * throws naming the first missing id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * ViewBinding class that is in charge of updating the layout view_dashboard_feedback
 */
public final class ViewDashboardFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate, it is the caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView feedbackLink;

  @NonNull
  public final SecureTextView feedbackMessage;

  @NonNull
  public final SecureTextView feedbackTitle;

  private ViewDashboardFeedbackBinding(@NonNull View rootView,
      @NonNull SecureTextView feedbackLink, @NonNull SecureTextView feedbackMessage,
      @NonNull SecureTextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackLink = feedbackLink;
    this.feedbackMessage = feedbackMessage;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the parameter name, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is non-null, the inflater attaches the views to parent, and bind then
    // searches parent.
    inflater.inflate(R.layout.view_dashboard_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order link, message, title, with id set first each time; if only
    // feedbackTitle is missing, the first two succeed and the message names feedbackTitle.
    missingId: {
      id = R.id.feedbackLink;
      SecureTextView feedbackLink = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLink == null) {
        break missingId;
      }

      id = R.id.feedbackMessage;
      SecureTextView feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      SecureTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      return new ViewDashboardFeedbackBinding(rootView, feedbackLink, feedbackMessage, feedbackTitle);
    }
    // Reached only through break; converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
