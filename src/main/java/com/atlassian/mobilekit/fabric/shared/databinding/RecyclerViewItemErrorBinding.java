/*
 * Connects the recycler_view_item_error layout to typed fields for its message text view and its
 * retry button. inflate creates the view tree and hands it to bind. bind looks up each required
 * child by ID and throws at once if one is absent. getRoot returns the ConstraintLayout that bind
 * cast the root view to.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.shared.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class RecyclerViewItemErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SecureTextView pagedListErrorMessage;

  public final Button pagedListRetryButton;

  private RecyclerViewItemErrorBinding(ConstraintLayout rootView, SecureTextView pagedListErrorMessage,
      Button pagedListRetryButton) {
    this.rootView = rootView;
    this.pagedListErrorMessage = pagedListErrorMessage;
    this.pagedListRetryButton = pagedListRetryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerViewItemErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params from the
    // parent. The root is then added manually only when asked, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerViewItemErrorBinding bind(View rootView) {
    int id;
    // In this labeled block, id is reassigned before each lookup. When a lookup fails and breaks
    // out, id still holds the ID that was missing.
    missingId: {
      id = R.id.pagedListErrorMessage;
      SecureTextView pagedListErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pagedListErrorMessage == null) {
        break missingId;
      }
      id = R.id.pagedListRetryButton;
      Button pagedListRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (pagedListRetryButton == null) {
        break missingId;
      }
      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerViewItemErrorBinding((ConstraintLayout) rootView, pagedListErrorMessage,
          pagedListRetryButton);
    }
    // Turns the missing ID into its resource name for the message. For example, a layout without
    // the retry button reports pagedListRetryButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
