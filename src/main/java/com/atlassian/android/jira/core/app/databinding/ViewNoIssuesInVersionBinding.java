/*
 * Holds typed references to the body text, heading text and illustration image of the
 * view_no_issues_in_version layout, whose root must be a ConstraintLayout. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing root view to bind. Both
 * paths end in bind, which looks up each child by ID and stops with a named error if one is
 * absent. getRoot returns the root the binding was built from.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewNoIssuesInVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView body;

  @NonNull
  public final SecureTextView heading;

  @NonNull
  public final ImageView illustration;

  private ViewNoIssuesInVersionBinding(@NonNull ConstraintLayout rootView, @NonNull SecureTextView body,
      @NonNull SecureTextView heading, @NonNull ImageView illustration) {
    this.rootView = rootView;
    this.body = body;
    this.heading = heading;
    this.illustration = illustration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewNoIssuesInVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoIssuesInVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it, while
    // attachToRoot false makes inflate return the inflated root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.view_no_issues_in_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoIssuesInVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all failed lookups one exit: id is set before each lookup, so on
    // break it holds the first ID that was not found and the later lookups are skipped.
    missingId: {
      id = R.id.body;
      SecureTextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.heading;
      SecureTextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, R.id.illustration);
      if (illustration == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ViewNoIssuesInVersionBinding((ConstraintLayout) rootView, body, heading, illustration);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so a missing heading
    // produces a message ending in id/heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
