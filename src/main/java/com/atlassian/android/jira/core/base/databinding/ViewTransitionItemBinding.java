/*
 * Binds the transition-item layout to typed fields: a ConstraintLayout root that holds a
 * LozengeView, an ImageView and a SecureTextView. Both inflate overloads inflate the layout
 * unattached, optionally add the root to the parent, and then pass that root to bind. bind looks
 * up each child by ID and builds the binding only when all three exist. Callers read the public
 * final fields after construction; none are reassigned later.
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
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewTransitionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LozengeView status;

  @NonNull
  public final ImageView transitionArrowIv;

  @NonNull
  public final SecureTextView transitionNameTv;

  private ViewTransitionItemBinding(@NonNull ConstraintLayout rootView, @NonNull LozengeView status,
      @NonNull ImageView transitionArrowIv, @NonNull SecureTextView transitionNameTv) {
    this.rootView = rootView;
    this.status = status;
    this.transitionArrowIv = transitionArrowIv;
    this.transitionNameTv = transitionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params and the inflater returns
    // the layout's own root; attaching happens separately through addView, which lets bind always
    // receive that root.
    View root = inflater.inflate(R.layout.view_transition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched. For
    // example, if status and transitionArrowIv are found but transitionNameTv is not, id is
    // R.id.transitionNameTv when the throw below runs.
    missingId: {
      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transitionArrowIv;
      ImageView transitionArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (transitionArrowIv == null) {
        break missingId;
      }

      id = R.id.transitionNameTv;
      SecureTextView transitionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionNameTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ViewTransitionItemBinding((ConstraintLayout) rootView, status, transitionArrowIv,
          transitionNameTv);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
