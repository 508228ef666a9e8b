/*
 * Binds the view_pull_request_item layout, a ConstraintLayout containing an author avatar, an
 * avatar group of reviewers, a status lozenge and text views for the title and last-updated time.
 * inflate builds the tree and passes it to bind. bind resolves the five children by id in a fixed
 * order and constructs the binding only when every one is found. The first missing id is reported
 * through a NullPointerException with its resource name.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarGroup;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewPullRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView authorPicture;

  @NonNull
  public final SecureTextView lastUpdated;

  @NonNull
  public final SecureTextView pullRequestTitle;

  /**
   * An AvatarGroup, so it holds several avatars, unlike the single authorPicture.
   */
  @NonNull
  public final AvatarGroup reviewers;

  @NonNull
  public final LozengeView status;

  private ViewPullRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView authorPicture, @NonNull SecureTextView lastUpdated,
      @NonNull SecureTextView pullRequestTitle, @NonNull AvatarGroup reviewers,
      @NonNull LozengeView status) {
    this.rootView = rootView;
    this.authorPicture = authorPicture;
    this.lastUpdated = lastUpdated;
    this.pullRequestTitle = pullRequestTitle;
    this.reviewers = reviewers;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; when attachToParent is true, addView
    // attaches the view and throws on a null parent.
    View root = inflater.inflate(R.layout.view_pull_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullRequestItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // A break skips the return and goes to the error path, with id left at the lookup that failed.
    missingId: {
      id = R.id.authorPicture;
      // Lookups run in the order authorPicture, lastUpdated, pullRequestTitle, reviewers, status;
      // if lastUpdated and status are both absent, only lastUpdated is reported.
      AvatarView authorPicture = ViewBindings.findChildViewById(rootView, id);
      if (authorPicture == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      SecureTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.pullRequestTitle;
      SecureTextView pullRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (pullRequestTitle == null) {
        break missingId;
      }

      id = R.id.reviewers;
      AvatarGroup reviewers = ViewBindings.findChildViewById(rootView, id);
      if (reviewers == null) {
        break missingId;
      }

      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewPullRequestItemBinding((ConstraintLayout) rootView, authorPicture, lastUpdated,
          pullRequestTitle, reviewers, status);
    }
    // For a missing status view, this yields "Missing required view with ID: <package>:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
