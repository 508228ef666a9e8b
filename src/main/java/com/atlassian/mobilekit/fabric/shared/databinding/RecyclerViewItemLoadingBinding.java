/*
 * Connects the recycler_view_item_loading layout to a typed field for its
 * ContentLoadingProgressBar. inflate builds the view and delegates to bind. bind requires the
 * progress bar child and casts the root to FrameLayout, and getRoot returns that root.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.shared.R;

public final class RecyclerViewItemLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ContentLoadingProgressBar itemLoadingProgressBar;

  private RecyclerViewItemLoadingBinding(FrameLayout rootView,
      ContentLoadingProgressBar itemLoadingProgressBar) {
    this.rootView = rootView;
    this.itemLoadingProgressBar = itemLoadingProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerViewItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent so the root gets layout params, but not attached. It is added only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerViewItemLoadingBinding bind(View rootView) {
    int id;
    // With a single lookup, id can only hold the progress bar ID when the block is left, so the
    // exception always names that view.
    missingId: {
      id = R.id.itemLoadingProgressBar;
      ContentLoadingProgressBar itemLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingProgressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecyclerViewItemLoadingBinding((FrameLayout) rootView, itemLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
