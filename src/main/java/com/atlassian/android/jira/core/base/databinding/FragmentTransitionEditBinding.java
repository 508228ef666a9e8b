/*
 * Binds the transition-edit layout to three typed fields: the action row, a transition label and a
 * transitions list. The inflate overloads build the tree from fragment_transition_edit and pass
 * its root to bind. bind looks up two children and uses the root itself as the action row. The
 * root must be a LinearLayout.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentTransitionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, so actionsV and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout actionsV;

  @NonNull
  public final SecureTextView transitionLabel;

  @NonNull
  public final RecyclerView transitionsRv;

  private FragmentTransitionEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsV, @NonNull SecureTextView transitionLabel,
      @NonNull RecyclerView transitionsRv) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.transitionLabel = transitionLabel;
    this.transitionsRv = transitionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. addView below does it only when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transition_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before id is first set, which the compiler accepts because no break can
      // happen yet. A non-LinearLayout root throws ClassCastException here.
      LinearLayout actionsV = (LinearLayout) rootView;

      id = R.id.transitionLabel;
      SecureTextView transitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel == null) {
        break missingId;
      }

      id = R.id.transitionsRv;
      RecyclerView transitionsRv = ViewBindings.findChildViewById(rootView, id);
      if (transitionsRv == null) {
        break missingId;
      }

      return new FragmentTransitionEditBinding((LinearLayout) rootView, actionsV, transitionLabel,
          transitionsRv);
    }
    // Only two ids are checked: transitionLabel first, then transitionsRv. The message names
    // whichever of them is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
