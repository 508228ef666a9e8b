/*
 * Wraps an inflated commit-item layout so callers reach its author avatar, two text views and
 * status lozenge through typed fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves every child by id and constructs the
 * wrapper only when all four are present, otherwise it throws. Each bind call returns a new
 * wrapper that holds references to the same views and keeps no other state.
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
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewCommitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView authorPicture;

  @NonNull
  public final SecureTextView commitDetails;

  @NonNull
  public final SecureTextView commitTitle;

  @NonNull
  public final LozengeView status;

  private ViewCommitItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView authorPicture,
      @NonNull SecureTextView commitDetails, @NonNull SecureTextView commitTitle,
      @NonNull LozengeView status) {
    this.rootView = rootView;
    this.authorPicture = authorPicture;
    this.commitDetails = commitDetails;
    this.commitTitle = commitTitle;
    this.status = status;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and this
    // method then adds the view itself; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_commit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommitItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Lookups run in field order, so when several views are absent only the first one tried is
    // reported, and id holds that id at the break.
    missingId: {
      id = R.id.authorPicture;
      AvatarView authorPicture = ViewBindings.findChildViewById(rootView, id);
      if (authorPicture == null) {
        break missingId;
      }

      id = R.id.commitDetails;
      SecureTextView commitDetails = ViewBindings.findChildViewById(rootView, id);
      if (commitDetails == null) {
        break missingId;
      }

      id = R.id.commitTitle;
      SecureTextView commitTitle = ViewBindings.findChildViewById(rootView, id);
      if (commitTitle == null) {
        break missingId;
      }

      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Even with every child found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewCommitItemBinding((ConstraintLayout) rootView, authorPicture, commitDetails,
          commitTitle, status);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
