/*
 * Binds a collapsible section header made of a collapse indicator image, a title, a description
 * and a ProgressTrackerView under a ConstraintLayout root. Either inflate overload creates the
 * layout and passes its root to bind. bind resolves the four children in order and builds the
 * wrapper only when every one of them exists. Otherwise it throws a NullPointerException naming
 * the first missing id, so callers never receive a wrapper with a null field.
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
import com.atlassian.android.jira.core.common.internal.presentation.view.ProgressTrackerView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldCollapsibleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapsedStateIndicator;

  @NonNull
  public final SecureTextView headerDescription;

  @NonNull
  public final SecureTextView headerTitle;

  /**
   * A custom view type: the layout must declare this exact class or a subclass for the typed
   * lookup to succeed.
   */
  @NonNull
  public final ProgressTrackerView progressTracker;

  private ViewFieldCollapsibleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapsedStateIndicator, @NonNull SecureTextView headerDescription,
      @NonNull SecureTextView headerTitle, @NonNull ProgressTrackerView progressTracker) {
    this.rootView = rootView;
    this.collapsedStateIndicator = collapsedStateIndicator;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.progressTracker = progressTracker;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately, and requesting it with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_field_collapsible_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldCollapsibleHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Order is indicator, description, title, tracker; when several are absent the exception names
    // only the first.
    missingId: {
      id = R.id.collapsedStateIndicator;
      ImageView collapsedStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStateIndicator == null) {
        break missingId;
      }

      id = R.id.headerDescription;
      SecureTextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      SecureTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progressTracker;
      // A view with this id but of another type makes the assignment throw ClassCastException
      // instead of reporting a missing view.
      ProgressTrackerView progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all four
      // children resolved.
      return new ViewFieldCollapsibleHeaderBinding((ConstraintLayout) rootView,
          collapsedStateIndicator, headerDescription, headerTitle, progressTracker);
    }
    // Runs only after a break and converts the id left in place into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
